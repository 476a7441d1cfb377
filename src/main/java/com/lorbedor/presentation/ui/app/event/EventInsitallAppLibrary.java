/*
 * Holds an AppLibrary together with a Class reference; unlike the neighbouring event types, it is
 * not Parcelable.
 */
package com.lorbedor.presentation.ui.app.event;

import com.lorbedor.data.model.net.app.AppLibrary;

public class EventInsitallAppLibrary {
    public AppLibrary mAppLibrary;
    public Class mClass;

    public EventInsitallAppLibrary(AppLibrary appLibrary, Class clazz) {
        mAppLibrary = appLibrary;
        mClass = clazz;
    }
}
