// Stand-in for the simulation framework this project was written against: the full data tool.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData { }
