/*
 * Carries a DiscussionVM, tagged with a Class and an id for matching.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class ProjectReplyResultEvent {
    public DiscussionVM mProjectCommentVM;
    public Class mClass;
    public String mId;

    public ProjectReplyResultEvent(DiscussionVM discussionVM, Class clazz, String id){
        mProjectCommentVM = discussionVM;
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id){
        // mClass must be non-null or equals throws; a null id matches only a null id.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
