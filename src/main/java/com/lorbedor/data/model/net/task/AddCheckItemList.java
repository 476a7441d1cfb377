/*
 * Holds the reply to adding checklist items: an overflow flag and a list of CheckItemList entries,
 * mapped by Gson and carried between components as a Parcelable. The Parcel constructor reads the
 * same two values in the order writeToParcel writes them.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddCheckItemList implements Parcelable {

    /**
     * overflow : false
     * items : [{"item_id":"7940b080-d517-11e9-ab92-cb0520dbadf8","status":false,"name":"1"}]
     */

    @SerializedName("overflow")
    public boolean overflow;
    @SerializedName("items")
    public ArrayList<CheckItemList> items;

    public AddCheckItemList() {
    }

    protected AddCheckItemList(Parcel in) {
        overflow = in.readByte() != 0;
        // Builds the list with CheckItemList.CREATOR, and a null list written by writeTypedList
        // comes back as null rather than empty.
        items = in.createTypedArrayList(CheckItemList.CREATOR);
    }

    public static final Creator<AddCheckItemList> CREATOR = new Creator<AddCheckItemList>() {
        @Override
        public AddCheckItemList createFromParcel(Parcel in) {
            return new AddCheckItemList(in);
        }

        @Override
        public AddCheckItemList[] newArray(int size) {
            return new AddCheckItemList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte, 1 or 0, which matches the readByte check on the way in.
        dest.writeByte((byte) (overflow ? 1 : 0));
        dest.writeTypedList(items);
    }
}
