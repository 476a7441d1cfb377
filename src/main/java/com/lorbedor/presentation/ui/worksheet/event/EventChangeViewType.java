/*
 * Carries a new view type number and a new view control string, addressed to a receiver by class
 * and id. The parcel holds the int, the control string, the class and the id, and they are read
 * back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventChangeViewType implements Parcelable {
    public int mNewType;
    public String mNewViewControl;
    public Class mClass;
    public String mId;

    public EventChangeViewType(int newType, String newViewControl, Class cl, String id) {
        mNewType = newType;
        mNewViewControl = newViewControl;
        mClass = cl;
        mId = id;
    }

    public boolean check(Class cl, String id) {
        // A null class never matches, so an event with no class is rejected by every check.
        if (mClass == null) return false;
        return mClass.equals(cl) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mNewType);
        // A null control string is written as null and read back as null. The type int comes back
        // unchanged, with no mapping done here.
        dest.writeString(this.mNewViewControl);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventChangeViewType(Parcel in) {
        this.mNewType = in.readInt();
        this.mNewViewControl = in.readString();
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventChangeViewType> CREATOR = new Parcelable.Creator<EventChangeViewType>() {
        @Override
        public EventChangeViewType createFromParcel(Parcel source) {
            return new EventChangeViewType(source);
        }

        @Override
        public EventChangeViewType[] newArray(int size) {
            return new EventChangeViewType[size];
        }
    };
}
