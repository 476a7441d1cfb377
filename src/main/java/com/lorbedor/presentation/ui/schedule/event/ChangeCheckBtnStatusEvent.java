package com.lorbedor.presentation.ui.schedule.event;

/**
 * Tells the schedule picker whether its confirm button shows as enabled.
 */
public class ChangeCheckBtnStatusEvent {
    public boolean showCheck;

    public ChangeCheckBtnStatusEvent(boolean showCheck) {
        this.showCheck = showCheck;
    }
}
