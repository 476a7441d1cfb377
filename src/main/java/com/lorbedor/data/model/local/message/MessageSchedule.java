/*
 * Describes a schedule-related inbox message built on the base message, with creator, reply, topic
 * and source ids. Several Gson mappings list alternate keys, so payloads using either key name
 * fill the same field. Its parcel data is the base fields followed by ten fields, written and read
 * in matching order.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.StringUtil;

public class MessageSchedule extends MessageBase implements Parcelable {
    @SerializedName("event_type")
    public int eventType;
    @SerializedName("event_project_id")
    public String eventProjectId;
    @SerializedName("msg")
    public String msg;
    /**
     * The alternate key lets payloads that use "createAccount" fill this field too. The same
     * pattern is used for is_delete, reply_id, united_id and united_name below.
     */
    @SerializedName(value = "create_user", alternate = {"createAccount"})
    public Contact create_user;
    @SerializedName(value = "is_delete", alternate = {"isDeleted"})
    public boolean isDelete;
    @SerializedName("recur_time")
    public String recurTime;
    @SerializedName(value = "reply_id", alternate = {"replyId"})
    public String replyId;
    @SerializedName("topic_id")
    public String topicId;
    @SerializedName(value = "united_id", alternate = {"sourceId"})
    public String unitedId;
    @SerializedName(value = "united_name", alternate = {"name"})
    public String unitedName;

    public MessageSchedule() {
    }

    @Override
    public String[] getEventInfo() {
        // Unlike the other message types, a null or blank eventContent gives an empty array
        // instead of an exception. Otherwise it splits on the pipe the same way.
        if (StringUtil.isBlank(eventContent)) {
            return new String[]{};
        }
        return eventContent.split("\\|");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first. The constructor below reads these ten fields after
        // super(in), in this same order, including the Contact parcelable and the delete flag
        // byte.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.eventType);
        dest.writeString(this.eventProjectId);
        dest.writeString(this.msg);
        dest.writeParcelable(this.create_user, flags);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.recurTime);
        dest.writeString(this.replyId);
        dest.writeString(this.topicId);
        dest.writeString(this.unitedId);
        dest.writeString(this.unitedName);
    }

    protected MessageSchedule(Parcel in) {
        super(in);
        this.eventType = in.readInt();
        this.eventProjectId = in.readString();
        this.msg = in.readString();
        // The class loader lets the parcel resolve the Contact class written by writeParcelable. A
        // null creator user stays null.
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.isDelete = in.readByte() != 0;
        this.recurTime = in.readString();
        this.replyId = in.readString();
        this.topicId = in.readString();
        this.unitedId = in.readString();
        this.unitedName = in.readString();
    }

    /**
     * Rebuilds a MessageSchedule for Parcel readers, which find this field through the class.
     */
    public static final Parcelable.Creator<MessageSchedule> CREATOR = new Parcelable.Creator<MessageSchedule>() {
        @Override
        public MessageSchedule createFromParcel(Parcel source) {
            return new MessageSchedule(source);
        }

        @Override
        public MessageSchedule[] newArray(int size) {
            return new MessageSchedule[size];
        }
    };
}
