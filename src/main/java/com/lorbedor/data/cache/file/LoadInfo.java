/*
 * Describes one file transfer entry: name, url, local path, length, progress, status flags, retry
 * and timing values, a thumbnail and an attached Node. The SerializedName keys fix its JSON field
 * names for Gson, and the Parcelable methods let it pass between Android components. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order with the same types,
 * because a Parcel is read back in sequence with no field names. UploadInfo extends this class and
 * appends its own fields after these.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class LoadInfo extends BaseModel implements Parcelable{

    public enum ServerType {
        Pic,
        Doc,
        Public
    }

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("progress")
    public double progress=0;
    @SerializedName("checked")
    public boolean checked;
    @SerializedName("finished")
    public boolean finished;
    @SerializedName("isFolder")
    public boolean isFolder;
    @SerializedName("fileLength")
    public long fileLength;
    @SerializedName("url")
    public String url;
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("serverType")
    public int serverType;
    /**
     * Instances from the public constructor start with loadStatus 1 and retryCount 0; the Parcel
     * constructor replaces both with the stored values.
     */
    @SerializedName("loadStatus")
    public int loadStatus = 1;
    @SerializedName("size")
    public String size;
    @SerializedName("speed")
    public String speed;
    @SerializedName("lastTimePoint")
    public long lastTimePoint;
    @SerializedName("lastOffset")
    public long lastOffset;
    @SerializedName("retryCount")
    public int retryCount = 0;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("isSuspend")
    public boolean isSuspend;
    @SerializedName("finishTime")
    public String finishTime;
    @SerializedName("node")
    public Node node;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.progress);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader counts any nonzero
        // byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFolder ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fileLength);
        dest.writeString(this.url);
        dest.writeString(this.filePath);
        dest.writeInt(this.serverType);
        dest.writeInt(this.loadStatus);
        dest.writeString(this.size);
        dest.writeString(this.speed);
        dest.writeLong(this.lastTimePoint);
        dest.writeLong(this.lastOffset);
        dest.writeInt(this.retryCount);
        dest.writeString(this.thumbnail);
        dest.writeByte(this.isSuspend ? (byte) 1 : (byte) 0);
        dest.writeString(this.finishTime);
        // writeParcelable also records the Node's class so the reader can rebuild it, and a null
        // node is read back as null.
        dest.writeParcelable(this.node, flags);
    }

    public LoadInfo() {

    }

    /**
     * Reads in exactly writeToParcel's order. A field added to one method must be added at the
     * same position in the other, or every later value is misread.
     */
    protected LoadInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.progress = in.readDouble();
        this.checked = in.readByte() != 0;
        this.finished = in.readByte() != 0;
        this.isFolder = in.readByte() != 0;
        this.fileLength = in.readLong();
        this.url = in.readString();
        this.filePath = in.readString();
        this.serverType = in.readInt();
        this.loadStatus = in.readInt();
        this.size = in.readString();
        this.speed = in.readString();
        this.lastTimePoint = in.readLong();
        this.lastOffset = in.readLong();
        this.retryCount = in.readInt();
        this.thumbnail = in.readString();
        this.isSuspend = in.readByte() != 0;
        this.finishTime = in.readString();
        // Node's class loader lets the nested parcelable's class be found when it is rebuilt.
        this.node = in.readParcelable(Node.class.getClassLoader());
    }

    public static final Creator<LoadInfo> CREATOR = new Creator<LoadInfo>() {
        public LoadInfo createFromParcel(Parcel source) {
            return new LoadInfo(source);
        }

        public LoadInfo[] newArray(int size) {
            return new LoadInfo[size];
        }
    };
}
