/*
 * Carries a ContactFilter as an event payload; mContactFilter holds whatever the constructor
 * received.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;

public class ContactFilterEvent {
    public ContactFilter mContactFilter;

    public ContactFilterEvent(ContactFilter contactFilter) {
        mContactFilter = contactFilter;
    }
}
