/*
 * One file entry within an upload request: an int type and an extension string, named "type" and
 * "ext" in JSON. It is written to a Parcel as the type followed by the extension.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QiniuUploadFileRequestBody implements Parcelable {
    @SerializedName("ext")
    public String ext;

    @SerializedName("type")
    public int type;

    public QiniuUploadFileRequestBody(int type, String ext) {
        this.type = type;
        this.ext = ext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written before ext, and the Parcel constructor reads them in that same order;
        // changing one side alone would misread both values.
        dest.writeInt(this.type);
        dest.writeString(this.ext);
    }

    protected QiniuUploadFileRequestBody(Parcel in) {
        this.type = in.readInt();
        this.ext = in.readString();
    }

    public static final Parcelable.Creator<QiniuUploadFileRequestBody> CREATOR = new Parcelable.Creator<QiniuUploadFileRequestBody>() {
        @Override
        public QiniuUploadFileRequestBody createFromParcel(Parcel source) {
            return new QiniuUploadFileRequestBody(source);
        }

        @Override
        public QiniuUploadFileRequestBody[] newArray(int size) {
            return new QiniuUploadFileRequestBody[size];
        }
    };
}
