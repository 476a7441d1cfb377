package com.lorbedor.presentation.ui.chat.event;

/**
 * A personal message was withdrawn.
 */
public class EventMessageWithdraw {

    public String sessionId;

    public String msgId;

    public boolean success;
}
