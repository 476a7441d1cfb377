/*
 * Describes a person shown in a Gantt chart, with account id, full name and avatar from JSON, plus
 * type and hidden values that the five-argument constructor can set. Only the three strings are
 * carried in a Parcel: type and hidden are not written, so a copy rebuilt from a Parcel has 0 and
 * false.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FolderGanttCharge implements Parcelable {

    @SerializedName("accountId")
    public String accountId;
    @SerializedName("fullname")
    public String fullname;
    @SerializedName("avatar")
    public String avatar;
    public int type;
    public boolean hidden;

    public FolderGanttCharge(String accountId, String fullname, String avatar, int type, boolean hidden) {
        this.accountId = accountId;
        this.fullname = fullname;
        this.avatar = avatar;
        this.type = type;
        this.hidden = hidden;
    }

    public FolderGanttCharge() {
    }

    /**
     * Reads accountId, fullname and avatar in the order writeToParcel writes them.
     */
    protected FolderGanttCharge(Parcel in) {
        accountId = in.readString();
        fullname = in.readString();
        avatar = in.readString();
    }

    public static final Creator<FolderGanttCharge> CREATOR = new Creator<FolderGanttCharge>() {
        @Override
        public FolderGanttCharge createFromParcel(Parcel in) {
            return new FolderGanttCharge(in);
        }

        @Override
        public FolderGanttCharge[] newArray(int size) {
            return new FolderGanttCharge[size];
        }
    };

    @Override
    public String toString() {
        return "FolderGanttCharge{" +
                "accountId='" + accountId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(fullname);
        dest.writeString(avatar);
    }
}
