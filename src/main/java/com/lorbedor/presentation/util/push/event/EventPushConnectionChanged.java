package com.lorbedor.presentation.util.push.event;

/**
 * A push channel connected or failed: the channel's type and, on failure, why.
 */
public class EventPushConnectionChanged {
    public boolean isConnected;
    public String errorMsg;
    public int pushType;

    public EventPushConnectionChanged(boolean isConnected, String errorMsg, int pushType) {
        this.isConnected = isConnected;
        this.errorMsg = errorMsg;
        this.pushType = pushType;
    }
}
