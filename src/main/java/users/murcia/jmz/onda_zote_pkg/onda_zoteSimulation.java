/*
 * Wires the model to its view and sets the playback options. The constructor registers itself and
 * a new view on the model, sets 25 frames per second, and calls reset(). setViewLocale() applies
 * translatable titles, images and button labels to named view elements, falling back to the quoted
 * defaults.
 */
package users.murcia.jmz.onda_zote_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class onda_zoteSimulation extends org.colos.ejs.library.Simulation {

														 
  public onda_zoteSimulation(onda_zote _model, String _name, Frame _frame, URL _codebase, boolean _autoplay) { 
    translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this); 
    videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
    try {  setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception exc) {  setUnderEjs(false);  } 
    setCodebase(_codebase);
    setModel(_model);
    // These are assigned before the onda_zote constructor continues, and it then reads the view
    // back through getView().
    _model._simulation = this;
    _model._view = new onda_zoteView(this,_name,_frame);
    setView(_model._view);
    // When running as an applet, the "ventana" window is captured by the applet rather than opened
    // on its own.
    if (_model._isApplet()) { _model._getApplet().captureWindow(_model,"ventana"); }
    setFPS(25);
    setStepsPerDisplay(_model._getStepsPerDisplay());
    // Both branches leave autoplay off and call reset(); they differ only in which of the two runs
    // first.
    if (_autoplay) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

  
  public List<String> getWindowsList() {
     List<String> list = new ArrayList<String>();
     list.add("ventana");
     return list;
  }

  public String getMainWindow() { return "ventana"; }

  protected void setViewLocale() {
    // Each property is looked up under its "View.element.property" key, and the quoted string is
    // the value used when no translation exists.
    getView().getElement("ventana").setProperty("title",translateString("View.ventana.title","\"onda zote\""))
        .setProperty("size",translateString("View.ventana.size","\"900,150\""));
    getView().getElement("panelDibujo");
    getView().getElement("coches").setProperty("image",translateString("View.coches.image","\"./redCar.gif\""));
    getView().getElement("velocidades");
    getView().getElement("coche_joan").setProperty("image",translateString("View.coche_joan.image","\"./car_joan.gif\""));
    getView().getElement("velocidad_0");
    getView().getElement("panel_bajo");
    getView().getElement("botonDosEstados").setProperty("textOn",translateString("View.botonDosEstados.textOn","\"A N I M A\""))
        .setProperty("textOff",translateString("View.botonDosEstados.textOff","\"P A R A R\""));
    getView().getElement("btn_frena").setProperty("text",translateString("View.btn_frena.text","\"F R E N A\""));
    getView().getElement("ver_velocidades").setProperty("text",translateString("View.ver_velocidades.text","\"V E L O C I D A D E S\""));
    getView().getElement("btn_reinicia").setProperty("text",translateString("View.btn_reinicia.text","\"R E I N I C I A\""));
    // The parent method runs after the element properties have been set here.
    super.setViewLocale();
  }
}
