// Stand-in for the simulation framework this project was written against: a set of arrows.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

public class ControlArrowSet extends ControlDrawables {
  protected InteractiveElement create() { return new InteractiveArrow(); }
}
