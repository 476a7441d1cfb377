/*
 * Immutable event holding one boolean, mHandRefresh, fixed at construction for receivers to read.
 */
package com.lorbedor.presentation.ui.mine.event;

public class EventNotifyHomeRefreshAddressBook {
    public final boolean mHandRefresh;

    public EventNotifyHomeRefreshAddressBook(boolean handRefresh) {
        mHandRefresh = handRefresh;
    }
}
