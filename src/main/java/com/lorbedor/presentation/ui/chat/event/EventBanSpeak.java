package com.lorbedor.presentation.ui.chat.event;

/**
 * Speaking was banned in a group.
 */
public class EventBanSpeak {

    public String gid;

    public boolean isCurrentSession;
}
