/*
 * Models a task-related message that Gson fills from JSON and that is passed between Android
 * components as a Parcelable. Several fields accept two JSON key spellings through alternate
 * names. Parceling is symmetric: writeToParcel writes the superclass portion first and then this
 * class's fields, and the Parcel constructor reads them back in exactly that sequence.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class MessageTask extends MessageBase {
    @SerializedName("event_type")
    public int eventType;
    /**
     * Gson fills this field from either "is_delete" or "isDeleted", so both payload shapes map
     * here.
     */
    @SerializedName(value = "is_delete", alternate = {"isDeleted"})
    public boolean is_delete;
    @SerializedName("topic_id")
    public String topic_id;
    @SerializedName(value = "reply_id", alternate = {"replyId"})
    public String reply_id;
    @SerializedName(value = "create_user", alternate = {"createAccount"})
    public Contact create_user;
    @SerializedName(value = "united_id", alternate = {"sourceId"})
    public String united_id;
    @SerializedName(value = "united_name", alternate = {"name"})
    public String united_name;
    @SerializedName("msg")
    public String msg;

    @Override
    public String[] getEventInfo() {
        // The pipe is escaped because split takes a regex, and trailing empty pieces are dropped,
        // so "a|b||" yields two elements.
        return eventContent.split("\\|");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass portion comes first because the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.eventType);
        // The boolean travels as one byte, 1 or 0, and is read back as "nonzero means true".
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeString(this.topic_id);
        dest.writeString(this.reply_id);
        // writeParcelable records the concrete class, so readParcelable can rebuild the Contact,
        // and it also handles a null contact.
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.united_id);
        dest.writeString(this.united_name);
        dest.writeString(this.msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MessageTask() {
    }

    /**
     * Every read must match the write sequence above, so adding or reordering a field means
     * changing both methods.
     */
    protected MessageTask(Parcel in) {
        super(in);
        this.eventType = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.topic_id = in.readString();
        this.reply_id = in.readString();
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.united_id = in.readString();
        this.united_name = in.readString();
        this.msg = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<MessageTask> CREATOR = new Creator<MessageTask>() {
        @Override
        public MessageTask createFromParcel(Parcel source) {
            return new MessageTask(source);
        }

        @Override
        public MessageTask[] newArray(int size) {
            return new MessageTask[size];
        }
    };
}
