/*
 * Models one page of members in a role as Gson reads it from JSON: the page index, the total
 * count, the role id and name, and the members under the "list" key. As a Parcelable it writes the
 * two ints, the two strings and the typed Contact list in one order. The Parcel constructor reads
 * them back in that order and uses Contact.CREATOR to rebuild each list entry.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class WorkSheetMember implements Parcelable {
    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("allCount")
    public int allCount;
    @SerializedName("roleId")
    public String roleId;
    @SerializedName("roleName")
    public String roleName;
    /**
     * Stays null when the JSON lacks "list"; writeTypedList records a null list, so
     * createTypedArrayList gives null back rather than an empty list.
     */
    @SerializedName("list")
    public ArrayList<Contact> members;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.allCount);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeTypedList(this.members);
    }

    public WorkSheetMember() {
    }

    protected WorkSheetMember(Parcel in) {
        this.pageIndex = in.readInt();
        this.allCount = in.readInt();
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.members = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetMember> CREATOR = new Parcelable.Creator<WorkSheetMember>() {
        @Override
        public WorkSheetMember createFromParcel(Parcel source) {
            return new WorkSheetMember(source);
        }

        @Override
        public WorkSheetMember[] newArray(int size) {
            return new WorkSheetMember[size];
        }
    };
}
