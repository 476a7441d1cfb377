package com.lorbedor.presentation.ui.task.event;

/**
 * Asks the screen of class mClass showing the folder mId to reload it.
 */
public class EventRefreshProjectFolder {
    public String mId;
    public Class mClass;
}
