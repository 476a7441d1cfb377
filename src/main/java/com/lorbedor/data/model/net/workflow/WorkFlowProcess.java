/*
 * Describes a workflow process definition from the server: its app, name, count, flags, creator,
 * creation date and id, filled by Gson. The nested CreateUser holds the creator and is parceled
 * inside the process through writeParcelable, so the outer Parcel carries the user's four fields
 * in the user's own order. Both classes read their fields back in exactly the order they write
 * them.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc  : 流程
 * </pre>
 */
public class WorkFlowProcess implements Parcelable {

    /**
     * The process's creator, parceled as accountId, fullName, avatar, then status; its Parcel
     * constructor reads them in that order.
     */
    public static class CreateUser implements Parcelable {

        @SerializedName("accountId")
        public String accountId;
        @SerializedName("fullName")
        public String fullName;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("status")
        public int status;

        public CreateUser() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountId);
            dest.writeString(fullName);
            dest.writeString(avatar);
            dest.writeInt(status);
        }

        protected CreateUser(Parcel in) {
            accountId = in.readString();
            fullName = in.readString();
            avatar = in.readString();
            status = in.readInt();
        }

        public static final Creator<CreateUser> CREATOR = new Creator<CreateUser>() {
            @Override
            public CreateUser createFromParcel(Parcel source) {
                return new CreateUser(source);
            }

            @Override
            public CreateUser[] newArray(int size) {
                return new CreateUser[size];
            }
        };
    }

    @SerializedName("apkId")
    public String apkId;
    @SerializedName("apkName")
    public String apkName;
    @SerializedName("count")
    public int count;
    /**
     * Gson fills processName from either "processName" or "name", so both response shapes map
     * here; serialization writes "processName".
     */
    @SerializedName(value = "processName", alternate = {"name"})
    public String processName;
    @SerializedName("startAppType")
    public int startAppType;
    @SerializedName("child")
    public boolean child;
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("createdBy")
    public CreateUser createdBy;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("id")
    public String id;

    public WorkFlowProcess() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apkId);
        dest.writeString(this.apkName);
        dest.writeInt(this.count);
        dest.writeString(this.processName);
        dest.writeInt(this.startAppType);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.child ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name before the fields and handles null, so a missing
        // createdBy reads back as null.
        dest.writeParcelable(this.createdBy, flags);
        dest.writeString(this.createdDate);
        dest.writeString(this.id);
    }

    protected WorkFlowProcess(Parcel in) {
        this.apkId = in.readString();
        this.apkName = in.readString();
        this.count = in.readInt();
        this.processName = in.readString();
        this.startAppType = in.readInt();
        this.child = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        // The CreateUser class loader lets readParcelable find its CREATOR.
        this.createdBy = in.readParcelable(CreateUser.class.getClassLoader());
        this.createdDate = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<WorkFlowProcess> CREATOR = new Parcelable.Creator<WorkFlowProcess>() {
        @Override
        public WorkFlowProcess createFromParcel(Parcel source) {
            return new WorkFlowProcess(source);
        }

        @Override
        public WorkFlowProcess[] newArray(int size) {
            return new WorkFlowProcess[size];
        }
    };
}
