package com.lorbedor.presentation.ui.chat.event;

/**
 * A member stopped being admin of a group.
 */
public class EventGroupAdminRemoved {

    public String gid;

    public boolean isCurrentSession;
}
