// Stand-in for the simulation framework this project was written against: the view's variables, its
// elements and their bound properties, and the actions that the elements' properties name.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  /** target.method(), method() on this control, or method("text"); within %...% it gives a value. */
  private static final Pattern CALL = Pattern.compile("%?(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)%?");
  private static int defaultScreen;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  /** The window whose content the program that embeds this view (an applet) shows: it never shows itself. */
  public String capturedWindow;

  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    capturedWindow = windowName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The action runs each time a control changes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public interface Value { Object getObject(); }

  public void setValue(String name, Object value) { values.put(name, value); }
  public Value getValue(String name) { return () -> values.get(name); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  /** Fills the view's variables from the model. */
  public void propagateValues() { }
  /** Copies a view variable that a control changed into the model. */
  public void read(String name) { }
  public void apply(String name) { read(name); }

  public void initialize() { propagateValues(); }

  /** Takes the model's values and refreshes every bound property. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void updateAfterModelAction() { update(); }

  /** The elements keep no state of their own beyond their properties, which the view's reset sets again. */
  public void reset() { }

  /** While false, a control's change stays in the view and is not handed to the model. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** This stand-in gives its elements no pop-up menus. */
  public void addElementsMenuEntries() { }

  boolean isVariable(String name) { return values.containsKey(name); }

  Object valueOf(String binding) { return binding.startsWith("%") ? invoke(binding) : values.get(binding); }

  void variableChanged(String name, Object value) {
    values.put(name, value);
    if (updateSimulation) for (String action : listeners.getOrDefault(name, List.of())) invoke(action);
  }

  Object invoke(String action) {
    Matcher call = CALL.matcher(action);
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = call.group(1) == null ? this : targets.get(call.group(1));
    try {
      if (call.group(3) == null) return target.getClass().getMethod(call.group(2)).invoke(target);
      Method method = target.getClass().getMethod(call.group(2), String.class);
      return method.invoke(target, call.group(3));
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(action + " failed", exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot run " + action, exc);
    }
  }
}
