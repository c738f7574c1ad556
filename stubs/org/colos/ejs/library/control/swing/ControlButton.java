// Stand-in for the simulation framework this project was written against: a button that runs an action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();
  private String action;

  public ControlButton() { button.addActionListener(event -> act(action)); }

  protected void set(String property, Object value) {
    if ("action".equals(property)) action = value.toString();
    else super.set(property, value);
  }

  public Object getObject() { return button; }
}
