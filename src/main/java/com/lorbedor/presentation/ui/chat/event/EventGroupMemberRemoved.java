package com.lorbedor.presentation.ui.chat.event;

/**
 * A member was removed from a group.
 */
public class EventGroupMemberRemoved {

    public String gid;

    public boolean isCurrentSession;

    public boolean success;
}
