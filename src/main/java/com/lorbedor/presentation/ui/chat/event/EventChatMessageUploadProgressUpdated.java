package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * The upload of a message file made progress.
 */
public class EventChatMessageUploadProgressUpdated {

    public SessionMsgEntity entity;

    public EventChatMessageUploadProgressUpdated(SessionMsgEntity entity) {
        this.entity = entity;
    }
}
