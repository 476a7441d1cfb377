/*
 * Pairs a class and an id with an origin flag, so that receivers can tell which screen the flag is
 * meant for.
 */
package com.lorbedor.presentation.ui.image.event;

import android.text.TextUtils;

public class ImageSelectOriginEvent {

    public Class mClass;
    public String mId;
    public boolean mOrigin;

    public ImageSelectOriginEvent(Class mClass, String mId, boolean isOrigin) {
        this.mClass = mClass;
        this.mId = mId;
        this.mOrigin = isOrigin;
    }

    /**
     * Ids are compared with TextUtils.equals, so two null ids match.
     */
    public boolean check(Class mClass, String mId) {
        return this.mClass.equals(mClass) && TextUtils.equals(this.mId, mId);
    }

}
