// Stand-in for the simulation framework this project was written against: a drawing area in world
// coordinates that holds drawable elements.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.displayejs.ControlDrawables;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlSwingElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      default: super.set(property, value);
    }
  }

  protected void add(ControlElement child) { panel.addDrawable(((ControlDrawables) child).elements); }

  protected void refresh() {
    super.refresh();
    panel.repaint();
  }

  public Object getObject() { return panel; }
}
