// Stand-in for the simulation framework this project was written against: a set of images.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImageSet extends ControlDrawables {
  protected InteractiveElement create() { return new InteractiveImage(); }

  protected void set(InteractiveElement element, String property, Object value) {
    if ("image".equals(property)) ((InteractiveImage) element).image = ResourceLoader.getImage(value.toString());
    else super.set(element, property, value);
  }
}
