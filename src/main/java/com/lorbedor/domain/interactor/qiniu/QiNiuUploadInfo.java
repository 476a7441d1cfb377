/*
 * Describes one file to upload and, after upload, where it landed. The caller fills in the local
 * path, upload type and flags, and the completion handler fills in key, size, result and possibly
 * a remote filePath. getUrl joins server and key into a full address. The object can be passed
 * through a Parcel, and writeToParcel, readFromParcel and the Parcel constructor all use the same
 * field order.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class QiNiuUploadInfo implements Parcelable {
    public String key;
    public String filePath;
    public String previewUrl;
    public String server;
    public long size;
    public boolean result;//上传结果 是否成功
    /**
     * Decides which response fields carry the size: types 0 to 3 and 7 use one field, and types 4
     * to 6 use another.
     */
    public int uploadType;//上传类型
    public boolean isOriginFile;
    public boolean isNewAddNode;  //附件是否是新增的节点
    public boolean isCompressFile; //是否压缩
    public boolean isTakePhoto; //是否拍照

    public QiNiuUploadInfo() {
    }

    public QiNiuUploadInfo(String filePath, int uploadType) {
        this(filePath, uploadType, false);
    }

    public QiNiuUploadInfo(String filePath, int uploadType, boolean isOriginFile) {
        this.filePath = filePath;
        this.uploadType = uploadType;
        this.isOriginFile = isOriginFile;
    }

    /**
     * Inserts File.separator (a slash on Android) only when neither side already has one. For
     * example "S" and "k" give "S/k", and "S/" and "k" also give "S/k". If server or key is null,
     * the exception path always inserts the separator.
     */
    public String getUrl(){
        try {
            return server + (server.endsWith(File.separator)||key.startsWith(File.separator)?"":File.separator)+ key;
        } catch (Exception e) {
            e.printStackTrace();
            return server + File.separator+key;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match readFromParcel and the Parcel constructor exactly. previewUrl and
        // isTakePhoto come last, so any added field must sit at the same position in all three.
        dest.writeString(this.key);
        dest.writeString(this.filePath);
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeString(this.server);
        dest.writeLong(this.size);
        dest.writeInt(this.uploadType);
        dest.writeByte(this.isOriginFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewAddNode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCompressFile ? (byte) 1 : (byte) 0);
        dest.writeString(this.previewUrl);
        dest.writeByte(this.isTakePhoto ? (byte) 1 : (byte) 0);
    }

    /**
     * Repeats the Parcel constructor's reads so an existing instance can be refilled in place.
     */
    public void readFromParcel(Parcel source) {
        this.key = source.readString();
        this.filePath = source.readString();
        this.result = source.readByte() != 0;
        this.server = source.readString();
        this.size = source.readLong();
        this.uploadType = source.readInt();
        this.isOriginFile = source.readByte() != 0;
        this.isNewAddNode = source.readByte() != 0;
        this.isCompressFile = source.readByte() != 0;
        this.previewUrl = source.readString();
        this.isTakePhoto = source.readByte() != 0;
    }

    public static final Parcelable.Creator<QiNiuUploadInfo> CREATOR = new Parcelable.Creator<QiNiuUploadInfo>() {
        @Override
        public QiNiuUploadInfo createFromParcel(Parcel source) {
            return new QiNiuUploadInfo(source);
        }

        @Override
        public QiNiuUploadInfo[] newArray(int size) {
            return new QiNiuUploadInfo[size];
        }
    };

    protected QiNiuUploadInfo(Parcel in) {
        this.key = in.readString();
        this.filePath = in.readString();
        this.result = in.readByte() != 0;
        this.server = in.readString();
        this.size = in.readLong();
        this.uploadType = in.readInt();
        this.isOriginFile = in.readByte() != 0;
        this.isNewAddNode = in.readByte() != 0;
        this.isCompressFile = in.readByte() != 0;
        this.previewUrl = in.readString();
        this.isTakePhoto = in.readByte() != 0;
    }
}
