/*
 * Carries a single view id string in an event that can be written to an Android Parcel and rebuilt
 * from it.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchDeleteRowSuccessEvent implements Parcelable {

    /**
     * Left null by the no-argument constructor. writeString and readString carry a null value
     * through the parcel as null.
     */
    public String viewId;

    public BatchDeleteRowSuccessEvent(){

    }

    public BatchDeleteRowSuccessEvent(String viewId) {
        this.viewId = viewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
    }

    protected BatchDeleteRowSuccessEvent(Parcel in) {
        // Reads the one string that writeToParcel wrote. Any field added later must be written and
        // read at the same position.
        this.viewId = in.readString();
    }

    public static final Parcelable.Creator<BatchDeleteRowSuccessEvent> CREATOR = new Parcelable.Creator<BatchDeleteRowSuccessEvent>() {
        @Override
        public BatchDeleteRowSuccessEvent createFromParcel(Parcel source) {
            return new BatchDeleteRowSuccessEvent(source);
        }

        @Override
        public BatchDeleteRowSuccessEvent[] newArray(int size) {
            return new BatchDeleteRowSuccessEvent[size];
        }
    };
}
