/*
 * Builds the window for the onda_zote simulation and keeps it in step with the model's public
 * fields. The constructor resets the model and builds every display element on the Swing event
 * thread. It then registers one listener per model variable. propagateValues copies model fields
 * into the control's named variables, and read(String) copies a single named variable back into
 * the model. Element properties whose value is a variable name, such as "xmin" or "N", are bound
 * to those named entries. reset reapplies only the fixed, literal properties before handing over
 * to the library's own reset.
 */
package users.murcia.jmz.onda_zote_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class onda_zoteView extends EjsControl implements View {
  /**
   * The same simulation object is kept twice: once as the concrete type, used for isPlaying,
   * isPaused and translateString, and once through the model cast below.
   */
  private onda_zoteSimulation _simulation;
  private onda_zote _model;

  public Component ventana;
  public DrawingPanel2D panelDibujo;
  public ElementSet coches;
  public ElementSet velocidades;
  public InteractiveImage coche_joan;
  public InteractiveArrow velocidad_0;
  public JPanel panel_bajo;
  public JButton botonDosEstados;
  public JButton btn_frena;
  public JCheckBox ver_velocidades;
  public JButton btn_reinicia;


  /**
   * Construction order matters. The model is reset before any value is read from it. Simulation
   * updates are switched off while elements are created and switched back on only once the
   * elements exist, the menu entries are added and a second update has run.
   */
  public onda_zoteView(onda_zoteSimulation simulation, String _name, Frame _frame) {
    super(simulation,_name,_frame);
    _simulation = simulation;
    // The cast assumes the simulation was built around an onda_zote model; any other model type
    // fails here with a ClassCastException.
    _model = (onda_zote) simulation.getModel();
    // Registering the simulation and model as targets under these names is what lets action
    // strings such as "_model._onExit()" reach their methods.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model.reset();
    initialize();
    setUpdateSimulation(false);
    // With no jnlp.codebase property, or with a malformed one, the URL constructor throws. The
    // empty catch swallows that exception and leaves the codebase unset.
    try {
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}
    update();
    // The Swing components must be created on the event thread. invokeAndWait blocks, so the
    // constructor does not continue until createControl has finished.
    if(SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() { 
                     public void run() {
                        createControl();
                     } 
            } ); 
      } catch(InvocationTargetException exc) {
            exc.printStackTrace();
      } catch(InterruptedException exc) {
            exc.printStackTrace();
      }
    }
    addElementsMenuEntries();
    // This second update comes after the elements exist, so the newly bound widgets are filled
    // with the current model values.
    update();
    setUpdateSimulation(true);
    // There is one listener per model variable, seventeen in all, the same names that read(String)
    // handles; _isPlaying and _isPaused get none because they are only pushed to the view.
    addListener("xmax", "apply(\"xmax\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("N", "apply(\"N\")");
    addListener("frena", "apply(\"frena\")");
    addListener("ver", "apply(\"ver\")");
    addListener("activo", "apply(\"activo\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("distancia", "apply(\"distancia\")");
    addListener("v", "apply(\"v\")");
    addListener("dt", "apply(\"dt\")");
    addListener("x0", "apply(\"x0\")");
    addListener("v0", "apply(\"v0\")");
    addListener("velocidad", "apply(\"velocidad\")");
    addListener("velo_0", "apply(\"velo_0\")");
  }

  /**
   * Left empty: model fields are updated one name at a time through read(String).
   */
  public void read() {
  }

  /**
   * The tests are separate ifs rather than else-ifs. Because the names are distinct, at most one
   * branch runs, and an unknown name changes nothing.
   */
  public void read(String _name) {
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if("N".equals(_name)) {
      _model.N = getInt("N");
    }
    if("frena".equals(_name)) {
      _model.frena = getBoolean("frena");
    }
    if("ver".equals(_name)) {
      _model.ver = getBoolean("ver");
    }
    if("activo".equals(_name)) {
      _model.activo = getBoolean("activo");
    }
      if("x".equals(_name)) {
        // The view value must be a double[], otherwise the cast throws. The model array keeps its
        // own length. With 5 view values and a model array of 3, only indices 0 to 2 are copied.
        // With fewer view values than the model array holds, the remaining model entries keep
        // their old values.
        double[] values = (double[])getValue("x").getObject();
        int size = values.length;
        if(size>_model.x.length) size = _model.x.length;
        for (int i=0; i<size; i++) _model.x[i] = values[i];
      }
      if("y".equals(_name)) {
        // Same bounded copy as x: at most y.length values are copied into the existing model
        // array.
        double[] values = (double[])getValue("y").getObject();
        int size = values.length;
        if(size>_model.y.length) size = _model.y.length;
        for (int i=0; i<size; i++) _model.y[i] = values[i];
      }
      if("distancia".equals(_name)) {
        // Same bounded copy, limited to distancia.length values.
        double[] values = (double[])getValue("distancia").getObject();
        int size = values.length;
        if(size>_model.distancia.length) size = _model.distancia.length;
        for (int i=0; i<size; i++) _model.distancia[i] = values[i];
      }
      if("v".equals(_name)) {
        // Same bounded copy, limited to v.length values; v drives the length of the velocity
        // arrows.
        double[] values = (double[])getValue("v").getObject();
        int size = values.length;
        if(size>_model.v.length) size = _model.v.length;
        for (int i=0; i<size; i++) _model.v[i] = values[i];
      }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if("x0".equals(_name)) {
      _model.x0 = getDouble("x0");
    }
    if("v0".equals(_name)) {
      _model.v0 = getDouble("v0");
    }
      if("velocidad".equals(_name)) {
        // Same bounded copy, limited to velocidad.length values.
        double[] values = (double[])getValue("velocidad").getObject();
        int size = values.length;
        if(size>_model.velocidad.length) size = _model.velocidad.length;
        for (int i=0; i<size; i++) _model.velocidad[i] = values[i];
      }
    if("velo_0".equals(_name)) {
      _model.velo_0 = getDouble("velo_0");
    }
  }

  /**
   * Pushes every model field, plus the simulation's playing and paused flags, into the control's
   * named variables. This is how the bound properties in createControl pick up model changes.
   */
  public void propagateValues() {
    // _isPaused is the variable that the two-state button reads to decide which face it shows.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("xmax",_model.xmax);
    setValue("xmin",_model.xmin);
    setValue("ymax",_model.ymax);
    setValue("ymin",_model.ymin);
    setValue("N",_model.N);
    setValue("frena",_model.frena);
    setValue("ver",_model.ver);
    setValue("activo",_model.activo);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("distancia",_model.distancia);
    setValue("v",_model.v);
    setValue("dt",_model.dt);
    setValue("x0",_model.x0);
    setValue("v0",_model.v0);
    setValue("velocidad",_model.velocidad);
    setValue("velo_0",_model.velo_0);
  }

  /**
   * Every element carries the same second action, updateAfterModelAction(), and each child names
   * its container through "parent". Containers are therefore created before their children:
   * ventana first, then panelDibujo and panel_bajo, then their contents.
   */
  private void createControl() {
    // A hidden helper frame; it is never shown because visible is false.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      		.setProperty("waitForReset","true")
      		.setProperty("visible","false")
      		.setProperty("background","green")
      		.setProperty("size","100,100");
    // Closing this frame exits and calls the model's _onExit. The title and size go through
    // translateString, with the quoted text as the default, for example a size of 900 by 150.
    ventana = (java.awt.Component) addElement(new ControlFrame(),"ventana")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("exit","true")
      		.setProperty("onExit","_model._onExit()")
      		.setProperty("waitForReset","true")
      		.setProperty("title",_simulation.translateString("View.ventana.title","\"onda zote\""))
      		.setProperty("layout","border")
      		.setProperty("visible","true")
      		.setProperty("size",_simulation.translateString("View.ventana.size","\"900,150\""))
      		.getObject();
    // Autoscale is off on both axes, so the visible area stays fixed to the model's xmin..xmax and
    // ymin..ymax bounds.
    panelDibujo = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"panelDibujo")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("position","center")
      		.setProperty("parent","ventana")
      		.setProperty("autoscaleX","false")
      		.setProperty("autoscaleY","false")
      		.setProperty("minimumX","xmin")
      		.setProperty("maximumX","xmax")
      		.setProperty("minimumY","ymin")
      		.setProperty("maximumY","ymax")
      		.getObject();
    // Draws N car images, one per index, placed at x[i], y[i]. The element count follows the
    // model's N, while the image size stays at 6 by 5.
    coches = (org.opensourcephysics.displayejs.ElementSet) addElement(new org.colos.ejs.library.control.displayejs.ControlImageSet(),"coches")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("parent","panelDibujo")
      		.setProperty("elementnumber","N")
      		.setProperty("x","x")
      		.setProperty("y","y")
      		.setProperty("sizex","6")
      		.setProperty("sizey","5")
      		.setProperty("enabled","true")
      		.setProperty("image",_simulation.translateString("View.coches.image","\"./redCar.gif\""))
      		.getObject();
    // One arrow per car, starting at x[i]. The length comes from v[i] with a scale factor of 5,
    // and the vertical position comes from the model method wrapped in percent signs. The whole
    // set is shown only while ver is true.
    velocidades = (org.opensourcephysics.displayejs.ElementSet) addElement(new org.colos.ejs.library.control.displayejs.ControlArrowSet(),"velocidades")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("parent","panelDibujo")
      		.setProperty("elementnumber","N")
      		.setProperty("x","x")
      		.setProperty("y","%_model._method_for_velocidades_y()%")
      		.setProperty("sizex","v")
      		.setProperty("scalex","5")
      		.setProperty("visible","ver")
      		.setProperty("enabled","true")
      		.setProperty("style","ARROW")
      		.setProperty("color","0,0,100,255")
      		.setProperty("stroke","2")
      		.getObject();
    // Single car drawn at x0 on the y=0 line.
    coche_joan = (org.opensourcephysics.displayejs.InteractiveImage) addElement(new org.colos.ejs.library.control.displayejs.ControlImage(),"coche_joan")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("parent","panelDibujo")
      		.setProperty("x","x0")
      		.setProperty("y","0.0")
      		.setProperty("sizex","6")
      		.setProperty("sizey","5")
      		.setProperty("enabled","true")
      		.setProperty("image",_simulation.translateString("View.coche_joan.image","\"./car_joan.gif\""))
      		.getObject();
    // The lone car's arrow uses the same scheme as the set above, with x0 and velo_0. It shares
    // the ver flag, so the checkbox shows or hides both kinds of arrow together.
    velocidad_0 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"velocidad_0")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("parent","panelDibujo")
      		.setProperty("x","x0")
      		.setProperty("y","%_model._method_for_velocidad_0_y()%")
      		.setProperty("sizex","velo_0")
      		.setProperty("scalex","5")
      		.setProperty("visible","ver")
      		.setProperty("enabled","true")
      		.setProperty("color","0,0,100,255")
      		.setProperty("stroke","2")
      		.getObject();
    // The buttons and checkbox below are laid out in a single row along the bottom of the window.
    panel_bajo = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel_bajo")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("position","south")
      		.setProperty("parent","ventana")
      		.setProperty("layout","grid:1,0,0,0")
      		.getObject();
    // Bound to _isPaused. While paused it shows the "A N I M A" face and runs actionOn; otherwise
    // it shows "P A R A R" and runs actionOff. Both actions call methods on the model.
    botonDosEstados = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"botonDosEstados")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("parent","panel_bajo")
      		.setProperty("variable","_isPaused")
      		.setProperty("font","Arial,PLAIN,18")
      		.setProperty("textOn",_simulation.translateString("View.botonDosEstados.textOn","\"A N I M A\""))
      		.setProperty("actionOn","_model._method_for_botonDosEstados_actionOn()")
      		.setProperty("foreground","BLUE")
      		.setProperty("textOff",_simulation.translateString("View.botonDosEstados.textOff","\"P A R A R\""))
      		.setProperty("actionOff","_model._method_for_botonDosEstados_actionOff()")
      		.setProperty("foregroundOff","BLUE")
      		.getObject();
    // The brake button is enabled only while the model's activo flag is true.
    btn_frena = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"btn_frena")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("parent","panel_bajo")
      		.setProperty("text",_simulation.translateString("View.btn_frena.text","\"F R E N A\""))
      		.setProperty("enabled","activo")
      		.setProperty("action","_model._method_for_btn_frena_action()")
      		.setProperty("foreground","BLUE")
      		.setProperty("font","Arial,PLAIN,18")
      		.getObject();
    // Toggling this checkbox writes the model's ver flag, which controls the visibility of both
    // arrow groups.
    ver_velocidades = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"ver_velocidades")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("parent","panel_bajo")
      		.setProperty("variable","ver")
      		.setProperty("text",_simulation.translateString("View.ver_velocidades.text","\"V E L O C I D A D E S\""))
      		.setProperty("foreground","BLUE")
      		.setProperty("font","Arial,PLAIN,18")
      		.getObject();
    btn_reinicia = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"btn_reinicia")
      		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      		.setProperty("parent","panel_bajo")
      		.setProperty("text",_simulation.translateString("View.btn_reinicia.text","\"R E I N I C I A\""))
      		.setProperty("action","_model._method_for_btn_reinicia_action()")
      		.setProperty("foreground","BLUE")
      		.setProperty("font","Arial,PLAIN,18")
      		.getObject();
  }

  /**
   * Only literal properties are reset here. Bound ones such as x, N, the axis limits and the
   * enabled flag tied to activo are left to follow the model values.
   */
  public void reset() {
    getElement("ventana")
          .setProperty("title",_simulation.translateString("View.ventana.title","\"onda zote\""))
          .setProperty("visible","true");
    getElement("panelDibujo")
          .setProperty("autoscaleX","false")
          .setProperty("autoscaleY","false");
    getElement("coches")
          .setProperty("sizex","6")
          .setProperty("sizey","5")
          .setProperty("enabled","true")
          .setProperty("image",_simulation.translateString("View.coches.image","\"./redCar.gif\""));
    getElement("velocidades")
          .setProperty("scalex","5")
          .setProperty("enabled","true")
          .setProperty("style","ARROW")
          .setProperty("color","0,0,100,255")
          .setProperty("stroke","2");
    getElement("coche_joan")
          .setProperty("y","0.0")
          .setProperty("sizex","6")
          .setProperty("sizey","5")
          .setProperty("enabled","true")
          .setProperty("image",_simulation.translateString("View.coche_joan.image","\"./car_joan.gif\""));
    getElement("velocidad_0")
          .setProperty("scalex","5")
          .setProperty("enabled","true")
          .setProperty("color","0,0,100,255")
          .setProperty("stroke","2");
    getElement("panel_bajo");
    getElement("botonDosEstados")
          .setProperty("font","Arial,PLAIN,18")
          .setProperty("textOn",_simulation.translateString("View.botonDosEstados.textOn","\"A N I M A\""))
          .setProperty("foreground","BLUE")
          .setProperty("textOff",_simulation.translateString("View.botonDosEstados.textOff","\"P A R A R\""))
          .setProperty("foregroundOff","BLUE");
    getElement("btn_frena")
          .setProperty("text",_simulation.translateString("View.btn_frena.text","\"F R E N A\""))
          .setProperty("foreground","BLUE")
          .setProperty("font","Arial,PLAIN,18");
    getElement("ver_velocidades")
          .setProperty("text",_simulation.translateString("View.ver_velocidades.text","\"V E L O C I D A D E S\""))
          .setProperty("foreground","BLUE")
          .setProperty("font","Arial,PLAIN,18");
    getElement("btn_reinicia")
          .setProperty("text",_simulation.translateString("View.btn_reinicia.text","\"R E I N I C I A\""))
          .setProperty("foreground","BLUE")
          .setProperty("font","Arial,PLAIN,18");
    // The library reset runs last, after the fixed properties and translated texts have been
    // reapplied.
    super.reset();
  }

}
