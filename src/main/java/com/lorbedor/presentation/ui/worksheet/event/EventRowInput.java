package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * A value typed in on an input screen, addressed to the screen that asked for it.
 */
public class EventRowInput {

    public String value;
    public Class mClass;
    public String mId;

    public EventRowInput(String value, Class clz, String id) {
        this.value = value;
        mClass = clz;
        mId = id;
    }

    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
