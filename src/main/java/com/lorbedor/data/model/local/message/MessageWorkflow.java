/*
 * Models a workflow event message that Gson fills from JSON and that is passed between components
 * as a Parcelable. It offers two paths into the same data. The Parcel constructor builds a new
 * instance, while readFromParcel refills an existing one. Both read the superclass portion first
 * and then these four fields, in the same sequence writeToParcel writes them.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class MessageWorkflow extends MessageBase {
    @SerializedName("msg")
    public String msg;
    @SerializedName("event_type")
    public int eventType;
    @SerializedName("event_project_id")
    public String eventProjectId;
    @SerializedName("processId")
    public String processId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.msg);
        dest.writeInt(this.eventType);
        dest.writeString(this.eventProjectId);
        dest.writeString(this.processId);
    }

    /**
     * Refills an existing object in place, so it must stay in step with both writeToParcel and the
     * Parcel constructor.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.msg = source.readString();
        this.eventType = source.readInt();
        this.eventProjectId = source.readString();
        this.processId = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MessageWorkflow() {
    }

    /**
     * CREATOR uses this constructor, and its reads mirror readFromParcel.
     */
    protected MessageWorkflow(Parcel in) {
        super(in);
        this.msg = in.readString();
        this.eventType = in.readInt();
        this.eventProjectId = in.readString();
        this.processId = in.readString();
    }

    public static final Creator<MessageWorkflow> CREATOR = new Creator<MessageWorkflow>() {
        @Override
        public MessageWorkflow createFromParcel(Parcel source) {
            return new MessageWorkflow(source);
        }

        @Override
        public MessageWorkflow[] newArray(int size) {
            return new MessageWorkflow[size];
        }
    };
}
