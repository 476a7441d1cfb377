/*
 * Models one comment in a schedule discussion, filled by Gson from the JSON keys and carried
 * through Parcels. The nested Contact, attachment and location objects travel inside the same
 * Parcel, so writeToParcel and the Parcel constructor must keep one matching field order.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class ScheduleComment implements Parcelable {
    @SerializedName("discussionid")
    public String discussionid;
    @SerializedName("sourceid")
    public String sourceid;
    @SerializedName("replyid")
    public String replyid;
    @SerializedName("reply_account")
    public Contact reply_account;
    @SerializedName("message")
    public String message;
    @SerializedName("create_account")
    public Contact create_account;
    @SerializedName("attachments")
    public List<TaskAttachment> attachments;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("appname")
    public String appname;
    @SerializedName("is_deleted")
    public boolean is_deleted;
    @SerializedName("location")
    public UpLoadLocation mLocation;

    public ScheduleComment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested objects go through writeParcelable, which records their class before their contents.
     * The attachments go through writeTypedList, which writes a count and then each element, and
     * the flags are passed on unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.discussionid);
        dest.writeString(this.sourceid);
        dest.writeString(this.replyid);
        dest.writeParcelable(this.reply_account, flags);
        dest.writeString(this.message);
        dest.writeParcelable(this.create_account, flags);
        dest.writeTypedList(this.attachments);
        dest.writeString(this.create_time);
        dest.writeString(this.appname);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the Parcel
        // constructor reads it back at this same position.
        dest.writeByte(this.is_deleted ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mLocation, flags);
    }

    protected ScheduleComment(Parcel in) {
        this.discussionid = in.readString();
        this.sourceid = in.readString();
        this.replyid = in.readString();
        this.reply_account = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.create_account = in.readParcelable(Contact.class.getClassLoader());
        // Rebuilds the list with TaskAttachment.CREATOR. A list written as null comes back as null
        // rather than empty.
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
        this.create_time = in.readString();
        this.appname = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for is_deleted.
        this.is_deleted = in.readByte() != 0;
        this.mLocation = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScheduleComment> CREATOR = new Parcelable.Creator<ScheduleComment>() {
        @Override
        public ScheduleComment createFromParcel(Parcel source) {
            return new ScheduleComment(source);
        }

        @Override
        public ScheduleComment[] newArray(int size) {
            return new ScheduleComment[size];
        }
    };
}
