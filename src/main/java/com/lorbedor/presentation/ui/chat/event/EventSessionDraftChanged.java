package com.lorbedor.presentation.ui.chat.event;

import org.json.JSONObject;

/**
 * The draft of a session changed.
 */
public class EventSessionDraftChanged {

    public String sessionId;

    public JSONObject draftJson;

    public EventSessionDraftChanged(String sessionId, JSONObject draftJson) {
        this.sessionId = sessionId;
        this.draftJson = draftJson;
    }
}
