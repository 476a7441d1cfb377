/*
 * Carries a single name string through an Android Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventShowRelevanceSucc implements Parcelable {

    public String mName;

    public EventShowRelevanceSucc(String name) {
        mName = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name is written as null and read back as null.
        dest.writeString(this.mName);
    }

    /**
     * Overwrites mName on an existing instance with the next string in the parcel, reading exactly
     * what writeToParcel wrote; the protected constructor does the same for a new instance.
     */
    public void readFromParcel(Parcel source) {
        this.mName = source.readString();
    }

    protected EventShowRelevanceSucc(Parcel in) {
        this.mName = in.readString();
    }

    public static final Creator<EventShowRelevanceSucc> CREATOR = new Creator<EventShowRelevanceSucc>() {
        @Override
        public EventShowRelevanceSucc createFromParcel(Parcel source) {
            return new EventShowRelevanceSucc(source);
        }

        @Override
        public EventShowRelevanceSucc[] newArray(int size) {
            return new EventShowRelevanceSucc[size];
        }
    };
}
