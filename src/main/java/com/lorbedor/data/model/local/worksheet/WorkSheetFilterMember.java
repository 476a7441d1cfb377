/*
 * Holds one filter choice for a worksheet, either a contact or a department, that Gson fills from
 * JSON and Android passes between components as a Parcelable. writeToParcel writes the three
 * strings in a fixed order, and the Parcel constructor reads them back in that same order when
 * CREATOR builds an instance on the receiving side.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetFilterMember implements Parcelable {
    /**
     * The alternate key lets this field take "departmentId" when the JSON has no "id", so
     * department entries share this type with contacts.
     */
    @SerializedName(value = "id", alternate = {"departmentId"})
    public String contactId;

    @SerializedName(value = "name", alternate = {"departmentName"})
    public String name;

    @SerializedName(value = "avatar")
    public String avatar;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contactId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
    }

    public WorkSheetFilterMember() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one without the other shifts every
     * later value.
     */
    protected WorkSheetFilterMember(Parcel in) {
        this.contactId = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetFilterMember> CREATOR = new Parcelable.Creator<WorkSheetFilterMember>() {
        @Override
        public WorkSheetFilterMember createFromParcel(Parcel source) {
            return new WorkSheetFilterMember(source);
        }

        @Override
        public WorkSheetFilterMember[] newArray(int size) {
            return new WorkSheetFilterMember[size];
        }
    };
}
