/*
 * Signals a web view exit, addressed to the source class and entity id that CheckableEvent holds
 * for matching.
 */
package com.lorbedor.presentation.ui.other.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class WebViewExitEvent extends CheckableEvent {

    public WebViewExitEvent(Class fromClass, String entityId) {
        super(fromClass, entityId);
    }
}
