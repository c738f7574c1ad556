/*
 * Models a line of N cars moving along x, and shows how a slowdown spreads backwards through them.
 * The leader at index 0 moves at v[0]. Each follower keeps its own speed until it comes within
 * distancia/1.4 of the car ahead, and then copies the leader's speed. reset() sets the defaults
 * and allocates every array with N entries. initialize() spaces the cars xmax/8 apart behind the
 * leader, and step() moves every car by v*dt. Each button handler runs play, pause, braking or
 * reset between disableLoop() and enableLoop() on the simulation.
 */
package users.murcia.jmz.onda_zote_pkg;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;

public class onda_zote extends AbstractModel {


  public onda_zoteSimulation  _simulation = null;
  public onda_zoteView        _view = null;
  public onda_zote            _model = this;

  public int _getStepsPerDisplay () { return 1; }

  public static String _getEjsModel () { return "users/murcia/jmz/onda_zote.xml"; }

  public static String _getModelDirectory () { return "users/murcia/jmz/"; }

  /**
   * Builds a new set on each call, holding the two car images that the view loads.
   */
  public static java.util.Set<String> _getEjsResources () {
    java.util.Set<String> _resources = new java.util.HashSet<String>();
        _resources.add("users/murcia/jmz/car_joan.gif");
        _resources.add("users/murcia/jmz/redCar.gif");
    return _resources;
  }

  public static void main(String[] args) {
    String _lookAndFeel = null;
    boolean _decorated = true;
    // A "-_lookAndFeel" flag consumes the argument after it as the look-and-feel name; the two
    // decoration flags only matter when a look and feel is also given.
    if (args!=null) for(int _i = 0; _i < args.length; _i++) {
      if (args[_i].equals("-_lookAndFeel")) _lookAndFeel = args[++_i];
      else if (args[_i].equals("-_decorateWindows")) _decorated=true;
      else if (args[_i].equals("-_doNotDecorateWindows")) _decorated=false;
    }

    if (_lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorated,_lookAndFeel);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/murcia/jmz/");
    boolean _runsfromJava = true;
    try { if (System.getProperty("osp_ejs")!=null) {
             org.colos.ejs.library.Simulation.setPathToLibrary("C:/Aplicaciones/EJS_4.1/bin/config/");
             _runsfromJava = false; }
    } catch(Exception exc) { _runsfromJava = true; }
    // A missing or non-numeric "screen" property makes parseInt throw, and the exception is
    // ignored, so the default screen is kept.
    try { org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
      } catch(Exception exc) {}
    if (_runsfromJava) org.colos.ejs.library.Simulation.setPathToLibrary("C:/Aplicaciones/EJS_4.1/bin/config/");
    new onda_zote(args);
  }

