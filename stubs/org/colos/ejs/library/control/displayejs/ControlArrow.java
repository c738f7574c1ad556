// Stand-in for the simulation framework this project was written against: one arrow.
package org.colos.ejs.library.control.displayejs;

public class ControlArrow extends ControlArrowSet {
  public Object getObject() { return elements.elements[0]; }
}
