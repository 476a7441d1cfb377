/*
 * Reports a renamed attachment, tagged with an event-bus id and the mApiEditName flag, for posting
 * as an event or sending through a Parcel. The parcel holds the flag, then the attachment info,
 * then the bus id. The Parcel constructor and readFromParcel read in that same order, so a field
 * added to any one of the three methods must be added to the other two.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class EventUpdateWorkSheetFileChangeName implements Parcelable {

    /**
     * Holds the AttachmentUploadInfo passed to the constructor.
     */
    public AttachmentUploadInfo mDeleteInfo;
    public String eventBusId;
    public boolean mApiEditName;

    public EventUpdateWorkSheetFileChangeName(String eventBusId, AttachmentUploadInfo AttachmentUploadInfo, boolean mApiEditName) {
        this.eventBusId = eventBusId;
        this.mDeleteInfo = AttachmentUploadInfo;
        this.mApiEditName = mApiEditName;
    }

    protected EventUpdateWorkSheetFileChangeName(Parcel in) {
        // The flag is stored as one byte, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        mApiEditName = in.readByte() != 0;
        mDeleteInfo = in.readParcelable(AttachmentUploadInfo.class.getClassLoader());
        eventBusId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mApiEditName ? 1 : 0));
        dest.writeParcelable(mDeleteInfo, flags);
        dest.writeString(eventBusId);
    }

    public static final Creator<EventUpdateWorkSheetFileChangeName> CREATOR = new Creator<EventUpdateWorkSheetFileChangeName>() {
        @Override
        public EventUpdateWorkSheetFileChangeName createFromParcel(Parcel in) {
            return new EventUpdateWorkSheetFileChangeName(in);
        }

        @Override
        public EventUpdateWorkSheetFileChangeName[] newArray(int size) {
            return new EventUpdateWorkSheetFileChangeName[size];
        }
    };

    /**
     * Refills this instance in place; the read order must match writeToParcel exactly or later
     * fields get the wrong bytes.
     */
    public void readFromParcel(Parcel source) {
        mApiEditName = source.readByte() != 0;
        mDeleteInfo = source.readParcelable(AttachmentUploadInfo.class.getClassLoader());
        eventBusId = source.readString();
    }
}
