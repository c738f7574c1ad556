// Stand-in for the simulation framework this project was written against: a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;

/**
 * Wraps a JFrame placed on the default screen; closing it runs onExit, ends the program when exit
 * is set, else hides it, and visible takes effect later on the event thread.
 */
public class ControlFrame extends ControlSwingElement {
  private final JFrame frame = new JFrame();
  private String onExit;
  private boolean exit;

  public ControlFrame() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    if (screen >= 0 && screen < screens.length) {
      frame.setLocation(screens[screen].getDefaultConfiguration().getBounds().getLocation());
    }
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        run(onExit);
        if (exit) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size":
        String[] size = value.toString().split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "visible": // applied after the element's other properties: a window shown before it is sized may
        // briefly fall back to its first size
        boolean shown = toBoolean(value) && !name.equals(control.capturedWindow);
        SwingUtilities.invokeLater(() -> frame.setVisible(shown));
        break;
      case "exit": exit = toBoolean(value); break;
      case "onExit": onExit = value.toString(); break;
      default: super.set(property, value);
    }
  }

  public Object getObject() { return frame; }

  protected Container container() { return frame.getContentPane(); }
}
