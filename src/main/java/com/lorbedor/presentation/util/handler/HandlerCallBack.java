package com.lorbedor.presentation.util.handler;

import android.os.Message;

/**
 * Handles the messages of a handler that holds its owner weakly.
 */
public interface HandlerCallBack {
    void handleMessage(Message msg);
}
