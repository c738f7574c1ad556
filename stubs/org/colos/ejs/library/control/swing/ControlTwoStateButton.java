// Stand-in for the simulation framework this project was written against: a button whose text, colour
// and action follow a boolean variable, and that turns the variable over when pressed.
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.JButton;

public class ControlTwoStateButton extends ControlSwingElement {
  private final JButton button = new JButton();
  private boolean on = true;
  private String textOn = "", textOff = "", actionOn, actionOff;
  private Color foregroundOn, foregroundOff;

  public ControlTwoStateButton() {
    button.addActionListener(event -> act(on ? actionOn : actionOff, "variable", !on));
  }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "textOn": textOn = value.toString(); break;
      case "textOff": textOff = value.toString(); break;
      case "actionOn": actionOn = value.toString(); break;
      case "actionOff": actionOff = value.toString(); break;
      case "foreground": foregroundOn = toColor(value); break;
      case "foregroundOff": foregroundOff = toColor(value); break;
      default: super.set(property, value); return;
    }
    button.setText(on ? textOn : textOff);
    button.setForeground(on ? foregroundOn : foregroundOff);
  }

  public Object getObject() { return button; }
}
