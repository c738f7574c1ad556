// Stand-in for the simulation framework this project was written against: the properties that all
// Swing elements share.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Font;

import javax.swing.AbstractButton;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlSwingElement extends ControlElement {
  /** Properties this stand-in has no use for (waitForReset, autoscaleX, ...) are left aside. */
  protected void set(String property, Object value) {
    Component component = (Component) getObject();
    switch (property) {
      case "foreground": component.setForeground(toColor(value)); break;
      case "background": component.setBackground(toColor(value)); break;
      case "font": component.setFont(Font.decode(value.toString().replace(',', '-'))); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "visible": component.setVisible(toBoolean(value)); break;
      case "text": ((AbstractButton) component).setText(value.toString()); break;
      case "layout": container().setLayout(toLayout(value)); break;
      default:
    }
  }
}
