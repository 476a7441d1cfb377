/*
 * Event that carries an OCR control id with a list of selected row positions, tagged with a Class
 * and an event bus id. It is not Parcelable, so it is passed only as an object reference.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import java.util.ArrayList;

public class EventSelectOcrRelevanceRow {
    public String ocrControlId;
    public ArrayList<Integer> selectPosition;

    public Class mclass;
    public String mEventBusId;

    public EventSelectOcrRelevanceRow(String ocrControlId, ArrayList<Integer> selectPosition, Class clazz, String eventBusId) {
        this.ocrControlId = ocrControlId;
        this.selectPosition = selectPosition;
        this.mclass = clazz;
        this.mEventBusId = eventBusId;
    }

    /**
     * True only when the Class objects are identical and the ids are equal by TextUtils.equals;
     * two nulls count as equal for either test.
     */
    public boolean check(Class clazz, String eventBusId) {
        boolean result = false;
        try {
            result = clazz == mclass && TextUtils.equals(eventBusId, mEventBusId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }
}
