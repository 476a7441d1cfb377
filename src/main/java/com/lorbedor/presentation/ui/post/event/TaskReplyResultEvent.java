/*
 * Carries a DiscussionVM tagged with a Class and an id, and is Parcelable so it can travel in a
 * Bundle. check matches both the class and the id, while checkClass matches the class only.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class TaskReplyResultEvent implements Parcelable {
    public DiscussionVM mDiscussionVM;
    public Class mClass;
    public String mId;


    public TaskReplyResultEvent(DiscussionVM discussionVM, Class clazz, String id) {
        mDiscussionVM = discussionVM;
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    /**
     * Matches on the class alone, so any id passes; use check when the id must match too.
     */
    public boolean checkClass(Class clazz) {
        return mClass.equals(clazz);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is class, id, then DiscussionVM, which differs from the constructor's
        // argument order. The Parcel constructor must read in this same order.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeParcelable(this.mDiscussionVM, flags);
    }

    protected TaskReplyResultEvent(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        // The DiscussionVM class loader lets readParcelable create the nested object.
        this.mDiscussionVM = in.readParcelable(DiscussionVM.class.getClassLoader());
    }

    public static final Creator<TaskReplyResultEvent> CREATOR = new Creator<TaskReplyResultEvent>() {
        @Override
        public TaskReplyResultEvent createFromParcel(Parcel source) {
            return new TaskReplyResultEvent(source);
        }

        @Override
        public TaskReplyResultEvent[] newArray(int size) {
            return new TaskReplyResultEvent[size];
        }
    };
}
