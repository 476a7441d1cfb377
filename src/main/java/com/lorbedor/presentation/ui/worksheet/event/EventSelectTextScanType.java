/*
 * Holds one int type value and passes it through an Android Parcel as a single writeInt and
 * readInt pair.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectTextScanType implements Parcelable {
    public int mCurrentType;

    public EventSelectTextScanType(int currentType) {
        this.mCurrentType = currentType;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mCurrentType);
    }

    /**
     * No-argument form leaves mCurrentType at the int default 0, which is what a reader then sees.
     */
    public EventSelectTextScanType() {
    }

    protected EventSelectTextScanType(Parcel in) {
        this.mCurrentType = in.readInt();
    }

    public static final Parcelable.Creator<EventSelectTextScanType> CREATOR = new Parcelable.Creator<EventSelectTextScanType>() {
        @Override
        public EventSelectTextScanType createFromParcel(Parcel source) {
            return new EventSelectTextScanType(source);
        }

        @Override
        public EventSelectTextScanType[] newArray(int size) {
            return new EventSelectTextScanType[size];
        }
    };
}
