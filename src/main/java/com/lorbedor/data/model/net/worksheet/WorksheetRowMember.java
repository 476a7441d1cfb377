/*
 * A light row-member record with account id, full name and avatar, built directly from values or
 * rebuilt from a Parcel. The three strings are parcelled in declaration order and read back in
 * that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorksheetRowMember implements Parcelable{
    public String accountId;
    public String fullname;
    public String avatar;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
        dest.writeString(this.avatar);
    }
    /**
     * Leaves avatar null; it is still written to the parcel as a null string and reads back as
     * null.
     */
    public WorksheetRowMember(String accountId, String fullname) {
        this.accountId = accountId;
        this.fullname = fullname;
    }    public WorksheetRowMember(String accountId, String fullname, String avatar) {
        this.accountId = accountId;
        this.fullname = fullname;
        this.avatar = avatar;
    }

    public WorksheetRowMember() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; any change to one side must
     * be made on the other too.
     */
    protected WorksheetRowMember(Parcel in) {
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<WorksheetRowMember> CREATOR = new Parcelable.Creator<WorksheetRowMember>() {
        @Override
        public WorksheetRowMember createFromParcel(Parcel source) {
            return new WorksheetRowMember(source);
        }

        @Override
        public WorksheetRowMember[] newArray(int size) {
            return new WorksheetRowMember[size];
        }
    };
}
