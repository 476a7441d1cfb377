/*
 * Models one discussion comment on a worksheet, parsed by Gson and passed between components as a
 * Parcelable. It carries the author and reply contacts, the mentioned account ids, attachments and
 * a location. Nested objects are parcelled through their own Parcelable implementations: the two
 * Contact fields and location via writeParcelable, and the attachments via the TaskAttachment
 * CREATOR. The Parcel constructor reads the sixteen fields in exactly the order writeToParcel
 * writes them.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class WorkSheetComment implements Parcelable {

    @SerializedName("appId")
    public String appId;
    @SerializedName("appSource")
    public String appSource;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("discussionId")
    public String discussionId;
    @SerializedName("isDeleted")
    public boolean isDeleted;
    @SerializedName("createAccount")
    public Contact createAccount;
    @SerializedName("replyAccount")
    public Contact replyAccount;
    @SerializedName("message")
    public String message;
    @SerializedName("sourceId")
    public String sourceId;
    @SerializedName("replyId")
    public String replyId;
    @SerializedName("fileType")
    public int fileType;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("mentionedAccountIds")
    public List<String> mentionedAccountIds;
    /**
     * Gson reads this list from either "attachment" or "attachments" in incoming JSON, but writes
     * it back under "attachment".
     */
    @SerializedName(value = "attachment", alternate = "attachments")
    public List<TaskAttachment> attachments;
    @SerializedName("location")
    public UpLoadLocation location;

    public WorkSheetComment() {
    }

    protected WorkSheetComment(Parcel in) {
        this.appId = in.readString();
        this.appSource = in.readString();
        this.createTime = in.readString();
        this.discussionId = in.readString();
        this.isDeleted = in.readByte() != 0;
        // readParcelable needs a class loader that can see Contact to instantiate it. A null
        // written by writeParcelable comes back as null.
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.replyAccount = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.sourceId = in.readString();
        this.replyId = in.readString();
        this.fileType = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        // createStringArrayList and createTypedArrayList return null when the matching write was
        // given a null list, so absent lists stay null rather than becoming empty.
        this.mentionedAccountIds = in.createStringArrayList();
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appSource);
        dest.writeString(this.createTime);
        dest.writeString(this.discussionId);
        // isDeleted travels as a single byte, 1 for true and 0 for false, matching the != 0 test
        // in the constructor.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeParcelable(this.replyAccount, flags);
        dest.writeString(this.message);
        dest.writeString(this.sourceId);
        dest.writeString(this.replyId);
        dest.writeInt(this.fileType);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeStringList(this.mentionedAccountIds);
        dest.writeTypedList(this.attachments);
        // location is written last. A new field must be added at the same position here and in the
        // constructor.
        dest.writeParcelable(this.location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetComment> CREATOR = new Creator<WorkSheetComment>() {
        @Override
        public WorkSheetComment createFromParcel(Parcel source) {
            return new WorkSheetComment(source);
        }

        @Override
        public WorkSheetComment[] newArray(int size) {
            return new WorkSheetComment[size];
        }
    };
}
