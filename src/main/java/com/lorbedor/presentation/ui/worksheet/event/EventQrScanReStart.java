package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * Sent by the QR scanner when the user asks to go on with the next record.
 */
public class EventQrScanReStart {

    public String mId;
    public Class mClass;

    public EventQrScanReStart(String id, Class clz) {
        mId = id;
        mClass = clz;
    }

    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
