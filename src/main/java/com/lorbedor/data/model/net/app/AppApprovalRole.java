/*
 * Describes one approval record for an app, with an id, remark, creation time, the account
 * involved and a status drawn from the Status constants. It is filled by Gson and passed as a
 * Parcelable, with the account nested as its own Parcelable through AppRole.AppRoleMember.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppApprovalRole implements Parcelable {
    @SerializedName("id")
    public String mId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("status")
    public int status;
    @SerializedName("remark")
    public String remark;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("accountInfo")
    public AppRole.AppRoleMember accountInfo;

    public AppApprovalRole() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.appId);
        // status is parceled as a plain int; the values it is meant to hold are those listed in
        // Status.
        dest.writeInt(this.status);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
        // The nested account goes last. readParcelable with AppRole.AppRoleMember's class loader
        // rebuilds it, or gives null if null was written.
        dest.writeParcelable(this.accountInfo, flags);
    }

    protected AppApprovalRole(Parcel in) {
        this.mId = in.readString();
        this.appId = in.readString();
        this.status = in.readInt();
        this.remark = in.readString();
        this.createTime = in.readString();
        this.accountInfo = in.readParcelable(AppRole.AppRoleMember.class.getClassLoader());
    }

    public static final Creator<AppApprovalRole> CREATOR = new Creator<AppApprovalRole>() {
        @Override
        public AppApprovalRole createFromParcel(Parcel source) {
            return new AppApprovalRole(source);
        }

        @Override
        public AppApprovalRole[] newArray(int size) {
            return new AppApprovalRole[size];
        }
    };

    /**
     * Source-only int constants for status: Approvaling is 1, Accept 2, Refuse 3. The annotation
     * is dropped after compiling, so it only documents which ints belong in status.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Approvaling = 1;
        int Accept = 2;
        int Refuse = 3;
    }
}
