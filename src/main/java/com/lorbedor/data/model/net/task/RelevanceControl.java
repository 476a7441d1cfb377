/*
 * Represents one related item, all mapped from JSON by Gson: its kind as a RelevanceType code,
 * identifiers, owner account data, display name, two extra strings, a link and a project id.
 * isDeleted derives a state from the owner and name fields. The Parcel code writes and reads the
 * int type followed by ten strings in one fixed order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RelevanceControl implements Parcelable {
    /**
     * Eight source-only int codes from 0 to 7; type is a plain int, so values outside this range
     * pass through parsing and parceling unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceType {
        int ALL = 0;
        int TASK = 1;
        int PROJECT = 2;
        int SCHEDULE = 3;
        int KNOWLEDGE = 4;
        int APPROVALLIST = 5;
        int WORKSHEET = 6;
        int REPEAT_SCHEDULE = 7;
    }

    @SerializedName("type")
    public int type;

    @SerializedName("sid")
    public String sid;

    @SerializedName("sidext")
    public String sidext;

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("fullname")
    public String fullname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("name")
    public String name;

    @SerializedName("ext1")
    public String ext1;

    @SerializedName("ext2")
    public String ext2;

    @SerializedName("link")
    public String link;

    @SerializedName("projectId")
    public String projectId;

    public RelevanceControl() {

    }

    /**
     * Sets every field except projectId, which stays null unless assigned afterwards.
     */
    public RelevanceControl(int type, String sid, String sidext, String accountId,
            String fullname, String avatar, String name, String ext1, String ext2, String link) {
        this.type = type;
        this.sid = sid;
        this.sidext = sidext;
        this.accountId = accountId;
        this.fullname = fullname;
        this.avatar = avatar;
        this.name = name;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.link = link;
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so the item counts as deleted only when
     * both accountId and name are missing. For example, accountId null with name "" gives true,
     * while a name of "Plan" alone gives false.
     */
    public boolean isDeleted() {
        return TextUtils.isEmpty(accountId) && TextUtils.isEmpty(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int comes first and projectId last; the Parcel constructor below reads in this exact
        // order.
        dest.writeInt(this.type);
        dest.writeString(this.sid);
        dest.writeString(this.sidext);
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.ext1);
        dest.writeString(this.ext2);
        dest.writeString(this.link);
        dest.writeString(this.projectId);
    }

    protected RelevanceControl(Parcel in) {
        this.type = in.readInt();
        this.sid = in.readString();
        this.sidext = in.readString();
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.ext1 = in.readString();
        this.ext2 = in.readString();
        this.link = in.readString();
        this.projectId = in.readString();
    }

    public static final Parcelable.Creator<RelevanceControl> CREATOR = new Parcelable.Creator<RelevanceControl>() {
        @Override
        public RelevanceControl createFromParcel(Parcel source) {
            return new RelevanceControl(source);
        }

        @Override
        public RelevanceControl[] newArray(int size) {
            return new RelevanceControl[size];
        }
    };
}
