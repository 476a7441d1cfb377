package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Sticky extra for the invite screen: the messages to show when the invitation succeeds or fails.
 */
public class InviteExtendExtraEvent {

    public String successMsg;

    public String errorMsg;

    public InviteExtendExtraEvent(String successMsg, String errorMsg) {
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }
}
