package com.lorbedor.presentation.ui.app.event;

/**
 * The current user left the app with this id; its open screens close.
 */
public class EventExitApp {

    public String appId;

    public EventExitApp(String appId) {
        this.appId = appId;
    }
}
