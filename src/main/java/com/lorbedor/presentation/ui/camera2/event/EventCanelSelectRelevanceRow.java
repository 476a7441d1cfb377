/*
 * Carries a class and an id as an event payload; check matches only when both equal the stored
 * pair.
 */
package com.lorbedor.presentation.ui.camera2.event;

public class EventCanelSelectRelevanceRow {

    public Class mClass;
    public String mId;

    public EventCanelSelectRelevanceRow(Class pClass, String id) {
        mClass = pClass;
        mId = id;
    }

    public boolean check(Class klass, String id) {
        return klass.equals(mClass) && id.equals(mId);
    }
}
