// Stand-in for the simulation framework this project was written against: an element of a view, whose
// properties take constants, "quoted text", a view variable (bound) or a %target.method()% value.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private String position, secondAction;

  /** The Swing or drawing object of this element. */
  public abstract Object getObject();

  /** Shows a property's value. */
  protected abstract void set(String property, Object value);

  /** The container that child elements go into, for elements that hold others. */
  protected Container container() { return null; }

  protected void add(ControlElement child) {
    container().add((Component) child.getObject(), child.position);
    container().revalidate();
  }

  public ControlElement setProperty(String property, String value) {
    switch (property) {
      case "_ejs_SecondAction_": secondAction = value; break;
      case "position": position = Character.toUpperCase(value.charAt(0)) + value.substring(1); break;
      case "parent": control.getElement(value).add(this); break;
      default:
        if (value.length() > 1 && value.startsWith("%") && value.endsWith("%") || control.isVariable(value)) {
          bindings.put(property, value);
          set(property, control.valueOf(value));
        } else {
          bindings.remove(property);
          boolean quoted = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"");
          set(property, quoted ? value.substring(1, value.length() - 1) : value);
        }
    }
    return this;
  }

  protected void refresh() {
    bindings.forEach((property, binding) -> set(property, control.valueOf(binding)));
  }

  /** The value that a bound property has now, or null when the property is not bound. */
  protected Object boundValue(String property) {
    String binding = bindings.get(property);
    return binding == null ? null : control.valueOf(binding);
  }

  /** A user's change: runs the action, then writes each property's variable, then the second action. */
  protected void act(String action, Object... propertiesAndValues) {
    run(action);
    for (int i = 0; i < propertiesAndValues.length; i += 2) {
      String binding = bindings.get(propertiesAndValues[i]);
      if (binding != null && !binding.startsWith("%")) control.variableChanged(binding, propertiesAndValues[i + 1]);
    }
    run(secondAction);
  }

  protected void run(String action) {
    if (action != null) control.invoke(action);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A colour's name as in java.awt.Color (BLUE, green), or r,g,b[,alpha]. */
  protected static Color toColor(Object value) {
    String[] parts = value.toString().split(",");
    if (parts.length == 1) {
      try {
        return (Color) Color.class.getField(parts[0].trim()).get(null);
      } catch (ReflectiveOperationException exc) {
        throw new IllegalArgumentException("No colour " + value);
      }
    }
    int[] c = new int[4];
    c[3] = 255;
    for (int i = 0; i < parts.length; i++) c[i] = Integer.parseInt(parts[i].trim());
    return new Color(c[0], c[1], c[2], c[3]);
  }

  /** "border", or "grid:rows,columns,hgap,vgap". */
  protected static LayoutManager toLayout(Object value) {
    String text = value.toString();
    if (!text.startsWith("grid")) return new BorderLayout();
    String[] n = text.substring(text.indexOf(':') + 1).split(",");
    return new GridLayout(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
  }
}
