// Stand-in for the simulation framework this project was written against: a set of drawable elements
// (one for a single element). A property's value is one for all, or an array with one value each.
package org.colos.ejs.library.control.displayejs;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlDrawables extends ControlElement {
  public final ElementSet elements = new ElementSet();
  private final Map<String, Object> properties = new LinkedHashMap<>();

  protected ControlDrawables() { resize(1); }

  protected abstract InteractiveElement create();

  public Object getObject() { return elements; }

  protected void set(String property, Object value) {
    if ("elementnumber".equals(property)) {
      resize((int) toDouble(value));
      return;
    }
    properties.put(property, value);
    InteractiveElement[] all = elements.elements;
    for (int i = 0; i < all.length; i++) set(all[i], property, value instanceof double[] ? ((double[]) value)[i] : value);
  }

  protected void set(InteractiveElement element, String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "scalex": element.scalex = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "enabled": element.enabled = toBoolean(value); break;
      case "color": element.color = toColor(value); break;
      case "stroke": element.stroke = (float) toDouble(value); break;
      default: // the only style drawn here is the plain arrow
    }
  }

  private void resize(int n) {
    int old = elements.elements.length;
    if (n == old) return;
    elements.elements = Arrays.copyOf(elements.elements, n);
    for (int i = old; i < n; i++) {
      int index = i;
      elements.elements[i] = create();
      elements.elements[i].onDrag = () -> dragged(index);
    }
    properties.forEach(this::set);
  }

  /** Writes what a drag changed to the bound variables: an image's place, an arrow's length. */
  private void dragged(int index) {
    InteractiveElement element = elements.elements[index];
    Object[] changes = element instanceof InteractiveArrow ? new Object[] {"sizex", element.sizex}
        : new Object[] {"x", element.x, "y", element.y};
    for (int i = 0; i < changes.length; i += 2) {
      Object now = boundValue((String) changes[i]);
      if (now instanceof double[]) {
        double[] array = ((double[]) now).clone();
        array[index] = (Double) changes[i + 1];
        changes[i + 1] = array;
      }
    }
    act(null, changes);
  }
}
