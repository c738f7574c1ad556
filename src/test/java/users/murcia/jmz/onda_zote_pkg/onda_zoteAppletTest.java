/*
 * Embeds the simulation in a frame as an applet, with AppletHost as its stub, and checks that the
 * controls and drawing panel sit inside the applet while the model's own window stays hidden. It
 * then drives brake, initialize, reset, play and stop through the applet, using the click helper
 * from onda_zoteTest.
 */
package users.murcia.jmz.onda_zote_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static users.murcia.jmz.onda_zote_pkg.onda_zoteTest.click;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import host.AppletHost;

public class onda_zoteAppletTest {
  @Test
  public void theAppletShowsTheSimulationInsideTheHostsFrame() throws Exception {
    onda_zoteApplet applet = new onda_zoteApplet();
    // The code base is the folder or jar that the applet class came from, which is where the
    // applet's resources are looked up.
    applet.setStub(new AppletHost(onda_zoteApplet.class.getProtectionDomain().getCodeSource().getLocation()));
    JFrame frame = new JFrame();
    frame.add(applet);
    frame.setSize(900, 150);
    applet.init();
    frame.setVisible(true);
    onda_zote model = (onda_zote) applet._model;
    onda_zoteView view = model._view;
    Component[] parts = {view.panelDibujo, view.botonDosEstados, view.btn_frena, view.ver_velocidades, view.btn_reinicia};
    for (Component part : parts) assertTrue(SwingUtilities.isDescendingFrom(part, applet));
    assertFalse(view.ventana.isVisible());

    click(view.btn_frena);
    assertEquals(0.5, model.v[0], 0);
    // One step moves the cars. _initialize then puts x[0] back at -12.5 but leaves the braked
    // speed of 0.5, and only _reset brings the speed back to 1 and re-enables the brake.
    model.step();
    applet._initialize();
    assertEquals(-12.5, model.x[0], 0);
    assertEquals(0.5, model.v[0], 0);
    applet._reset();
    assertEquals(1, model.v[0], 0);
    assertTrue(view.btn_frena.isEnabled());
    assertFalse(view.ventana.isVisible());

    click(view.botonDosEstados);
    assertTrue(model._simulation.isPlaying());
    // Stopping the applet pauses the loop and frees the model, which leaves x null.
    applet.stop();
    assertTrue(model._simulation.isPaused());
    assertNull(model.x);
    frame.dispose();
  }
}
