/*
 * Holds a view id and an integer share status, set in the constructor as public fields.
 */
package com.lorbedor.presentation.ui.worksheet.event.share;

public class EventChangeViewShareRangeStatus {
    public String mViewId;
    public int mShareStatus;

    public EventChangeViewShareRangeStatus(String viewId, int shareStatus) {
        mViewId = viewId;
        mShareStatus = shareStatus;
    }
}
