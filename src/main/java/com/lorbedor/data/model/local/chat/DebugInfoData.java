/*
 * Groups device, account and token details under the JSON keys Device, Account and TokenInfo and
 * passes them between components as one Parcelable. The three nested objects are written and read
 * as Parcelables in the order account, device, tokenInfo, which differs from the field declaration
 * order; only the write and read sequences have to match.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DebugInfoData implements Parcelable {

    @SerializedName("Device")
    public Device device;
    @SerializedName("Account")
    public Account account;
    @SerializedName("TokenInfo")
    public TokenInfo tokenInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    public DebugInfoData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the three may be null; the constructor then reads null back for that slot.
        dest.writeParcelable(this.account, flags);
        dest.writeParcelable(this.device, flags);
        dest.writeParcelable(this.tokenInfo, flags);
    }

    protected DebugInfoData(Parcel in) {
        this.account = in.readParcelable(Account.class.getClassLoader());
        this.device = in.readParcelable(Device.class.getClassLoader());
        this.tokenInfo = in.readParcelable(TokenInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DebugInfoData> CREATOR = new Parcelable.Creator<DebugInfoData>() {
        @Override
        public DebugInfoData createFromParcel(Parcel source) {
            return new DebugInfoData(source);
        }

        @Override
        public DebugInfoData[] newArray(int size) {
            return new DebugInfoData[size];
        }
    };
}
