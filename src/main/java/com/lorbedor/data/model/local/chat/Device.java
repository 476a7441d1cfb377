/*
 * Describes a device by its name, OS string, notify type and channel, mapped from JSON through the
 * Gson keys. It parcels the four values in declaration order, with the two strings and two ints
 * interleaved exactly as the Parcel constructor reads them.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Device implements Parcelable {

    @SerializedName("device")
    public String device;
    @SerializedName("notify_type")
    public int notifyType;
    @SerializedName("os")
    public String os;
    @SerializedName("channel")
    public int channel;

    public Device() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering any write here without the matching read in the constructor would shift the
        // int and string slots and misread every value after the change.
        dest.writeString(this.device);
        dest.writeInt(this.notifyType);
        dest.writeString(this.os);
        dest.writeInt(this.channel);
    }

    protected Device(Parcel in) {
        this.device = in.readString();
        this.notifyType = in.readInt();
        this.os = in.readString();
        this.channel = in.readInt();
    }

    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
