/*
 * Snapshot emitted to subscribers, used both for progress ticks (key, percent) and for the final
 * outcome (size, hash, ft, server, previewUrl, success, needDelete). It can be sent through a
 * Parcel, and writeToParcel, readFromParcel and the Parcel constructor share one field order.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.os.Parcel;
import android.os.Parcelable;

public class QiNiuUploadResult implements Parcelable{
    public String key;
    /**
     * Fraction reported by the progress callback, set to 1 once the upload completes.
     */
    public double percent;
    public long size;
    /**
     * ft and hash are filled only for upload types 4 to 6. On a fresh result they otherwise stay 0
     * and null.
     */
    public int ft;
    public String hash;
    public String server;
    public boolean success;
    public String previewUrl;
    /**
     * True only when a taken photo or video was deleted locally. In that case previewUrl holds the
     * remote address.
     */
    public boolean needDelete;   //源文件是否删除


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as readFromParcel and the Parcel constructor. success is
        // written before server here.
        dest.writeString(this.key);
        dest.writeDouble(this.percent);
        dest.writeLong(this.size);
        dest.writeInt(this.ft);
        dest.writeString(this.hash);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.server);
        dest.writeString(this.previewUrl);
        dest.writeByte(this.needDelete ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.key = source.readString();
        this.percent = source.readDouble();
        this.size = source.readLong();
        this.ft = source.readInt();
        this.hash = source.readString();
        this.success = source.readByte() != 0;
        this.server = source.readString();
        this.previewUrl = source.readString();
        this.needDelete = source.readByte() != 0;
    }

    public QiNiuUploadResult() {
    }

    protected QiNiuUploadResult(Parcel in) {
        this.key = in.readString();
        this.percent = in.readDouble();
        this.size = in.readLong();
        this.ft = in.readInt();
        this.hash = in.readString();
        this.success = in.readByte() != 0;
        this.server = in.readString();
        this.previewUrl = in.readString();
        this.needDelete = in.readByte() != 0;
    }

    public static final Parcelable.Creator<QiNiuUploadResult> CREATOR = new Parcelable.Creator<QiNiuUploadResult>() {
        @Override
        public QiNiuUploadResult createFromParcel(Parcel source) {
            return new QiNiuUploadResult(source);
        }

        @Override
        public QiNiuUploadResult[] newArray(int size) {
            return new QiNiuUploadResult[size];
        }
    };
}
