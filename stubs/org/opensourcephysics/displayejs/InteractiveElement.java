// Stand-in for the simulation framework this project was written against: an element drawn on a
// DrawingPanel2D at (x, y) in world coordinates, which the mouse may drag while it is enabled.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {
  public double x, y, sizex = 1, sizey = 1, scalex = 1;
  public boolean visible = true, enabled;
  public Color color = Color.BLACK;
  public float stroke = 1;
  /** Runs after each move of a drag. */
  public Runnable onDrag;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** Whether a press at this pixel takes hold of the element. */
  public abstract boolean grabs(DrawingPanel2D panel, int px, int py);

  /** Follows the mouse to this world point. */
  public abstract void dragTo(double wx, double wy);
}
