/*
 * Push payload with a type code, an entity id and a url. Gson fills it from the JSON keys type,
 * entityid and url. Parcelable lets it be put into intents and bundles.
 */
package com.lorbedor.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushResult implements Parcelable {
    @SerializedName(value = "type")
    public int type;
    @SerializedName(value = "entityid")
    public String entityid;
    @SerializedName(value = "url")
    public String url;

    public PushResult() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them (int, then two strings), or the
     * values shift.
     */
    protected PushResult(Parcel in) {
        type = in.readInt();
        entityid = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(entityid);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PushResult> CREATOR = new Creator<PushResult>() {
        @Override
        public PushResult createFromParcel(Parcel in) {
            return new PushResult(in);
        }

        @Override
        public PushResult[] newArray(int size) {
            return new PushResult[size];
        }
    };


}
