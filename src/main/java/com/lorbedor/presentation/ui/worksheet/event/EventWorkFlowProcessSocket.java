/*
 * Wraps one WorkFlowProcessSocket for delivery as an event or through a Parcel, where it is the
 * single nested Parcelable field.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;

public class EventWorkFlowProcessSocket implements Parcelable {

    public WorkFlowProcessSocket mSocketData;

    public EventWorkFlowProcessSocket(WorkFlowProcessSocket socketData) {
        this.mSocketData = socketData;
    }

    protected EventWorkFlowProcessSocket(Parcel in) {
        // The WorkFlowProcessSocket class loader lets the parcel rebuild the payload's type; null
        // round-trips as null.
        mSocketData = in.readParcelable(WorkFlowProcessSocket.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSocketData, flags);
    }

    public static final Creator<EventWorkFlowProcessSocket> CREATOR = new Creator<EventWorkFlowProcessSocket>() {
        @Override
        public EventWorkFlowProcessSocket createFromParcel(Parcel in) {
            return new EventWorkFlowProcessSocket(in);
        }

        @Override
        public EventWorkFlowProcessSocket[] newArray(int size) {
            return new EventWorkFlowProcessSocket[size];
        }
    };
}
