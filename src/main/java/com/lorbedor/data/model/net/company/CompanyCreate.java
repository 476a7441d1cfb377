/*
 * Holds three URLs returned when a company is created. Gson fills them, and the class passes
 * between components as a Parcelable whose write and read order must match.
 */
package com.lorbedor.data.model.net.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyCreate implements Parcelable {

    /**
     * The field is named createUrl, but Gson fills it from the return_url key, so JSON payloads
     * must use that key.
     */
    @SerializedName("return_url")
    public String createUrl;

    @SerializedName("callback_url")
    public String callbackUrl;

    @SerializedName("finish_url")
    public String finishUrl;

    public CompanyCreate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createUrl);
        dest.writeString(this.callbackUrl);
        dest.writeString(this.finishUrl);
    }

    protected CompanyCreate(Parcel in) {
        this.createUrl = in.readString();
        this.callbackUrl = in.readString();
        this.finishUrl = in.readString();
    }

    public static final Creator<CompanyCreate> CREATOR = new Creator<CompanyCreate>() {
        @Override
        public CompanyCreate createFromParcel(Parcel source) {
            return new CompanyCreate(source);
        }

        @Override
        public CompanyCreate[] newArray(int size) {
            return new CompanyCreate[size];
        }
    };

    @Override
    public String toString() {
        // Lists the fields in an order that differs from the Parcel layout and has no tie to it.
        return "CompanyCreate{" +
                "callbackUrl='" + callbackUrl + '\'' +
                ", createUrl='" + createUrl + '\'' +
                ", finishUrl='" + finishUrl + '\'' +
                '}';
    }
}
