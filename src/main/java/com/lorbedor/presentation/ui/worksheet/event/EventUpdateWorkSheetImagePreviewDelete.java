/*
 * Carries the info for an attachment and an event-bus id, so the attachment can be handled by
 * whoever listens on that bus id. The parcel holds the attachment info first, then the bus id, and
 * the Parcel constructor reads them back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class EventUpdateWorkSheetImagePreviewDelete implements Parcelable {

    public AttachmentUploadInfo mDeleteInfo;
    public String eventBusId;

    public EventUpdateWorkSheetImagePreviewDelete(String eventBusId, AttachmentUploadInfo AttachmentUploadInfo) {
        this.eventBusId = eventBusId;
        this.mDeleteInfo = AttachmentUploadInfo;
    }

    protected EventUpdateWorkSheetImagePreviewDelete(Parcel in) {
        // The AttachmentUploadInfo class loader rebuilds the nested Parcelable; a null info
        // round-trips as null.
        mDeleteInfo = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
        eventBusId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDeleteInfo, flags);
        dest.writeString(eventBusId);
    }

    public static final Creator<EventUpdateWorkSheetImagePreviewDelete> CREATOR = new Creator<EventUpdateWorkSheetImagePreviewDelete>() {
        @Override
        public EventUpdateWorkSheetImagePreviewDelete createFromParcel(Parcel in) {
            return new EventUpdateWorkSheetImagePreviewDelete(in);
        }

        @Override
        public EventUpdateWorkSheetImagePreviewDelete[] newArray(int size) {
            return new EventUpdateWorkSheetImagePreviewDelete[size];
        }
    };

}
