/*
 * Holds one control's id and value, under the JSON keys controlId and value, and carries both
 * strings through a Parcel in a fixed order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SocketEventControlRowEntity implements Parcelable {

    @SerializedName("controlId")
    public String mControlId;

    @SerializedName("value")
    public String mValue;

    public SocketEventControlRowEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these two strings back in this same order; either one may be
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.mValue);
    }

    protected SocketEventControlRowEntity(Parcel in) {
        this.mControlId = in.readString();
        this.mValue = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor; typed list and array reads rely on it.
     */
    public static final Parcelable.Creator<SocketEventControlRowEntity> CREATOR = new Parcelable.Creator<SocketEventControlRowEntity>() {
        @Override
        public SocketEventControlRowEntity createFromParcel(Parcel source) {
            return new SocketEventControlRowEntity(source);
        }

        @Override
        public SocketEventControlRowEntity[] newArray(int size) {
            return new SocketEventControlRowEntity[size];
        }
    };
}
