/*
 * Parcelable event tagged with a class and an id, so that only the receiver that matches through
 * check acts on it.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventCancelScanInput implements Parcelable {
    public Class mClass;
    public String mId;

    public EventCancelScanInput(Class cl, String id) {
        mClass = cl;
        mId = id;
    }

    public boolean check(Class cl, String id) {
        // TextUtils.equals treats two null ids as a match and two different non-null ids as no
        // match.
        return mClass.equals(cl) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Class object is Serializable, so it is written with Java serialization and cast back
        // when read. The class must be loadable on the reading side.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventCancelScanInput(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventCancelScanInput> CREATOR = new Parcelable.Creator<EventCancelScanInput>() {
        @Override
        public EventCancelScanInput createFromParcel(Parcel source) {
            return new EventCancelScanInput(source);
        }

        @Override
        public EventCancelScanInput[] newArray(int size) {
            return new EventCancelScanInput[size];
        }
    };
}
