/*
 * Builds the model with its own window and drives it the way a user would, through Swing calls
 * made on the event thread. Setup waits until the drawing panel has a width, because the mouse
 * helper turns world coordinates into pixels with the panel's scales. The click, waitUntil and
 * mouse helpers are shared with the applet test. Some tests call step() directly and so stay
 * paused; the ones that press play rely on close() to pause the loop before the window is
 * disposed.
 */
package users.murcia.jmz.onda_zote_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public class onda_zoteTest {
  private onda_zote model;
  private onda_zoteView view;

  @Before
  public void start() throws Exception {
    // Adds the folder holding the project's resources, such as the car images, to the loader's
    // search paths.
    ResourceLoader.addSearchPath("users/murcia/jmz/");
    model = new onda_zote(new String[0]);
    view = model._view;
    SwingUtilities.invokeAndWait(() -> { }); // the window shows on the event thread
    // The panel needs a size before xToPix and yToPix can give usable pixels.
    waitUntil(() -> view.panelDibujo.getWidth() > 0);
  }

  @After
  public void close() {
    // Pausing first lets the loop thread see that it is no longer the current loop and end before
    // the window goes.
    model._simulation.pause();
    ((JFrame) view.ventana).dispose();
  }

  static void click(AbstractButton button) throws Exception {
    // invokeAndWait returns only after the button's listeners have run on the event thread, so the
    // next assertion already sees what the click did.
    SwingUtilities.invokeAndWait(button::doClick);
  }

  static void waitUntil(BooleanSupplier condition) throws Exception {
    // Polls up to 100 times, 50 ms apart, which is about 5 s in all, then asserts the condition
    // once more so that a timeout fails the test.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  private void mouse(int id, double x, double y) throws Exception {
    DrawingPanel2D panel = view.panelDibujo;
    // The press or drag carries BUTTON1 and its down mask at the pixel that the panel maps the
    // world point to.
    SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK,
        panel.xToPix(x), panel.yToPix(y), 1, false, MouseEvent.BUTTON1)));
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

  @Test
  public void playRunsTheModelAndPauseStopsIt() throws Exception {
    click(view.botonDosEstados);
    assertTrue(model._simulation.isPlaying());
    assertEquals("P A R A R", view.botonDosEstados.getText());
    // Leaving 0.5 shows that the loop thread has stepped the model and updated the view.
    waitUntil(() -> view.coche_joan.x > 0.5);
    click(view.botonDosEstados);
    assertTrue(model._simulation.isPaused());
    assertEquals("A N I M A", view.botonDosEstados.getText());
    double x0 = model.x0;
    // For 200 ms, neither the model nor the view may move while paused.
    Thread.sleep(200);
    assertEquals(x0, model.x0, 0);
    assertEquals(x0, view.coche_joan.x, 0);
  }

  @Test
  public void brakeHalvesTheLeadersSpeedAndTheSlowDownTravelsBack() throws Exception {
    click(view.btn_frena);
    assertEquals(0.5, model.v[0], 0);
    assertFalse(view.btn_frena.isEnabled());
    // Over 80 steps the slowdown reaches car 1 but not yet car 2 or the last car.
    for (int i = 0; i < 80; i++) model.step();
    assertEquals(0.5, model.v[1], 0);
    assertEquals(1, model.v[2], 0);
    assertEquals(1, model.v[model.N - 1], 0);
  }

  @Test
  public void theBoxShowsAndHidesTheVelocities() throws Exception {
    InteractiveElement arrow = view.velocidades.elements[3];
    assertFalse(arrow.visible);
    click(view.ver_velocidades);
    assertTrue(model.ver);
    assertTrue(arrow.visible);
    assertTrue(view.velocidad_0.visible);
    // The arrow's drawn length is sizex times scalex, five times the speed, so a speed of 1 draws
    // 5 units.
    assertEquals(5 * model.v[3], arrow.sizex * arrow.scalex, 0);
    assertEquals(model.x[3], arrow.x, 0);
    assertEquals(model.ymax / 3, arrow.y, 1e-9);
    assertEquals(5 * model.velo_0, view.velocidad_0.sizex * view.velocidad_0.scalex, 0);
    click(view.ver_velocidades);
    assertFalse(model.ver);
    assertFalse(arrow.visible);
    assertFalse(view.velocidad_0.visible);
  }

  @Test
  public void resetPutsTheCarsBackAndLeavesTheRunPaused() throws Exception {
    click(view.ver_velocidades);
    click(view.btn_frena);
    click(view.botonDosEstados);
    waitUntil(() -> model.x0 > 0.3);
    click(view.btn_reinicia);
    assertTrue(model._simulation.isPaused());
    assertEquals("A N I M A", view.botonDosEstados.getText());
    assertEquals(-12.5, model.x[0], 0);
    assertEquals(-25, view.coches.elements[1].x, 0);
    for (double v : model.v) assertEquals(1, v, 0);
    assertTrue(view.btn_frena.isEnabled());
    assertFalse(view.ver_velocidades.isSelected());
    // Reset leaves the run paused, so x0 is still 0 after waiting.
    Thread.sleep(200);
    assertEquals(0, model.x0, 0);
  }

  @Test
  public void draggingACarMovesItAndDraggingAnArrowTipSetsItsSpeed() throws Exception {
    model.x[3] = 50;
    // The car image has to be redrawn at x 50 so that the press lands on it.
    SwingUtilities.invokeAndWait(view::update);
    mouse(MouseEvent.MOUSE_PRESSED, 50, 0);
    mouse(MouseEvent.MOUSE_DRAGGED, 70, 2);
    // The drag writes index 3 of the bound x and y arrays. The tolerances allow for rounding to
    // whole pixels, and x[0] staying at -12.5 shows that only index 3 changed.
    assertEquals(70, model.x[3], 0.2);
    assertEquals(2, model.y[3], 0.3);
    assertEquals(-12.5, model.x[0], 0);
    click(view.ver_velocidades);
    // With velo_0 at 1, the arrow tip lies 5 units to the right of x0. Dragging the tip to x0 + 15
    // makes the length 15, and 15 / 5 gives a speed of 3.
    mouse(MouseEvent.MOUSE_PRESSED, model.x0 + 5, model.ymax / 3);
    mouse(MouseEvent.MOUSE_DRAGGED, model.x0 + 15, model.ymax / 3);
    assertEquals(3, model.velo_0, 0.05);
  }

  @Test
  public void closingTheWindowStopsTheRunAndFreesTheModel() throws Exception {
    click(view.botonDosEstados);
    view.getElement("ventana").setProperty("exit", "false"); // so that the test JVM goes on
    Component window = view.ventana;
    // Sends the window-closing event as the window manager would, on the event thread.
    SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent((JFrame) window, WindowEvent.WINDOW_CLOSING)));
    assertTrue(model._simulation.isPaused());
    assertNull(model.x);
    assertFalse(window.isVisible());
  }

  @Test
  public void aFollowerTakesTheLeadersSpeedOnlyOnceCloserThanItsGapOver14() {
    double limit = model.distancia[0] / 1.4;
    model.v[0] = 0.5;
    // The ±0.01 margins put car 1 just outside distancia[0] / 1.4 and car 2 just inside it. One
    // step then shows both sides of the threshold: car 1 keeps 1 and car 2 drops to the leader's
    // 0.5.
    model.x[1] = model.x[0] + 0.05 - limit - 0.01;
    model.x[2] = model.x[1] + 0.1 - limit + 0.01;
    model.step();
    assertEquals(1, model.v[1], 0);
    assertEquals(0.5, model.v[2], 0);
  }

  @Test
  public void readCopiesAViewArrayIntoTheModelsArrayByPrefix() {
    // A two-element array overwrites only x[0] and x[1]. x[2] keeps its initial -37.5.
    view.setValue("x", new double[] {1, 2});
    view.read("x");
    assertEquals(1, model.x[0], 0);
    assertEquals(2, model.x[1], 0);
    assertEquals(-37.5, model.x[2], 0);
    double[] longer = new double[model.N + 5];
    java.util.Arrays.fill(longer, 3);
    // Of a longer array only the first N values are copied, so v keeps its length N.
    view.setValue("v", longer);
    view.read("v");
    assertEquals(model.N, model.v.length);
    assertEquals(3, model.v[model.N - 1], 0);
  }
}
