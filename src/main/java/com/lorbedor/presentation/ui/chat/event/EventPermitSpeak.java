package com.lorbedor.presentation.ui.chat.event;

/**
 * Speaking was allowed again in a group.
 */
public class EventPermitSpeak {

    public String gid;

    public boolean isCurrentSession;
}
