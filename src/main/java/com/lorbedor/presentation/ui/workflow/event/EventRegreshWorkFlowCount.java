/*
 * Wraps a WorkFlowUnreadCount so it can be parceled as one nested Parcelable value.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

public class EventRegreshWorkFlowCount implements Parcelable {

    public EventRegreshWorkFlowCount(WorkFlowUnreadCount workFlowUnreadCount) {
        this.mWorkFlowUnreadCount = workFlowUnreadCount;
    }

    /**
     * Public and mutable; the constructor stores the reference it is given without copying it.
     */
    public WorkFlowUnreadCount mWorkFlowUnreadCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its contents, and a null
        // count is written as a null marker.
        dest.writeParcelable(this.mWorkFlowUnreadCount, flags);
    }

    protected EventRegreshWorkFlowCount(Parcel in) {
        // The class loader of WorkFlowUnreadCount is passed so the recorded class name can be
        // resolved when reading back.
        this.mWorkFlowUnreadCount = in.readParcelable(WorkFlowUnreadCount.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventRegreshWorkFlowCount> CREATOR = new Parcelable.Creator<EventRegreshWorkFlowCount>() {
        @Override
        public EventRegreshWorkFlowCount createFromParcel(Parcel source) {
            return new EventRegreshWorkFlowCount(source);
        }

        @Override
        public EventRegreshWorkFlowCount[] newArray(int size) {
            return new EventRegreshWorkFlowCount[size];
        }
    };
}
