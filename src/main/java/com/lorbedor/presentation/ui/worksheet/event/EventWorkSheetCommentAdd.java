/*
 * Parcelable event that delivers a DiscussionVM with an integer source type, plus the class and id
 * of its target. check lets a receiver accept only events whose class and id match its own. The
 * fields are written as class, id, discussion, source type, and the Parcel constructor reads them
 * in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;

public class EventWorkSheetCommentAdd implements Parcelable {

    public int sourceType;
    public Class mClass;
    public String mId;
    public DiscussionVM mDiscussionVMS;

    public EventWorkSheetCommentAdd(Class clazz, String id, DiscussionVM discussionVM, int type) {
        mClass = clazz;
        mId = id;
        mDiscussionVMS = discussionVM;
        sourceType = type;
    }

    /**
     * The no-argument constructor leaves every field at its default: null references and a
     * sourceType of 0.
     */
    public EventWorkSheetCommentAdd() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four fields in this same order; reordering either
        // side would corrupt the restored event.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeParcelable(this.mDiscussionVMS, flags);
        dest.writeInt(this.sourceType);
    }

    protected EventWorkSheetCommentAdd(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mDiscussionVMS = in.readParcelable(DiscussionVM.class.getClassLoader());
        this.sourceType = in.readInt();
    }

    public static final Parcelable.Creator<EventWorkSheetCommentAdd> CREATOR = new Parcelable.Creator<EventWorkSheetCommentAdd>() {
        @Override
        public EventWorkSheetCommentAdd createFromParcel(Parcel source) {
            return new EventWorkSheetCommentAdd(source);
        }

        @Override
        public EventWorkSheetCommentAdd[] newArray(int size) {
            return new EventWorkSheetCommentAdd[size];
        }
    };

    /**
     * mClass must be non-null, since equals is called on it. The ids are compared with
     * TextUtils.equals, so two null ids count as a match.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
