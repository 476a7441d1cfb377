/*
 * Extends Contact with the is_subordinate flag from JSON. The flag is parceled after Contact's own
 * fields, so the parent's writeToParcel and Parcel constructor keep their layout and this class
 * adds one byte at the end.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class TaskWorkingMember extends Contact implements Parcelable{

    @SerializedName("is_subordinate")
    public boolean isSubordinate;
    public TaskWorkingMember(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isSubordinate ? (byte) 1 : (byte) 0);
    }

    protected TaskWorkingMember(Parcel in) {
        super(in);
        this.isSubordinate = in.readByte() != 0;
    }

    /**
     * Because this class declares its own CREATOR, unparceling through TaskWorkingMember.CREATOR
     * gives this subclass with the flag, not a plain Contact.
     */
    public static final Creator<TaskWorkingMember> CREATOR = new Creator<TaskWorkingMember>() {
        @Override
        public TaskWorkingMember createFromParcel(Parcel source) {
            return new TaskWorkingMember(source);
        }

        @Override
        public TaskWorkingMember[] newArray(int size) {
            return new TaskWorkingMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
