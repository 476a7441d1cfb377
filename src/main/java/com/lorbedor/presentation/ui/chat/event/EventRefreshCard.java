/*
 * Carries one int position, set at construction and left mutable.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventRefreshCard {
    public int mPosition;

    public EventRefreshCard(int position) {
        mPosition = position;
    }
}
