/*
 * Carries a pair of image paths, an old one and a new one, and lets them cross a Parcel.
 * writeToParcel writes the two strings, and the Parcel constructor, reached through CREATOR, reads
 * them back.
 */
package com.lorbedor.presentation.ui.preview.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditImage implements Parcelable {
    public String mOldPath;
    public String mNewPath;

    public EventEditImage(String oldPath, String newPath) {
        this.mOldPath = oldPath;
        this.mNewPath = newPath;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, old path then new path, must match the read order in the Parcel
        // constructor, or the two values come back swapped.
        dest.writeString(this.mOldPath);
        dest.writeString(this.mNewPath);
    }

    protected EventEditImage(Parcel in) {
        this.mOldPath = in.readString();
        this.mNewPath = in.readString();
    }

    public static final Parcelable.Creator<EventEditImage> CREATOR = new Parcelable.Creator<EventEditImage>() {
        @Override
        public EventEditImage createFromParcel(Parcel source) {
            return new EventEditImage(source);
        }

        @Override
        public EventEditImage[] newArray(int size) {
            return new EventEditImage[size];
        }
    };
}
