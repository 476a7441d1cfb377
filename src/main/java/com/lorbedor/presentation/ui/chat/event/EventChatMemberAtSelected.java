package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.Session;

/**
 * A group member was picked to be mentioned in the session.
 */
public class EventChatMemberAtSelected {

    public Session session;

    public String contactId;

    public String fullName;

    public EventChatMemberAtSelected(Session session, String contactId, String fullName) {
        this.session = session;
        this.contactId = contactId;
        this.fullName = fullName;
    }
}
