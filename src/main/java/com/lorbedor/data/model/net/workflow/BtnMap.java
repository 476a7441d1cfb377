/*
 * Holds button labels that Gson reads from a JSON object whose keys are the numeric strings "4",
 * "5", "9" and "17", and parcels them in declaration order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BtnMap implements Parcelable {
    @SerializedName("4")
    public String mPassBtnName;
    @SerializedName("5")
    public String mRefuseBtnName;
    @SerializedName("9")
    public String mSubmitName;
    @SerializedName("17")
    public String mReturnBtnName;

    public static final Creator<BtnMap> CREATOR = new Creator<BtnMap>() {
        @Override
        public BtnMap createFromParcel(Parcel in) {
            return new BtnMap(in);
        }

        @Override
        public BtnMap[] newArray(int size) {
            return new BtnMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same four-string order as the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPassBtnName);
        dest.writeString(mRefuseBtnName);
        dest.writeString(mSubmitName);
        dest.writeString(mReturnBtnName);
    }

    public BtnMap() {
    }

    protected BtnMap(Parcel in) {
        mPassBtnName = in.readString();
        mRefuseBtnName = in.readString();
        mSubmitName = in.readString();
        mReturnBtnName = in.readString();
    }
}
