/*
 * Holds an id and a class; check matches a given class by equals and a given id by
 * TextUtils.equals, where two null ids count as equal.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

public class EventQrScanAddRelevanceNextFiled {

    public String mId;
    public Class mClass;

    public EventQrScanAddRelevanceNextFiled(String id, Class clz) {
        mId = id;
        mClass = clz;
    }

    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
