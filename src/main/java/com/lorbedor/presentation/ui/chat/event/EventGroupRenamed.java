package com.lorbedor.presentation.ui.chat.event;

/**
 * A group got a new name.
 */
public class EventGroupRenamed {

    public String gid;

    public String name;
}
