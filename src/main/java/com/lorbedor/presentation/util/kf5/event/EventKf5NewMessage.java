/*
 * Immutable event that carries one integer message type, fixed at construction.
 */
package com.lorbedor.presentation.util.kf5.event;

public class EventKf5NewMessage {

    public final int mType;

    public EventKf5NewMessage(int type) {
        mType = type;
    }
}
