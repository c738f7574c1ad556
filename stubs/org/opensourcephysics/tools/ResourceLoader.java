// Stand-in for the simulation framework this project was written against: finds images in a list of
// search paths, each a folder on the class path or the start of a URL.
package org.opensourcephysics.tools;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();
  private static final Map<String, Image> images = new HashMap<>();

  public static synchronized void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The image of that name ("./" before it is left aside) in the first search path that has it, or null. */
  public static synchronized Image getImage(String name) {
    String file = name.startsWith("./") ? name.substring(2) : name;
    Image image = images.get(file);
    for (int i = 0; image == null && i < searchPaths.size(); i++) {
      String path = searchPaths.get(i);
      try {
        URL url = path.contains(":") ? new URL(path + file) : ResourceLoader.class.getClassLoader().getResource(path + file);
        if (url != null) image = ImageIO.read(url);
      } catch (IOException exc) {
        // not in this search path
      }
    }
    if (image != null) images.put(file, image);
    return image;
  }
}
