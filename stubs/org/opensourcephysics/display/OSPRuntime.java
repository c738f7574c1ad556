// Stand-in for the simulation framework this project was written against: settings of the runtime.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Whether to load the tool that exports data; this stand-in has none to load. */
  public static boolean loadExportTool = true;

  /** Sets the look and feel of that name (Metal, Nimbus, ...) or class name, and whether it draws the window frames. */
  public static void setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel " + name + " not set: " + exc);
    }
  }
}
