/*
 * Carries one comment read from JSON: its text, its time, the author and the replied-to user as
 * Contact objects, a location and a list of TaskAttachment records. Parcelling handles the nested
 * objects in a fixed order, storing single objects as parcelables and the attachments as a typed
 * list.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class TaskComment implements Parcelable {

    @SerializedName("topic_id") public String topic_id;
    @SerializedName("message") public String message;
    @SerializedName("create_time") public String create_time;
    @SerializedName("create_user") public Contact create_user;
    @SerializedName("reply_user") public Contact reply_user;
    @SerializedName("reply_id") public String reply_id;
    @SerializedName("project_id") public String project_id;
    @SerializedName("is_star") public boolean is_star;
    @SerializedName("removed") public boolean removed;
    @SerializedName("app_source") public String app_source;

    @SerializedName("location") public UpLoadLocation location;
    @SerializedName("attachments") public List<TaskAttachment> attachments;

    public TaskComment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topic_id);
        dest.writeString(this.message);
        dest.writeString(this.create_time);
        // writeParcelable also stores the object's class name, so the matching readParcelable
        // needs a class loader. A null user is written as a null marker and is read back as null.
        dest.writeParcelable(this.create_user, flags);
        dest.writeParcelable(this.reply_user, flags);
        dest.writeString(this.reply_id);
        dest.writeString(this.project_id);
        dest.writeByte(this.is_star ? (byte) 1 : (byte) 0);
        dest.writeByte(this.removed ? (byte) 1 : (byte) 0);
        dest.writeString(this.app_source);
        dest.writeParcelable(this.location, flags);
        // writeTypedList stores only the elements' data, which is why the reader must supply
        // TaskAttachment.CREATOR. A list written as null is read back as null, not as an empty
        // list.
        dest.writeTypedList(this.attachments);
    }

    /**
     * Reads in the same order that writeToParcel writes. The two users share Contact's class
     * loader, so they can only be told apart by position and must stay in author-then-reply order.
     */
    protected TaskComment(Parcel in) {
        this.topic_id = in.readString();
        this.message = in.readString();
        this.create_time = in.readString();
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.reply_user = in.readParcelable(Contact.class.getClassLoader());
        this.reply_id = in.readString();
        this.project_id = in.readString();
        this.is_star = in.readByte() != 0;
        this.removed = in.readByte() != 0;
        this.app_source = in.readString();
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
    }

    public static final Parcelable.Creator<TaskComment> CREATOR = new Parcelable.Creator<TaskComment>() {
        @Override
        public TaskComment createFromParcel(Parcel source) {
            return new TaskComment(source);
        }

        @Override
        public TaskComment[] newArray(int size) {
            return new TaskComment[size];
        }
    };
}
