/*
 * Models one saved worksheet filter: its id, name, owning worksheet, personal or public type,
 * creator and the ordered WorkSheetFilterItem conditions. It is read from JSON and passed between
 * components as a Parcelable. Equality and hashing rest on filterId alone.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetFilterList implements Parcelable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetFilterType {
        int PERSONAL = 1;
        int PUBLIC = 2;
    }

    @SerializedName("filterId")
    public String filterId;
    public boolean isSelected;
    @SerializedName("name")
    public String name;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("type")
    public int type;
    @SerializedName("createAccountId")
    public String createAccountId;
    @SerializedName("items")
    public ArrayList<WorkSheetFilterItem> items;

    public WorkSheetFilterList() {

    }

    /**
     * Two lists are equal when their filterId strings match. A list without a filterId equals
     * only itself, and false is returned when obj is null or not a WorkSheetFilterList.
     * hashCode is overridden to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkSheetFilterList)) {
            return false;
        }
        WorkSheetFilterList other = (WorkSheetFilterList) obj;
        return filterId != null && filterId.equals(other.filterId);
    }

    /**
     * Falls back to identity hashing when filterId is null, which matches equals. Two id-less
     * lists with the same content therefore stay distinct entries in a HashSet.
     */
    @Override
    public int hashCode() {
        return filterId != null ? filterId.hashCode() : super.hashCode();
    }

    /**
     * Must mirror the Parcel constructor's order. Each entry in items is written as a typed list
     * and rebuilt through WorkSheetFilterItem.CREATOR, with isSelected as the final byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterId);
        dest.writeString(name);
        dest.writeString(worksheetId);
        dest.writeInt(type);
        dest.writeString(createAccountId);
        dest.writeTypedList(items);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetFilterList(Parcel in) {
        this.filterId = in.readString();
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.type = in.readInt();
        this.createAccountId = in.readString();
        this.items = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WorkSheetFilterList> CREATOR = new Parcelable.Creator<WorkSheetFilterList>() {
        @Override
        public WorkSheetFilterList createFromParcel(Parcel source) {
            return new WorkSheetFilterList(source);
        }

        @Override
        public WorkSheetFilterList[] newArray(int size) {
            return new WorkSheetFilterList[size];
        }
    };
}
