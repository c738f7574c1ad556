// Stand-in for the simulation framework this project was written against: the run of a model and its
// view, stepped by a loop thread while playing.
package org.colos.ejs.library;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public class Simulation {
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private final ReentrantLock loopLock = new ReentrantLock();
  private volatile Thread loop;
  private AbstractModel model;
  private View view;
  private int fps = 10, stepsPerDisplay = 1;
  private boolean autoplay;

  // This stand-in reads no library folder, knows no editor, takes its resources from ResourceLoader's
  // search paths and has no command-line options of its own (main reads them): these calls change nothing.
  public static void setPathToLibrary(String path) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void processArguments(String[] args) { }
  /** Taking the applet out of its page into a window of its own is not offered here. */
  public void initEmersion() { }

  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }
  public View getView() { return view; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** Sets the view's texts in the current language; a subclass sets them and calls this. */
  protected void setViewLocale() { }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translate(key, defaultValue);
  }

  public void play() {
    if (loop != null) return;
    Thread thread = new Thread(this::run, "simulation loop");
    thread.setDaemon(true);
    loop = thread;
    thread.start();
  }

  public void pause() { loop = null; }
  public boolean isPlaying() { return loop != null; }
  public boolean isPaused() { return loop == null; }

  /** Keeps the loop from stepping while an action changes the model; enableLoop() must follow. */
  public void disableLoop() { loopLock.lock(); }
  public void enableLoop() { loopLock.unlock(); }

  /** The model back to its initial state, then the view; the run stays paused unless autoplay is on. */
  public void reset() {
    pause();
    model.reset();
    model.initialize();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.update();
  }

  private void run() {
    Thread self = Thread.currentThread();
    while (loop == self) {
      loopLock.lock();
      try {
        if (loop != self) return;
        for (int i = 0; i < stepsPerDisplay; i++) {
          model.step();
          model.update();
        }
      } finally {
        loopLock.unlock();
      }
      try {
        SwingUtilities.invokeAndWait(() -> { if (loop == self) view.update(); });
        Thread.sleep(1000 / fps);
      } catch (InvocationTargetException exc) {
        exc.getCause().printStackTrace();
        loop = null;
      } catch (InterruptedException exc) {
        return;
      }
    }
  }
}
