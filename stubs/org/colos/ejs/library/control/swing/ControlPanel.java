// Stand-in for the simulation framework this project was written against: a panel that holds elements.
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.JPanel;

public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected Container container() { return panel; }
}
