/*
 * Carries one work identifier string and implements Parcelable by writing and reading just that
 * string.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRefreshWorkFlowTodoCount implements Parcelable {

    public String workId;

    public EventRefreshWorkFlowTodoCount(String workId) {
        this.workId = workId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workId);
    }

    protected EventRefreshWorkFlowTodoCount(Parcel in) {
        // The string must be read from the same position it was written, which here is the first
        // and only item in the parcel.
        this.workId = in.readString();
    }

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<EventRefreshWorkFlowTodoCount> CREATOR = new Parcelable.Creator<EventRefreshWorkFlowTodoCount>() {
        @Override
        public EventRefreshWorkFlowTodoCount createFromParcel(Parcel source) {
            return new EventRefreshWorkFlowTodoCount(source);
        }

        @Override
        public EventRefreshWorkFlowTodoCount[] newArray(int size) {
            return new EventRefreshWorkFlowTodoCount[size];
        }
    };
}
