/*
 * Extends the transfer entry with upload data: a QiNiuInfo token holder, remaining usable space,
 * and parent and root folder ids. Its Parcel form is LoadInfo's fields followed by these four. The
 * Parcel constructor reads them back in the same order, and CREATOR rebuilds the object through
 * it. Two instances are equal only when their ids match.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.QiNiuInfo;

import java.io.File;

public class UploadInfo extends LoadInfo implements Parcelable{
    @SerializedName("qiNiuInfo")
    public QiNiuInfo qiNiuInfo;//七牛Token信息
    @SerializedName("usable")
    public long usable = -1;//剩余可用空间

    /**
     * These two have no SerializedName, so Gson uses the field names themselves as their JSON
     * keys.
     */
    public String parentId;//父文件夹Id
    public String rootId;//根Id

    public UploadInfo() {

    }

    public UploadInfo(String name, String filePath, int serverType) {
        this.name = name;
        this.filePath = filePath;
        this.serverType = serverType;
        // The id joins the current time in milliseconds with the path: a clock reading of 1234 and
        // the path /sdcard/a.jpg give "1234/sdcard/a.jpg".
        this.id = System.currentTimeMillis() + filePath;
        // File.length returns 0 when the path does not exist, so a missing file yields fileLength
        // 0.
        this.fileLength = (int) new File(filePath).length();
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, and this.id must be non-null or the call throws
        // NullPointerException; any object that is not an UploadInfo is unequal.
        if (o instanceof UploadInfo) {
            UploadInfo info = (UploadInfo) o;
            return id.equals(info.id);
        } else {
            return false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super writes LoadInfo's fields first, so these four always follow them in the stream.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.qiNiuInfo, flags);
        dest.writeLong(this.usable);
        dest.writeString(this.parentId);
        dest.writeString(this.rootId);
    }

    protected UploadInfo(Parcel in) {
        // super(in) consumes LoadInfo's fields first, leaving the Parcel positioned at qiNiuInfo.
        super(in);
        this.qiNiuInfo = in.readParcelable(QiNiuInfo.class.getClassLoader());
        this.usable = in.readLong();
        this.parentId = in.readString();
        this.rootId = in.readString();
    }

    public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel source) {
            return new UploadInfo(source);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };

    @Override
    public String toString() {
        return "UploadInfo{" +
                "id='" + id + '\'' +
                ", qiNiuInfo=" + qiNiuInfo +
                ", name='" + name + '\'' +
                ", usable=" + usable +
                ", progress=" + progress +
                ", parentId='" + parentId + '\'' +
                ", rootId='" + rootId + '\'' +
                ", checked=" + checked +
                ", finished=" + finished +
                ", isFolder=" + isFolder +
                ", fileLength=" + fileLength +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", serverType=" + serverType +
                ", loadStatus=" + loadStatus +
                ", size='" + size + '\'' +
                ", speed='" + speed + '\'' +
                ", lastTimePoint=" + lastTimePoint +
                ", lastOffset=" + lastOffset +
                ", retryCount=" + retryCount +
                ", thumbnail='" + thumbnail + '\'' +
                ", isSuspend=" + isSuspend +
                ", finishTime='" + finishTime + '\'' +
                ", node=" + node +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
