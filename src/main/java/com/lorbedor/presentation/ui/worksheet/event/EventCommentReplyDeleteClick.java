/*
 * Holds a reply view model, an id and a class, like the reply click message, with check matching a
 * class and id pair against them.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.base.vm.IReply;

public class EventCommentReplyDeleteClick {

    public IReply mDiscussionVM;

    public String mId;

    public Class clazz;

    public EventCommentReplyDeleteClick(IReply discussionVM, String id, Class cls) {
        this.mDiscussionVM = discussionVM;
        this.mId = id;
        this.clazz = cls;
    }

    /**
     * A null aClass throws inside the try and returns false; two null ids count as equal.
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
