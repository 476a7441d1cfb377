/*
 * Carries a sent Post tagged with a Class and an id. check matches both, needs a non-null mClass
 * and compares ids null-safely.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.post.Post;

public class SendPostResultEvent {
    public Post mPost;
    public Class mClass;
    public String mId;

    public SendPostResultEvent(Post post, Class clazz, String id){
        mPost = post;
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id){
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
