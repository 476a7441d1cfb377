/*
 * Carries a chosen file path back to whichever screen asked for it. The event is tagged with a
 * requester class and id so that a listener can use check to tell whether the result is meant for
 * it. Being Parcelable, it can travel inside a Bundle or Intent.
 */
package com.lorbedor.presentation.ui.file.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FileSelectResultEvent implements Parcelable {
    public String mSelectedFilePath;
    public Class mClass;
    public String mId;
    /**
     * Not set by the public constructor, so it is false unless assigned directly; it survives
     * parceling as a single byte.
     */
    public boolean mIsOcrControl;

    public FileSelectResultEvent(String selectedFilePath, Class c, String id) {
        this.mSelectedFilePath = selectedFilePath;
        this.mClass = c;
        this.mId = id;
    }

    /**
     * Matches only when a requester class was set and equals c. The ids are compared with
     * TextUtils.equals, so two null ids also match; an event made with id null matches
     * check(sameClass, null).
     */
    public boolean check(Class c, String id) {
        return mClass != null && mClass.equals(c) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor.
        dest.writeString(this.mSelectedFilePath);
        // The Class is written as a Serializable, which java.lang.Class implements.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeByte(this.mIsOcrControl ? (byte) 1 : (byte) 0);
    }

    protected FileSelectResultEvent(Parcel in) {
        this.mSelectedFilePath = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        // Any nonzero byte reads back as true.
        this.mIsOcrControl = in.readByte() != 0;
    }

    public String getSelectedFilePath() {
        return mSelectedFilePath;
    }

    public static final Creator<FileSelectResultEvent> CREATOR = new Creator<FileSelectResultEvent>() {
        @Override
        public FileSelectResultEvent createFromParcel(Parcel source) {
            return new FileSelectResultEvent(source);
        }

        @Override
        public FileSelectResultEvent[] newArray(int size) {
            return new FileSelectResultEvent[size];
        }
    };
}
