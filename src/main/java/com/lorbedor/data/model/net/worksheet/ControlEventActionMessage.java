/*
 * Holds three strings that Gson reads from the keys cid, rcid and staticValue, offers getters and
 * setters for them, and carries them through parcels.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ControlEventActionMessage implements Parcelable {
    public static final Creator<ControlEventActionMessage> CREATOR = new Creator<ControlEventActionMessage>() {
        @Override
        public ControlEventActionMessage createFromParcel(Parcel in) {
            return new ControlEventActionMessage(in);
        }

        @Override
        public ControlEventActionMessage[] newArray(int size) {
            return new ControlEventActionMessage[size];
        }
    };
    @SerializedName("cid")
    private String mCid;
    @SerializedName("rcid")
    private String mRcid;
    @SerializedName("staticValue")
    private String mStaticValue;

    public ControlEventActionMessage() {
    }

    /**
     * Reads cid, rcid and staticValue in the order that writeToParcel writes them; since all three
     * are strings, a change in order on one side would not fail but would silently swap values
     * between fields.
     */
    protected ControlEventActionMessage(Parcel in) {
        mCid = in.readString();
        mRcid = in.readString();
        mStaticValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCid);
        dest.writeString(mRcid);
        dest.writeString(mStaticValue);
    }

    /**
     * Refills this instance from the parcel's current position with the same three-string layout,
     * so an existing object can be reused instead of creating a new one.
     */
    public void readFromParcel(Parcel source) {
        mCid = source.readString();
        mRcid = source.readString();
        mStaticValue = source.readString();
    }

    public String getCid() {
        return mCid;
    }

    public String getRcid() {
        return mRcid;
    }

    public String getStaticValue() {
        return mStaticValue;
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    public void setRcid(String rcid) {
        mRcid = rcid;
    }

    public void setStaticValue(String staticValue) {
        mStaticValue = staticValue;
    }
}
