package users.murcia.jmz.onda_zote_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public class onda_zoteTest {
  private onda_zote model;
  private onda_zoteView view;

  @Before
  public void start() throws Exception {
    ResourceLoader.addSearchPath("users/murcia/jmz/");
    model = new onda_zote(new String[0]);
    view = model._view;
    waitUntil(() -> view.panelDibujo.getWidth() > 0);
  }

  @After
  public void close() {
    model._simulation.pause();
    ((JFrame) view.ventana).dispose();
  }

  static void waitUntil(BooleanSupplier condition) throws Exception {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  @Test
  public void startShowsTheRoadTheCarsAndTheControlsPaused() {
    JFrame window = (JFrame) view.ventana;
    assertTrue(window.isShowing());
    assertEquals("onda zote", window.getTitle());
    assertEquals(new Dimension(900, 150), window.getSize());
    DrawingPanel2D panel = view.panelDibujo;
    assertTrue(SwingUtilities.isDescendingFrom(panel, window));
    assertEquals(0, panel.minimumX, 0);
    assertEquals(100, panel.maximumX, 0);
    assertEquals(-5, panel.minimumY, 0);
    assertEquals(100 / 6., panel.maximumY, 1e-9);
    assertEquals(model.x0, view.coche_joan.x, 0);
    assertNotNull(view.coche_joan.image);
    assertEquals(model.N, view.coches.elements.length);
    for (int i = 0; i < model.N; i++) {
      assertEquals(model.x[i], view.coches.elements[i].x, 0);
      assertEquals(model.y[i], view.coches.elements[i].y, 0);
    }
    assertNotNull(((InteractiveImage) view.coches.elements[0]).image);
    AbstractButton[] controls = {view.botonDosEstados, view.btn_frena, view.ver_velocidades, view.btn_reinicia};
    String[] texts = {"A N I M A", "F R E N A", "V E L O C I D A D E S", "R E I N I C I A"};
    for (int i = 0; i < controls.length; i++) {
      assertTrue(SwingUtilities.isDescendingFrom(controls[i], window));
      assertEquals(texts[i], controls[i].getText());
      assertEquals(Color.BLUE, controls[i].getForeground());
      assertEquals("Arial", controls[i].getFont().getName());
      assertEquals(18, controls[i].getFont().getSize());
    }
    assertTrue(model._simulation.isPaused());
  }
}
