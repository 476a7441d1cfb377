package com.lorbedor.presentation.ui.task.event;

/**
 * Asks the project list screen of class mClass to reload; mId names the company or folder it shows,
 * where the receiver needs one.
 */
public class EventRefreshProjectList {
    public String mId;
    public Class mClass;
}
