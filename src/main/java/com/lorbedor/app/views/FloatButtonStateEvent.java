package com.lorbedor.app.views;

/**
 * Posted when the floating button of the schedule screens is shown or hidden.
 */
public class FloatButtonStateEvent {

    public boolean isShow;

    public FloatButtonStateEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
