package com.lorbedor.presentation.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus, shared by every screen, service and manager.
 */
public class MDEventBus {

    private MDEventBus() {
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
