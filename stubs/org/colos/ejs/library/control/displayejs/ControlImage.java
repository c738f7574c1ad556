// Stand-in for the simulation framework this project was written against: one image.
package org.colos.ejs.library.control.displayejs;

public class ControlImage extends ControlImageSet {
  public Object getObject() { return elements.elements[0]; }
}
