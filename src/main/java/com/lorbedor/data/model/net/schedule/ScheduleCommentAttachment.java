/*
 * Carries a single attachment posted in a schedule comment, together with its author, message text
 * and creation time. Gson maps it from JSON, and it moves between components as a Parcelable.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;

public class ScheduleCommentAttachment implements Parcelable {
    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("message")
    public String message;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("attachment")
    public TaskAttachment attachment;

    public ScheduleCommentAttachment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both Parcelable fields are written with their class, so readParcelable can rebuild them.
        // Either may be null, which is written as a null marker and read back as null.
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.message);
        dest.writeString(this.create_time);
        dest.writeParcelable(this.attachment, flags);
    }

    protected ScheduleCommentAttachment(Parcel in) {
        // Reads in exactly the order writeToParcel wrote: user, message, time, attachment.
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.create_time = in.readString();
        this.attachment = in.readParcelable(TaskAttachment.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScheduleCommentAttachment> CREATOR = new Parcelable.Creator<ScheduleCommentAttachment>() {
        @Override
        public ScheduleCommentAttachment createFromParcel(Parcel source) {
            return new ScheduleCommentAttachment(source);
        }

        @Override
        public ScheduleCommentAttachment[] newArray(int size) {
            return new ScheduleCommentAttachment[size];
        }
    };
}
