/*
 * Holds an id, an integer status, a value string and an error string bound to JSON keys, and
 * carries them through Android parcels. The status is stored as a raw int, and nothing in this
 * class limits its range. All three parcel routines use the order id, status, value, error, so any
 * change must be made in all of them together.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GenerateCodeValue implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("status")
    private int status;

    @SerializedName("value")
    private String value;

    @SerializedName("error")
    private String error;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The int sits between two strings, so reading it at any other position would shift every
        // later field; both readers keep it second.
        dest.writeInt(this.status);
        dest.writeString(this.value);
        dest.writeString(this.error);
    }

    /**
     * Fills an existing object instead of creating one, with the same four reads in the same order
     * as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.status = source.readInt();
        this.value = source.readString();
        this.error = source.readString();
    }

    public GenerateCodeValue() {
    }

    protected GenerateCodeValue(Parcel in) {
        this.id = in.readString();
        this.status = in.readInt();
        this.value = in.readString();
        this.error = in.readString();
    }

    public static final Parcelable.Creator<GenerateCodeValue> CREATOR = new Parcelable.Creator<GenerateCodeValue>() {
        @Override
        public GenerateCodeValue createFromParcel(Parcel source) {
            return new GenerateCodeValue(source);
        }

        @Override
        public GenerateCodeValue[] newArray(int size) {
            return new GenerateCodeValue[size];
        }
    };

    /**
     * Returns whatever string was parsed or parcelled, which may be null when no error was set.
     */
    public String getError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
