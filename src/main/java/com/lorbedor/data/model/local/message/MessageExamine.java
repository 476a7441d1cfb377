/*
 * Adds a project id, a message text and an event type to the base inbox message. Its parcel data
 * is the base fields followed by these three fields, both written and read in that order.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageExamine extends MessageBase implements Parcelable {
    @SerializedName("event_project_id")
    public String eventProjectId;
    @SerializedName("message")
    public String message;
    @SerializedName("event_type")
    public int eventType;

    public MessageExamine() {
    }

    @Override
    public String[] getEventInfo() {
        // Splits the same way as the base class and likewise needs eventContent to be non-null.
        return eventContent.split("\\|");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first because the constructor calls super(in) before reading
        // the three fields added here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.eventProjectId);
        dest.writeString(this.message);
        dest.writeInt(this.eventType);
    }

    protected MessageExamine(Parcel in) {
        super(in);
        this.eventProjectId = in.readString();
        this.message = in.readString();
        this.eventType = in.readInt();
    }

    public static final Parcelable.Creator<MessageExamine> CREATOR = new Parcelable.Creator<MessageExamine>() {
        @Override
        public MessageExamine createFromParcel(Parcel source) {
            return new MessageExamine(source);
        }

        @Override
        public MessageExamine[] newArray(int size) {
            return new MessageExamine[size];
        }
    };
}
