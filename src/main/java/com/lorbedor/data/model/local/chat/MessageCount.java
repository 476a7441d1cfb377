/*
 * Carries two message tallies, normal and weak reminder, as a Parcelable; both ints are written
 * and read in the same order, and a new instance starts with both at zero.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageCount implements Parcelable {
    // 普通消息计数
    public int mNormalCount;
    // 弱提醒计数
    public int mWeakCount;

    public MessageCount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The normal count goes first and the constructor reads it first, so swapping either pair
        // of lines would silently swap the two counts.
        dest.writeInt(this.mNormalCount);
        dest.writeInt(this.mWeakCount);
    }

    protected MessageCount(Parcel in) {
        this.mNormalCount = in.readInt();
        this.mWeakCount = in.readInt();
    }

    public static final Creator<MessageCount> CREATOR = new Creator<MessageCount>() {
        @Override
        public MessageCount createFromParcel(Parcel source) {
            return new MessageCount(source);
        }

        @Override
        public MessageCount[] newArray(int size) {
            return new MessageCount[size];
        }
    };
}
