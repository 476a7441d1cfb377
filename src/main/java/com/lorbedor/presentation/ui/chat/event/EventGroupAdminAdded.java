package com.lorbedor.presentation.ui.chat.event;

/**
 * A member became admin of a group.
 */
public class EventGroupAdminAdded {

    public String gid;

    public boolean isCurrentSession;
}
