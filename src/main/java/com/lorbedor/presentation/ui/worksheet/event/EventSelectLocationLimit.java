package com.lorbedor.presentation.ui.worksheet.event;

/**
 * The area range limit picked for a location field.
 */
public class EventSelectLocationLimit {

    public int default2;

    public EventSelectLocationLimit(int default2) {
        this.default2 = default2;
    }
}
