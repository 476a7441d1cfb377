/*
 * Immutable event carrying a connection flag, an optional Throwable and mIsHand. All three fields
 * are final, so receivers see the values fixed at construction, and the two-argument constructor
 * sets mIsHand to false.
 */
package com.lorbedor.presentation.ui.chat.event;

/**
 * 连接状态改变的事件
 */
public class EventChatConnectionChanged {

    public final boolean mIsConnected;
    public final Throwable mException;
    public final boolean mIsHand;

    public EventChatConnectionChanged(boolean isConnected, Throwable exception, boolean isHand) {
        mIsConnected = isConnected;
        mException = exception;
        mIsHand = isHand;
    }

    public EventChatConnectionChanged(boolean isConnected, Throwable exception) {
        mIsConnected = isConnected;
        mException = exception;
        mIsHand = false;
    }

}
