// Stand-in for the simulation framework this project was written against: video capture, which this
// stand-in does not offer.
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
