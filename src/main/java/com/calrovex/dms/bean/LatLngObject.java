package com.calrovex.dms.bean;

/**
 * A place on the map that the web page asks to navigate to.
 */
public class LatLngObject {
}
