/*
 * Carries a list of AppSection items and an app id as a Parcelable, so the pair can be sent
 * through a Parcel. The list goes first and the id second, and both the write and the read must
 * keep that order.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppSection;

import java.util.ArrayList;

public class EventUpdateWorkSheetShowhideStatus implements Parcelable {
    public ArrayList<AppSection> mNewDataList;
    public String appId;

    public EventUpdateWorkSheetShowhideStatus(ArrayList<AppSection> mNewDataList, String appId) {
        this.mNewDataList = mNewDataList;
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records the list size, or a null marker, and then each element.
        // createTypedArrayList needs that layout to rebuild the list with AppSection.CREATOR.
        dest.writeTypedList(this.mNewDataList);
        dest.writeString(this.appId);
    }

    protected EventUpdateWorkSheetShowhideStatus(Parcel in) {
        this.mNewDataList = in.createTypedArrayList(AppSection.CREATOR);
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EventUpdateWorkSheetShowhideStatus> CREATOR = new Parcelable.Creator<EventUpdateWorkSheetShowhideStatus>() {
        @Override
        public EventUpdateWorkSheetShowhideStatus createFromParcel(Parcel source) {
            return new EventUpdateWorkSheetShowhideStatus(source);
        }

        @Override
        public EventUpdateWorkSheetShowhideStatus[] newArray(int size) {
            return new EventUpdateWorkSheetShowhideStatus[size];
        }
    };
}
