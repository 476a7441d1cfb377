/*
 * Holds a reply view model, an id and a class, and check tells whether a given class and id pair
 * matches them.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.base.vm.IReply;

/**
 * 指定评论的点击
 */

public class EventCommentReplyClick {
    public IReply mDiscussionVM;

    public String mId;

    public Class clazz;

    public EventCommentReplyClick(IReply discussionVM, String id,Class cls) {
        this.mDiscussionVM = discussionVM;
        this.mId = id;
        this.clazz = cls;
    }

    /**
     * A null aClass throws inside the try and so returns false; TextUtils.equals counts two null
     * ids as equal.
     */
    public boolean check(Class aClass, String id) {
        try {
            return aClass.equals(clazz) && TextUtils.equals(id, mId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
