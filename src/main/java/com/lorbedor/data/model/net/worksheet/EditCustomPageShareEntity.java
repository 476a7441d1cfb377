/*
 * Wraps a page share entity, read from the appEntityShare key, together with a boolean flag, so an
 * edit result can be parsed by Gson and passed in a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EditCustomPageShareEntity implements  Parcelable{
    @SerializedName("appEntityShare")
    public CustomPageShareEntity mCustomPageShareEntity;

    @SerializedName("flag")
    public boolean flag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCustomPageShareEntity, flags);
        // The Parcel holds the boolean as one byte, 1 for true and 0 for false; readers treat any
        // nonzero byte as true.
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        // The nested entity is read with its class's loader after being written by
        // writeParcelable, and it comes back null if it was null.
        this.mCustomPageShareEntity = source.readParcelable(CustomPageShareEntity.class.getClassLoader());
        this.flag = source.readByte() != 0;
    }

    public EditCustomPageShareEntity() {
    }

    protected EditCustomPageShareEntity(Parcel in) {
        this.mCustomPageShareEntity = in.readParcelable(CustomPageShareEntity.class.getClassLoader());
        this.flag = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EditCustomPageShareEntity> CREATOR = new Parcelable.Creator<EditCustomPageShareEntity>() {
        @Override
        public EditCustomPageShareEntity createFromParcel(Parcel source) {
            return new EditCustomPageShareEntity(source);
        }

        @Override
        public EditCustomPageShareEntity[] newArray(int size) {
            return new EditCustomPageShareEntity[size];
        }
    };
}
