// Stand-in for the simulation framework this project was written against: the base of an applet
// that shows a model's window inside the page.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The subclass creates the model; nothing else is set up here. */
  public void init() { }

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the view's window into this applet; that window never shows again. */
  public void captureWindow(AbstractModel model, String name) {
    EjsControl view = (EjsControl) model.getView();
    view.capturedWindow = name;
    JFrame window = (JFrame) view.getElement(name).getObject();
    window.setVisible(false);
    setContentPane(window.getContentPane());
    validate();
  }
}
