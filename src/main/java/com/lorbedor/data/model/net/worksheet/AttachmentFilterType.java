/*
 * Describes which files an attachment control accepts: a type code string and a list of allowed
 * values, read from JSON by Gson and passed between components by Parcel. The nested FileType
 * annotation names the type strings, and writeToParcel, readFromParcel and the Parcel constructor
 * all handle type first, then values.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class AttachmentFilterType implements Parcelable {
    public AttachmentFilterType() {
    }

    /**
     * 0自定义；1图片；2文档；3音频；4视频；
     */
    @SerializedName("type")
    public String type;
    @SerializedName("values")
    public List<String> values = new ArrayList<>();

    protected AttachmentFilterType(Parcel in) {
        this.type = in.readString();
        this.values = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeStringList(this.values);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readString();
        this.values = source.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {
        String NONE = "";
        String CUSTOM = "0";
        String IMAGE = "1";
        String DOCUMENT = "2";
        String AUDIO = "3";
        String VIDEO = "4";
    }

    public static final Creator<AttachmentFilterType> CREATOR = new Creator<AttachmentFilterType>() {
        @Override
        public AttachmentFilterType createFromParcel(Parcel source) {
            return new AttachmentFilterType(source);
        }

        @Override
        public AttachmentFilterType[] newArray(int size) {
            return new AttachmentFilterType[size];
        }
    };
}
