/*
 * Email verification record read from JSON by Gson, whose SerializedName keys are capitalised
 * differently from the Java fields, and passed between components as a Parcelable through CREATOR
 * and the parcel constructor.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmailVerfyData implements Parcelable {
    @SerializedName("AutoId")
    public int autoId;
    @SerializedName("Email")
    public String email;
    @SerializedName("IsVerify")
    public boolean isverify;
    @SerializedName("CreateTime")
    public String createtime;
    @SerializedName("AccountId")
    public String accountid;
    @SerializedName("ProjectId")
    public String projectid;
    @SerializedName("UserId")
    public String userid;
    @SerializedName("State")
    public String state;
    @SerializedName("IsMustFillEmail")
    public boolean ismustfillemail;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the parcel constructor exactly. Both booleans travel as
        // single bytes, 1 for true and 0 for false.
        dest.writeInt(this.autoId);
        dest.writeString(this.email);
        dest.writeByte(this.isverify ? (byte) 1 : (byte) 0);
        dest.writeString(this.createtime);
        dest.writeString(this.accountid);
        dest.writeString(this.projectid);
        dest.writeString(this.userid);
        dest.writeString(this.state);
        dest.writeByte(this.ismustfillemail ? (byte) 1 : (byte) 0);
    }

    public EmailVerfyData() {
    }

    protected EmailVerfyData(Parcel in) {
        this.autoId = in.readInt();
        this.email = in.readString();
        // Any nonzero byte reads back as true.
        this.isverify = in.readByte() != 0;
        this.createtime = in.readString();
        this.accountid = in.readString();
        this.projectid = in.readString();
        this.userid = in.readString();
        this.state = in.readString();
        this.ismustfillemail = in.readByte() != 0;
    }

    /**
     * Rebuilds each instance through the protected parcel constructor, which reads the fields in
     * writeToParcel's order.
     */
    public static final Parcelable.Creator<EmailVerfyData> CREATOR = new Parcelable.Creator<EmailVerfyData>() {
        @Override
        public EmailVerfyData createFromParcel(Parcel source) {
            return new EmailVerfyData(source);
        }

        @Override
        public EmailVerfyData[] newArray(int size) {
            return new EmailVerfyData[size];
        }
    };
}
