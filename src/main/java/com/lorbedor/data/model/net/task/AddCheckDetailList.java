/*
 * Holds the reply to adding a checklist: an overflow flag plus the created CheckDetailList, filled
 * by Gson from JSON keys and passed between Android components as a Parcelable. The Parcel
 * constructor must read overflow and then checklist, in exactly the order writeToParcel writes
 * them.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddCheckDetailList implements Parcelable {

    /**
     * overflow : false
     * checklist : {"checklist_id":"202364815757660160","name":"bviyt","items":[]}
     */

    @SerializedName("overflow")
    public boolean overflow;
    /**
     * checklist_id : 202364815757660160
     * name : bviyt
     * items : []
     */

    @SerializedName("checklist")
    public CheckDetailList checklist;

    /**
     * Reads the fields in the order writeToParcel wrote them, and the boolean comes back from a
     * single byte where nonzero means true.
     */
    protected AddCheckDetailList(Parcel in) {
        overflow = in.readByte() != 0;
        checklist = in.readParcelable(CheckDetailList.class.getClassLoader());
    }

    public AddCheckDetailList() {
    }

    public static final Creator<AddCheckDetailList> CREATOR = new Creator<AddCheckDetailList>() {
        @Override
        public AddCheckDetailList createFromParcel(Parcel in) {
            return new AddCheckDetailList(in);
        }

        @Override
        public AddCheckDetailList[] newArray(int size) {
            return new AddCheckDetailList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (overflow ? 1 : 0));
        // The nested checklist is written together with its class name, which is why the reader
        // passes CheckDetailList's class loader.
        dest.writeParcelable(checklist, flags);
    }
}
