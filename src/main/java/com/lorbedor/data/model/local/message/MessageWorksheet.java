/*
 * Models a worksheet message that Gson fills from JSON and that is passed between components as a
 * Parcelable. It extends the task message shape with a second contact, a worksheet id and an extra
 * string. Alternate names let either JSON spelling fill each field. Parceling writes the
 * superclass portion and then these eleven fields. The Parcel constructor must read them back in
 * exactly that sequence.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class MessageWorksheet extends MessageBase {
    @SerializedName("event_type")
    public int eventType;
    @SerializedName(value = "is_delete", alternate = {"isDeleted"})
    public boolean is_delete;
    @SerializedName("topic_id")
    public String topic_id;
    @SerializedName(value = "reply_id", alternate = {"replyId"})
    public String reply_id;
    @SerializedName(value = "create_user", alternate = {"createAccount"})
    public Contact create_user;
    /**
     * This field only accepts the "replyAccount" key, with no alternate spelling.
     */
    @SerializedName("replyAccount")
    public Contact replyUser;
    /**
     * The Java name is sourceId, but the primary JSON key is "united_id", and "sourceId" is only
     * the alternate.
     */
    @SerializedName(value = "united_id", alternate = {"sourceId"})
    public String sourceId;
    @SerializedName(value = "united_name", alternate = {"name"})
    public String united_name;
    @SerializedName("msg")
    public String msg;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("ext")
    public String ext;

    public MessageWorksheet() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.eventType);
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeString(this.topic_id);
        dest.writeString(this.reply_id);
        // The two contacts are written back to back, creator first, so the constructor must read
        // them in that same order.
        dest.writeParcelable(this.create_user, flags);
        dest.writeParcelable(this.replyUser, flags);
        dest.writeString(this.sourceId);
        dest.writeString(this.united_name);
        dest.writeString(this.msg);
        dest.writeString(this.worksheetId);
        dest.writeString(this.ext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each read mirrors writeToParcel. A mismatch would shift every later field, since a Parcel is
     * read by position.
     */
    protected MessageWorksheet(Parcel in) {
        super(in);
        this.eventType = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.topic_id = in.readString();
        this.reply_id = in.readString();
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        // The reply contact can be null. In that case readParcelable returns null here.
        this.replyUser = in.readParcelable(Contact.class.getClassLoader());
        this.sourceId = in.readString();
        this.united_name = in.readString();
        this.msg = in.readString();
        this.worksheetId = in.readString();
        this.ext = in.readString();
    }

    /**
     * Android uses this to recreate MessageWorksheet instances from a Parcel.
     */
    public static final Creator<MessageWorksheet> CREATOR = new Creator<MessageWorksheet>() {
        @Override
        public MessageWorksheet createFromParcel(Parcel source) {
            return new MessageWorksheet(source);
        }

        @Override
        public MessageWorksheet[] newArray(int size) {
            return new MessageWorksheet[size];
        }
    };
}
