// Stand-in for the simulation framework this project was written against: translations of the view's
// texts, read from the properties bundle named after the simulation class, where one is shipped.
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  private ResourceBundle bundle;

  public TranslatorUtilClass(Simulation simulation) {
    try {
      bundle = ResourceBundle.getBundle(simulation.getClass().getName(), Locale.getDefault(),
          ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));
    } catch (MissingResourceException exc) {
      bundle = null;
    }
  }

  public String translate(String key, String defaultValue) {
    return bundle != null && bundle.containsKey(key) ? bundle.getString(key) : defaultValue;
  }
}
