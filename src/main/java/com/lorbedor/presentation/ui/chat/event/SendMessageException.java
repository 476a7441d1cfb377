/*
 * Extends Throwable directly, so catch clauses for Exception do not catch it.
 */
package com.lorbedor.presentation.ui.chat.event;

public class SendMessageException extends Throwable {
    public SendMessageException() {
    }

    public SendMessageException(String message) {
        super(message);
    }
}
