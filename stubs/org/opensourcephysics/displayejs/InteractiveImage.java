// Stand-in for the simulation framework this project was written against: an image of sizex by sizey
// centred at (x, y); a drag moves it.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveImage extends InteractiveElement {
  public Image image;

  private Rectangle bounds(DrawingPanel2D panel) {
    int left = panel.xToPix(x - sizex / 2), top = panel.yToPix(y + sizey / 2);
    return new Rectangle(left, top, panel.xToPix(x + sizex / 2) - left, panel.yToPix(y - sizey / 2) - top);
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Rectangle r = bounds(panel);
    if (image != null) g.drawImage(image, r.x, r.y, r.width, r.height, null);
  }

  public boolean grabs(DrawingPanel2D panel, int px, int py) { return bounds(panel).contains(px, py); }

  public void dragTo(double wx, double wy) {
    x = wx;
    y = wy;
  }
}
