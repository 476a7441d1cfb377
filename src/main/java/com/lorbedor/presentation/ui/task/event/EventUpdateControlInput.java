/*
 * Event that carries an input string to the receiver picked by class and id. check is true only
 * when both match.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

public class EventUpdateControlInput {
    public String value;
    public final Class mClass;
    public final String mId;

    public EventUpdateControlInput(String value, Class clazz, String id) {
        this.value = value;
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        // TextUtils.equals lets two null ids match, and mClass must be non-null.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
