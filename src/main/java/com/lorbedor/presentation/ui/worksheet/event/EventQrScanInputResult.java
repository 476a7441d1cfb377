package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * Text read by the QR scanner (or typed in by hand there), addressed to the screen that started it.
 */
public class EventQrScanInputResult {

    public String content;
    public String mId;
    public Class mClass;
    public boolean mIsFrontInput;
    public boolean mIsHandInput;

    public EventQrScanInputResult(String content, String id, Class clz, boolean isFrontInput, boolean isHandInput) {
        this.content = content;
        mId = id;
        mClass = clz;
        mIsFrontInput = isFrontInput;
        mIsHandInput = isHandInput;
    }

    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
