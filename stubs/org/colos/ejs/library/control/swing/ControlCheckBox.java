// Stand-in for the simulation framework this project was written against: a check box bound to a
// boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() { box.addActionListener(event -> act(null, "variable", box.isSelected())); }

  protected void set(String property, Object value) {
    if ("variable".equals(property)) box.setSelected(toBoolean(value));
    else super.set(property, value);
  }

  public Object getObject() { return box; }
}
