/*
 * Carries a new list of strings and an id, and can be flattened into a Parcel and rebuilt from it.
 * Unlike the other events here it has no class field and no check method, so a receiver can only
 * match on mId.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventRefreshRecordCamerList implements Parcelable {

    /**
     * Starts empty so the no-argument constructor yields a usable list; the two-argument
     * constructor replaces it and may set it to null.
     */
    public ArrayList<String> mNewList = new ArrayList<>();
    public String mId;

    public EventRefreshRecordCamerList() {
    }

    public EventRefreshRecordCamerList(ArrayList<String> cameraList, String id) {
        mNewList = cameraList;
        mId = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first, then the id; the Parcel constructor must read them in this
        // same order.
        dest.writeStringList(this.mNewList);
        dest.writeString(this.mId);
    }

    public static final Creator<EventRefreshRecordCamerList> CREATOR = new Creator<EventRefreshRecordCamerList>() {
        @Override
        public EventRefreshRecordCamerList createFromParcel(Parcel source) {
            return new EventRefreshRecordCamerList(source);
        }

        @Override
        public EventRefreshRecordCamerList[] newArray(int size) {
            return new EventRefreshRecordCamerList[size];
        }
    };

    protected EventRefreshRecordCamerList(Parcel in) {
        // createStringArrayList returns null when a null list was written, so mNewList can be null
        // after a round trip.
        this.mNewList = in.createStringArrayList();
        this.mId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
