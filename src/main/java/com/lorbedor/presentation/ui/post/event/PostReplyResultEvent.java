/*
 * Result event tagged with a Class and an id; check matches both, and TextUtils.equals lets two
 * null ids match.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

public class PostReplyResultEvent {
    public Class mClass;
    public String mId;

    public PostReplyResultEvent(Class clazz, String id){
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id){
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
