/*
 * Carries a WorkFlowPushEntity together with an event-bus id and a custom page id; a receiver
 * calls checkEventBusId to see whether the event is meant for its bus. The parcel layout holds
 * only the push entity. An instance rebuilt by the Parcel constructor therefore has null bus and
 * page ids, and checkEventBusId on it returns false for any non-null argument.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowPushEntity;

public class EventWorkFlowPushSocket implements Parcelable {

    public WorkFlowPushEntity mPushData;
    public String mCustomPageUniqueId;
    private String mEventBusId;

    public boolean checkEventBusId(String eventBusId) {
        // equals is called on the argument, so it must not be null; a null stored id simply gives
        // false.
        return eventBusId.equals(mEventBusId);
    }

    public EventWorkFlowPushSocket(WorkFlowPushEntity pushData, String eventBusId, String customPageUniqueId) {
        this.mPushData = pushData;
        this.mEventBusId = eventBusId;
        this.mCustomPageUniqueId = customPageUniqueId;
    }

    protected EventWorkFlowPushSocket(Parcel in) {
        mPushData = in.readParcelable(WorkFlowPushEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mPushData, flags);
    }

    public static final Creator<EventWorkFlowPushSocket> CREATOR = new Creator<EventWorkFlowPushSocket>() {
        @Override
        public EventWorkFlowPushSocket createFromParcel(Parcel in) {
            return new EventWorkFlowPushSocket(in);
        }

        @Override
        public EventWorkFlowPushSocket[] newArray(int size) {
            return new EventWorkFlowPushSocket[size];
        }
    };
}
