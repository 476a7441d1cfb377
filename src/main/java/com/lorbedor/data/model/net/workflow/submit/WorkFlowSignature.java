/*
 * Describes the stored file behind a workflow signature: where it is kept (bucket, key, server,
 * serverName, filePath), its id, names, extension, URL, size, download flag, document version and
 * index. Gson fills each field from its serialized name. writeToParcel, readFromParcel and the
 * Parcel constructor all follow declaration order. The boxed Long, Boolean and Integer go through
 * writeValue and readValue so that null survives the trip, while bucket is a primitive int.
 */
package com.lorbedor.data.model.net.workflow.submit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkFlowSignature implements Parcelable {

    /**
     * A primitive int, so it reads as 0 when the JSON has no "bucket" key.
     */
    @SerializedName("bucket")
    public int bucket;
    @SerializedName("key")
    public String key;
    @SerializedName("server")
    public String server;
    @SerializedName("fileID")
    public String fileID;
    /**
     * Boxed, so a missing size stays null instead of becoming 0.
     */
    @SerializedName("fileSize")
    public Long fileSize;
    @SerializedName("serverName")
    public String serverName;
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("fileExt")
    public String fileExt;
    @SerializedName("originalFileName")
    public String originalFileName;
    @SerializedName("url")
    public String url;
    @SerializedName("oldOriginalFileName")
    public String oldOriginalFileName;
    /**
     * Boxed Boolean, so the JSON can leave the download permission unset (null), which is
     * different from false.
     */
    @SerializedName("allowDown")
    public Boolean allowDown;
    @SerializedName("docVersionID")
    public String docVersionID;
    @SerializedName("index")
    public Integer index;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bucket);
        dest.writeString(this.key);
        dest.writeString(this.server);
        dest.writeString(this.fileID);
        // writeValue puts a type tag before the value, so null is written as the null tag;
        // readValue uses that tag to rebuild either a Long or null.
        dest.writeValue(this.fileSize);
        dest.writeString(this.serverName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeString(this.fileExt);
        dest.writeString(this.originalFileName);
        dest.writeString(this.url);
        dest.writeString(this.oldOriginalFileName);
        dest.writeValue(this.allowDown);
        dest.writeString(this.docVersionID);
        dest.writeValue(this.index);
    }

    /**
     * Overwrites all fifteen fields of an existing instance in write order.
     */
    public void readFromParcel(Parcel source) {
        this.bucket = source.readInt();
        this.key = source.readString();
        this.server = source.readString();
        this.fileID = source.readString();
        // The cast expects a Long or null in this slot; if a different value type were written
        // here, the read would throw ClassCastException.
        this.fileSize = (Long) source.readValue(Long.class.getClassLoader());
        this.serverName = source.readString();
        this.filePath = source.readString();
        this.fileName = source.readString();
        this.fileExt = source.readString();
        this.originalFileName = source.readString();
        this.url = source.readString();
        this.oldOriginalFileName = source.readString();
        this.allowDown = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.docVersionID = source.readString();
        this.index = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public WorkFlowSignature() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fifteen fields in write order: an int, three strings, a Long, seven strings, a
     * Boolean, a string and an Integer. Any change to the order must be mirrored in writeToParcel
     * and readFromParcel.
     */
    protected WorkFlowSignature(Parcel in) {
        this.bucket = in.readInt();
        this.key = in.readString();
        this.server = in.readString();
        this.fileID = in.readString();
        this.fileSize = (Long) in.readValue(Long.class.getClassLoader());
        this.serverName = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileExt = in.readString();
        this.originalFileName = in.readString();
        this.url = in.readString();
        this.oldOriginalFileName = in.readString();
        this.allowDown = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.docVersionID = in.readString();
        this.index = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * createFromParcel goes through the protected constructor, so both read paths must stay in
     * step with writeToParcel.
     */
    public static final Creator<WorkFlowSignature> CREATOR = new Creator<WorkFlowSignature>() {
        @Override
        public WorkFlowSignature createFromParcel(Parcel source) {
            return new WorkFlowSignature(source);
        }

        @Override
        public WorkFlowSignature[] newArray(int size) {
            return new WorkFlowSignature[size];
        }
    };
}
