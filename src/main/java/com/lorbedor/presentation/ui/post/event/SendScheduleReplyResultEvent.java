/*
 * Carries a DiscussionVM reply, tagged with a Class and an id for matching.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class SendScheduleReplyResultEvent {

    public Class mClass;
    public String mId;
    public DiscussionVM mScheduleCommentVM;

    public SendScheduleReplyResultEvent(Class clazz, String id, DiscussionVM commentVM){
        mClass = clazz;
        mId = id;
        mScheduleCommentVM = commentVM;
    }

    /**
     * Requires a non-null mClass; TextUtils.equals lets two null ids match.
     */
    public boolean check(Class clazz, String id){
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
