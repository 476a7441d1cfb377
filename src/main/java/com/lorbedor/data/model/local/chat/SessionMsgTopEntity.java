/*
 * Holds whether a session is pinned to the top and its time string, parsed from JSON by Gson under
 * the keys isTop and time, and passed between Android components through Parcel; writeToParcel and
 * the Parcel constructor must handle the two fields in the same order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionMsgTopEntity implements Parcelable {

    @SerializedName("isTop")
    public boolean isTop;
    @SerializedName("time")
    public String time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean writer used here, so the flag travels as byte 1 or 0.
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.time);
    }

    public SessionMsgTopEntity() {
    }

    /**
     * Building one with a time marks it as pinned; the no-argument form leaves isTop false.
     */
    public SessionMsgTopEntity(String time) {
        this.time = time;
        isTop = true;
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any nonzero byte counts as true.
     */
    protected SessionMsgTopEntity(Parcel in) {
        this.isTop = in.readByte() != 0;
        this.time = in.readString();
    }

    public static final Parcelable.Creator<SessionMsgTopEntity> CREATOR = new Parcelable.Creator<SessionMsgTopEntity>() {
        @Override
        public SessionMsgTopEntity createFromParcel(Parcel source) {
            return new SessionMsgTopEntity(source);
        }

        @Override
        public SessionMsgTopEntity[] newArray(int size) {
            return new SessionMsgTopEntity[size];
        }
    };
}
