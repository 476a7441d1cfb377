/*
 * Carries a URL from web view loading, tagged with the source class and entity id that
 * CheckableEvent uses for matching.
 */
package com.lorbedor.presentation.ui.other.event;

import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class WebViewUrlLoadingEvent extends CheckableEvent {

    public String mUrl;

    public WebViewUrlLoadingEvent(String url, Class fromClass, String entityId) {
        super(fromClass, entityId);
        mUrl = url;
    }
}
