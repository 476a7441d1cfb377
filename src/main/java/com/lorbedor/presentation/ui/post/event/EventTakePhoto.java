/*
 * Packs a Class object and an OCR flag into a Parcelable event. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTakePhoto implements Parcelable {
    public Class mClass;
    public boolean mIsOcr;

    public EventTakePhoto(Class clazz, boolean isOcr) {
        mClass = clazz;
        mIsOcr = isOcr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        // The flag is stored as one byte, 1 for true and 0 for false; on read any non-zero byte
        // counts as true.
        dest.writeByte(this.mIsOcr ? (byte) 1 : (byte) 0);
    }

    public EventTakePhoto() {
    }

    protected EventTakePhoto(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mIsOcr = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventTakePhoto> CREATOR = new Parcelable.Creator<EventTakePhoto>() {
        @Override
        public EventTakePhoto createFromParcel(Parcel source) {
            return new EventTakePhoto(source);
        }

        @Override
        public EventTakePhoto[] newArray(int size) {
            return new EventTakePhoto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
