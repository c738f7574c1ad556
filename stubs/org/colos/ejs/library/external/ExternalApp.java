// Stand-in for the simulation framework this project was written against: the link to an external
// application. No external application is connected here, so there are no initial conditions to reset.
package org.colos.ejs.library.external;

public class ExternalApp {
  public void resetIC() { }
}
