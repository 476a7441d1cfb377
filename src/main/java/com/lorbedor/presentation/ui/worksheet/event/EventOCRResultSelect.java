/*
 * Carries an eventBusId and a list of WorkSheetOcrControl; check reports whether a given id equals
 * the stored one.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;

import java.util.ArrayList;

public class EventOCRResultSelect {

    public String mEventBusId;
    public ArrayList<WorkSheetOcrControl> mSelectedControls;

    public EventOCRResultSelect(String eventBusId, ArrayList<WorkSheetOcrControl> selectedControls) {
        mEventBusId = eventBusId;
        mSelectedControls = selectedControls;
    }

    /**
     * A null argument throws inside equals, which is caught, printed and returned as false.
     */
    public boolean check(String eventBusId) {
        try {
            return eventBusId.equals(mEventBusId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
