package com.lorbedor.presentation.ui.chat.event;

/**
 * A group message was withdrawn.
 */
public class EventGroupMessageWithdraw {

    public String gid;

    public String msgId;

    public boolean success;
}
