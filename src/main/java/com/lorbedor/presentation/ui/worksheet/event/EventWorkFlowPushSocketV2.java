/*
 * Event object that carries a workflow push payload, tagged with an event bus id and a custom page
 * id so a receiver can tell whether the event is meant for it. Receivers call checkEventBusId with
 * their own id before they act on the payload.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkFlowPushEntity;

public class EventWorkFlowPushSocketV2 implements Parcelable {

    private String mEventBusId;
    public String mCustomPageUniqueId;

    /**
     * Calls equals on the argument, so eventBusId must not be null. If the stored id is null, any
     * non-null argument gives false.
     */
    public boolean checkEventBusId(String eventBusId) {
        return eventBusId.equals(mEventBusId);
    }

    public WorkFlowPushEntity mPushData;

    public EventWorkFlowPushSocketV2 (WorkFlowPushEntity pushData, String eventBusId, String customPageUniqueId) {
        mPushData = pushData;
        mEventBusId = eventBusId;
        mCustomPageUniqueId = customPageUniqueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back this same single field, so the write and read sides
        // must stay in step.
        dest.writeParcelable(this.mPushData, flags);
    }

    protected EventWorkFlowPushSocketV2(Parcel in) {
        // The entity's class loader is passed so the framework can build the nested Parcelable
        // when it is read back.
        this.mPushData = in.readParcelable(WorkFlowPushEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventWorkFlowPushSocketV2> CREATOR = new Parcelable.Creator<EventWorkFlowPushSocketV2>() {
        public EventWorkFlowPushSocketV2 createFromParcel(Parcel source) {
            return new EventWorkFlowPushSocketV2(source);
        }

        public EventWorkFlowPushSocketV2[] newArray(int size) {
            return new EventWorkFlowPushSocketV2[size];
        }
    };
}
