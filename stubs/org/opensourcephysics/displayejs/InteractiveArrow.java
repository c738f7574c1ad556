// Stand-in for the simulation framework this project was written against: an arrow from (x, y) of
// length sizex times scalex along x (the only direction the view asks for); a drag of its tip sets sizex.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
  private int tip(DrawingPanel2D panel) { return panel.xToPix(x + sizex * scalex); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int x1 = panel.xToPix(x), y1 = panel.yToPix(y), x2 = tip(panel), head = x2 >= x1 ? -6 : 6;
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    g.drawLine(x1, y1, x2, y1);
    g.drawLine(x2, y1, x2 + head, y1 - 4);
    g.drawLine(x2, y1, x2 + head, y1 + 4);
  }

  public boolean grabs(DrawingPanel2D panel, int px, int py) {
    return Math.abs(px - tip(panel)) <= 5 && Math.abs(py - panel.yToPix(y)) <= 5;
  }

  public void dragTo(double wx, double wy) { sizex = (wx - x) / scalex; }
}
