/*
 * Holds the names and paths of a picture file and its thumbnail, middle and large thumbnail
 * variants, read by Gson from snake_case keys and moved between Android components as a
 * Parcelable. It extends BaseDbModel, whose parceled state is written and read before these eight
 * strings, so any change to either side must keep that order. All eight fields are private and
 * reached only through the getter and setter pairs below.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

public class Picture extends BaseDbModel {

    /**
     * Each key equals the field name, so the JSON keys and the Java fields share the same
     * snake_case spelling.
     */
    @SerializedName(value = "thumbnail_name")
    private String thumbnail_name;

    @SerializedName(value = "thumbnail_path")
    private String thumbnail_path;

    @SerializedName(value = "middle_name")
    private String middle_name;

    @SerializedName(value = "middle_path")
    private String middle_path;

    @SerializedName(value = "large_thumbnail_name")
    private String large_thumbnail_name;

    @SerializedName(value = "large_thumbnail_path")
    private String large_thumbnail_path;

    @SerializedName(value = "file_name")
    private String file_name;

    @SerializedName(value = "file_path")
    private String file_path;

    public Picture() {
    }

    /**
     * super(in) must run first because writeToParcel writes the BaseDbModel part before these
     * fields; the strings then follow in the same eight-field order.
     */
    protected Picture(Parcel in) {
        super(in);
        this.thumbnail_name = in.readString();
        this.thumbnail_path = in.readString();
        this.middle_name = in.readString();
        this.middle_path = in.readString();
        this.large_thumbnail_name = in.readString();
        this.large_thumbnail_path = in.readString();
        this.file_name = in.readString();
        this.file_path = in.readString();
    }

    /**
     * Writes the base part first, then the eight strings in the order the Parcel constructor reads
     * them; a null string is written as such and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.thumbnail_name);
        dest.writeString(this.thumbnail_path);
        dest.writeString(this.middle_name);
        dest.writeString(this.middle_path);
        dest.writeString(this.large_thumbnail_name);
        dest.writeString(this.large_thumbnail_path);
        dest.writeString(this.file_name);
        dest.writeString(this.file_path);
    }

    /**
     * Returns 0 as no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };

    /**
     * Plain accessors; the getters return the stored strings as they are, possibly null.
     */
    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getLarge_thumbnail_name() {
        return large_thumbnail_name;
    }

    public String getLarge_thumbnail_path() {
        return large_thumbnail_path;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public String getMiddle_path() {
        return middle_path;
    }

    public String getThumbnail_name() {
        return thumbnail_name;
    }

    public String getThumbnail_path() {
        return thumbnail_path;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setLarge_thumbnail_name(String large_thumbnail_name) {
        this.large_thumbnail_name = large_thumbnail_name;
    }

    public void setLarge_thumbnail_path(String large_thumbnail_path) {
        this.large_thumbnail_path = large_thumbnail_path;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public void setMiddle_path(String middle_path) {
        this.middle_path = middle_path;
    }

    public void setThumbnail_name(String thumbnail_name) {
        this.thumbnail_name = thumbnail_name;
    }

    public void setThumbnail_path(String thumbnail_path) {
        this.thumbnail_path = thumbnail_path;
    }
}
