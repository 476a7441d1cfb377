package com.lorbedor.presentation.ui.map;

/**
 * A place picked in LocationActivity, for the screen clazz / id that opened it.
 */
public class LocationSelectEvent {
    public String id;
    public Class mClass;
    public Location mLocation;
}
