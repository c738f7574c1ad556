// Stand-in for the simulation framework this project was written against: drawable elements drawn as one.
package org.opensourcephysics.displayejs;

public class ElementSet {
  public InteractiveElement[] elements = new InteractiveElement[0];
}
