package com.lorbedor.presentation.ui.map;

/**
 * A worksheet location control's value, stored as JSON: x is the longitude, y the latitude and
 * coordinate the datum the point is given in ("WGS84" or "GCJ02").
 */
public class WorkSheetLocation {
    public String title;
    public String address;
    public double x;
    public double y;
    public String coordinate;
}
