/*
 * Wraps one CustomPageShareEntity for passing through a Parcel. writeToParcel nests it with
 * writeParcelable, and both the Parcel constructor and readFromParcel read it back using that
 * class's loader.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;

public class EventPageShareChanged implements Parcelable {

    public CustomPageShareEntity mShareEntity;

    public EventPageShareChanged(CustomPageShareEntity shareEntity) {
        mShareEntity = shareEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mShareEntity, flags);
    }

    /**
     * Refills an existing instance instead of making a new one; the CREATOR path uses the Parcel
     * constructor, so both readers must change together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.mShareEntity = source.readParcelable(CustomPageShareEntity.class.getClassLoader());
    }

    protected EventPageShareChanged(Parcel in) {
        this.mShareEntity = in.readParcelable(CustomPageShareEntity.class.getClassLoader());
    }

    public static final Creator<EventPageShareChanged> CREATOR = new Creator<EventPageShareChanged>() {
        @Override
        public EventPageShareChanged createFromParcel(Parcel source) {
            return new EventPageShareChanged(source);
        }

        @Override
        public EventPageShareChanged[] newArray(int size) {
            return new EventPageShareChanged[size];
        }
    };
}
