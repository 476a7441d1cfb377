package com.lorbedor.presentation.ui.chat.event;

/**
 * The notification setting of a group changed.
 */
public class EventGroupNoticeChanged {

    public String gid;

    public boolean isPush;
}
