/*
 * Holds one flag, mIsOrigin, which the constructor sets.
 */
package com.lorbedor.presentation.ui.preview.event;

public class EventImageOriginChange {
    public boolean mIsOrigin;

    public EventImageOriginChange(boolean isOrigin) {
        mIsOrigin = isOrigin;
    }
}
