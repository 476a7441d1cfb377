/*
 * Holds the metadata of one converted message file as Gson maps it from the hash, key, size, type
 * and url JSON fields, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor are a pair that must keep the same field order (url,
 * size, hash, type, key), because a Parcel is read back by position, not by name.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class ConvertedMsgFileEntity implements android.os.Parcelable {

    /**
     * hash : dQ0By121sA5YNxshnBbdqKEXOsqB
     * key : Fjw_AxcZA52huix4WmGHZCvDITYj9mmv.zip
     * size : 3240
     * type : 2
     */

    @SerializedName("hash")
    public String hash;
    @SerializedName("key")
    public String key;
    @SerializedName("size")
    public int size;
    @SerializedName("type")
    public int type;
    /**
     * Absent from the sample payload above; if the JSON has no url it stays null, and it is
     * written to and read from the Parcel as null.
     */
    @SerializedName("url")
    public String url;

    public ConvertedMsgFileEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.size);
        dest.writeString(this.hash);
        dest.writeInt(this.type);
        dest.writeString(this.key);
    }

    protected ConvertedMsgFileEntity(Parcel in) {
        this.url = in.readString();
        this.size = in.readInt();
        this.hash = in.readString();
        this.type = in.readInt();
        this.key = in.readString();
    }

    public static final Creator<ConvertedMsgFileEntity> CREATOR = new Creator<ConvertedMsgFileEntity>() {
        @Override
        public ConvertedMsgFileEntity createFromParcel(Parcel source) {
            return new ConvertedMsgFileEntity(source);
        }

        @Override
        public ConvertedMsgFileEntity[] newArray(int size) {
            return new ConvertedMsgFileEntity[size];
        }
    };
}
