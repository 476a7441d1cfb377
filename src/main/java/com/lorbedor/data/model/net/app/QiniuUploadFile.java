/*
 * Upload request model carrying app, project and worksheet ids, a uuid, a numeric type and a list
 * of per-file entries, each bound to a JSON key by Gson. It also crosses Parcels. The write order
 * is files, type, uuid, worksheetId, appId, projectId, which differs from the field declaration
 * order. Both readers follow the write order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QiniuUploadFile implements Parcelable {
    @SerializedName("appId")
    public String appId;

    @SerializedName("files")
    public ArrayList<QiniuUploadFileRequestBody> files;

    @SerializedName("projectId")
    public String projectId;

    @SerializedName("type")
    public int type;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("worksheetId")
    public String worksheetId;

    public QiniuUploadFile() {
    }

    /**
     * Sets only files; the ids stay null and type stays 0 until assigned.
     */
    public QiniuUploadFile(ArrayList<QiniuUploadFileRequestBody> files) {
        this.files = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // files goes first as a typed list, with each element written by
        // QiniuUploadFileRequestBody.writeToParcel, so readers must consume it first through that
        // class's CREATOR.
        dest.writeTypedList(this.files);
        dest.writeInt(this.type);
        dest.writeString(this.uuid);
        dest.writeString(this.worksheetId);
        dest.writeString(this.appId);
        dest.writeString(this.projectId);
    }

    /**
     * Mirrors the Parcel constructor so an existing instance can be refilled; keep it in step with
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.files = source.createTypedArrayList(QiniuUploadFileRequestBody.CREATOR);
        this.type = source.readInt();
        this.uuid = source.readString();
        this.worksheetId = source.readString();
        this.appId = source.readString();
        this.projectId = source.readString();
    }

    protected QiniuUploadFile(Parcel in) {
        this.files = in.createTypedArrayList(QiniuUploadFileRequestBody.CREATOR);
        this.type = in.readInt();
        this.uuid = in.readString();
        this.worksheetId = in.readString();
        this.appId = in.readString();
        this.projectId = in.readString();
    }

    public static final Parcelable.Creator<QiniuUploadFile> CREATOR = new Parcelable.Creator<QiniuUploadFile>() {
        @Override
        public QiniuUploadFile createFromParcel(Parcel source) {
            return new QiniuUploadFile(source);
        }

        @Override
        public QiniuUploadFile[] newArray(int size) {
            return new QiniuUploadFile[size];
        }
    };

}
