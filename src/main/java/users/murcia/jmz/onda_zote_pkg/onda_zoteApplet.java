/*
 * Launches the model as an applet. init() registers the image search paths, builds the model, and
 * takes its simulation and view, passing the "ventana" window name only when there is a parent
 * frame. It then starts the simulation with initEmersion().
 */
package users.murcia.jmz.onda_zote_pkg;

import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class onda_zoteApplet extends org.colos.ejs.library.LauncherApplet {

  static {
     OSPRuntime.loadExportTool = false;
  }
  public void init () {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase() + "users/murcia/jmz/");
    ResourceLoader.addSearchPath("users/murcia/jmz/");
    if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
      _model = new onda_zote("ventana",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new onda_zote(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }
  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }
  /**
   * Stopping the applet calls the model's exit handling.
   */
  public void stop() { _model._onExit(); }
}
