/*
 * Holds a content string with an id and a class; check matches only the class and id, by equals
 * and TextUtils.equals, and ignores content.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

public class EventQrScanAddRelevanceResult {

    public String content;
    public String mId;
    public Class mClass;

    public EventQrScanAddRelevanceResult(String content, String id, Class clz) {
        this.content = content;
        mId = id;
        mClass = clz;
    }

    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