  public onda_zote () { this(null,null,null,null,null,false); }
  public onda_zote(String[] args) { this(null,null,null,null,args,true);    }
  public onda_zote(String _name, java.awt.Frame _frame, java.net.URL _codeBase, org.colos.ejs.library.LauncherApplet _theApplet, String[] _theArguments, boolean _runStandAlone) {
    __theArguments = _theArguments;
    __theApplet = _theApplet;
    java.text.NumberFormat format = java.text.NumberFormat.getInstance();
    if(format instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    // The simulation constructor creates the view and calls reset(), so the model's arrays exist
    // once this returns; processArguments runs afterwards.
    _simulation = new onda_zoteSimulation(this,_name,_frame,_codeBase,_runStandAlone);
    _view = (onda_zoteView) _simulation.getView();
    _simulation.processArguments(_theArguments);
  }
  public View getView () { return _view; }
  public Simulation getSimulation() { return _simulation; }
  public void _resetSolvers() { _external.resetIC(); }
  public String _externalInitCommand(String _command) {
    return "";
  }
  public synchronized void _externalSetValues(boolean _doExternalControl, ExternalApp _varToSend) { }
  public synchronized void _externalGetValues(boolean _doExternalControl, ExternalApp _varToReceive) { }

  public double xmax = 100;
  public double xmin = 0;
  /**
   * These initializers run once, when the object is built; with xmax = 100 they give ymax ≈ 16.67
   * and ymin = -5, and reset() recomputes the same values.
   */
  public double ymax = xmax/6.;
  public double ymin = -xmax/20.;
  public int N = 15;
  public boolean frena = false;
  public boolean ver = false;
  public boolean activo = true;
  public double[] x;
  public double[] y;
  public double[] distancia;
  public double[] v;
  public double dt = 0.1;
  public double x0 = 0.;
  public double v0 = 1;
  public double[] velocidad;
  public double velo_0 = 1;


  /**
   * With xmax = 100 every gap is 12.5, so x[0] = -12.5, x[1] = -25, and so on down to x[14] =
   * -187.5. The arrays must already have N entries from reset().
   */
  public void _initialization1 ()  { // Initialization 1    
    x0 = 0;
    distancia[0] =  xmax/8.;
    x[0] = x0-distancia[0];
    for(int i = 1;i<N;i++) {
        distancia[i] = xmax/8.;
        x[i] = x[i-1]-distancia[i-1]; 
        y[i] = 0;
    }
  }
  
  
  /**
   * Car i-1 has already moved this step when car i is checked against it. Once a follower takes
   * v[0], nothing in this method restores its old speed.
   */
  public void _evolution1 ()  { // Evolution 1    
    x0 = x0 + v0*dt;
    x[0]  = x[0] +v[0]*dt;
    for(int i = 1;i<N;i++) {
        // a car that gets too close to the one ahead takes the leader's speed
        if(x[i-1]-x[i] < (distancia[i-1])/1.4) {
            v[i] = v[0];
        }        
        x[i] = x[i] + v[i]*dt;       
    }
  }
  public void frena () {
      // Repeated presses halve the speed again, so 1 becomes 0.5 and then 0.25. Followers pick up
      // the new value only when their gap check fires.
      v[0] = v[0]/2.;
      activo = false;
  }
  public double _method_for_velocidades_y () {
    // With the default xmax this gives a height of about 5.56.
    return ymax/3.;
  }
  public double _method_for_velocidad_0_y () {
    return ymax/3.;
  }
  public void _method_for_botonDosEstados_actionOn () {
    // Pausing the loop keeps the model from stepping while the action changes its state.
    _simulation.disableLoop();
{
    _play();
}
    _simulation.enableLoop();
  }
  public void _method_for_botonDosEstados_actionOff () {
    _simulation.disableLoop();
{
    _pause();
}
    _simulation.enableLoop();
  }
  public void _method_for_btn_frena_action () {
    _simulation.disableLoop();
{
    frena();
}
    _simulation.enableLoop();
  }
  public void _method_for_btn_reinicia_action () {
    _simulation.disableLoop();
{
    _reset();
}
    _simulation.enableLoop();
  }
  /**
   * Resets the model variables to their initial values
   */
  public synchronized void reset () {
    {
      xmax = 100;
      xmin = 0;
      ymax = xmax/6.;
      ymin = -xmax/20.;
      N = 15;
      frena = false;
      ver = false;
      activo = true;
      {
      int sz = N;
      x= new double[sz];
      for(int i = 0;i<sz;i++) {x[i] = 0;}
      }
      {
      int sz = N;
      y= new double[sz];
      for(int i = 0;i<sz;i++) {y[i] = 0;}
      }
      {
      int sz = N;
      distancia= new double[sz];
      for(int i = 0;i<sz;i++) {distancia[i] = 0;}
      }
      {
      int sz = N;
      v= new double[sz];
      for(int i = 0;i<sz;i++) {v[i] = 1;}
      }
      dt = 0.1;
      x0 = 0.;
      v0 = 1;
      {
      int sz = N;
      velocidad= new double[sz];
      for(int i = 0;i<sz;i++) {velocidad[i] = 1;}
      }
      velo_0 = 1;
    }
  }
  /**
   * Runs the initialization code and resets the solvers
   */
  public synchronized void initialize () {
    // Relies on reset() having allocated the arrays, because _initialization1 writes to index 0
    // and up to N-1.
    _initialization1();
    _resetSolvers();
  }
  /**
   * Advances the model one step
   */
  public synchronized void step () {
    _evolution1();
  }

  public synchronized void update() {
  }
  
  public void _freeMemory() { // releases the model arrays
    // After this, step() or initialize() would throw a NullPointerException until reset()
    // allocates the arrays again.
    x = null;
    y = null;
    distancia = null;
    v = null;
    velocidad = null;
    System.gc();
  }

  static {
     // Runs once when the class is loaded, before any model is built.
     org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
  }
}
