// Stand-in for the simulation framework this project was written against: a panel that draws element
// sets in world coordinates (minimumX..maximumX across, minimumY..maximumY up) and lets the mouse drag
// the enabled elements.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * Paints the visible elements of added sets, mapping world to pixels with y upward; a press grabs
 * the last visible enabled element hit, and each drag moves it, repaints, then runs onDrag.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX, maximumX = 1, minimumY, maximumY = 1;
  private final List<ElementSet> drawables = new ArrayList<>();
  private InteractiveElement grabbed;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        grabbed = null;
        for (ElementSet set : drawables) for (InteractiveElement element : set.elements) {
          if (element.visible && element.enabled && element.grabs(DrawingPanel2D.this, event.getX(), event.getY())) grabbed = element;
        }
      }

      public void mouseDragged(MouseEvent event) {
        if (grabbed == null) return;
        grabbed.dragTo(pixToX(event.getX()), pixToY(event.getY()));
        repaint();
        if (grabbed.onDrag != null) grabbed.onDrag.run();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(ElementSet set) {
    drawables.add(set);
    repaint();
  }

  public int xToPix(double x) { return (int) Math.round((x - minimumX) / (maximumX - minimumX) * getWidth()); }
  public int yToPix(double y) { return (int) Math.round((maximumY - y) / (maximumY - minimumY) * getHeight()); }
  public double pixToX(int px) { return minimumX + px * (maximumX - minimumX) / getWidth(); }
  public double pixToY(int py) { return maximumY - py * (maximumY - minimumY) / getHeight(); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (ElementSet set : drawables) for (InteractiveElement element : set.elements) {
      if (element.visible) element.draw(this, (Graphics2D) g);
    }
  }
}
