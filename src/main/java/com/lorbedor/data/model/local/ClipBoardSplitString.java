/*
 * Wraps one piece of a split string together with a selection flag and carries both through
 * Android Parcels. writeToParcel sends the string and then the flag as a byte, and the Parcel
 * constructor reads them back in that order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipBoardSplitString implements Parcelable {
    public String mSplitString;
    /**
     * Starts unselected with both public constructors; only the Parcel constructor can restore
     * true.
     */
    public boolean mIsSelected = false;

    public ClipBoardSplitString() {
    }

    public ClipBoardSplitString(String splitString) {
        mSplitString = splitString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSplitString);
        dest.writeByte(mIsSelected ? (byte) 1 : (byte) 0);
    }


    protected ClipBoardSplitString(Parcel in) {
        this.mSplitString = in.readString();
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Creator<ClipBoardSplitString> CREATOR = new Creator<ClipBoardSplitString>() {
        @Override
        public ClipBoardSplitString createFromParcel(Parcel source) {
            return new ClipBoardSplitString(source);
        }

        @Override
        public ClipBoardSplitString[] newArray(int size) {
            return new ClipBoardSplitString[size];
        }
    };
}
