package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * A personal message arrived.
 */
public class EventMessageReceived {

    public SessionMsgEntity entity;
}
