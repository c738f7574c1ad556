// Stand-in for the simulation framework this project was written against: the tool that a view hands
// its data to. No element here hands any on, so the tool set is only kept.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
