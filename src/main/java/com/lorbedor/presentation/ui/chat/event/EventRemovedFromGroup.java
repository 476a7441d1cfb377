package com.lorbedor.presentation.ui.chat.event;

/**
 * The current user was removed from a group; its local session goes.
 */
public class EventRemovedFromGroup {

    public String id;

    public String msg;

    public EventRemovedFromGroup(String id, String msg) {
        this.id = id;
        this.msg = msg;
    }
}
