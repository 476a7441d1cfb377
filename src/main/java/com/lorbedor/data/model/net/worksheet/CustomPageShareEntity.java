/*
 * Holds the share settings of a custom page or chart: the share link, the source it points at,
 * whether sharing is on, and who shared it. Gson fills the fields by their serialized names, and
 * the Parcelable side copies the same six fields in a fixed order. readFromParcel and the Parcel
 * constructor both read in that order, so any added field must be written and read at the same
 * position in all three methods.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomPageShareEntity implements Serializable, Parcelable {

    /**
     * Source-retained annotation that only groups the allowed int values for status; nothing
     * checks them at runtime, so a server value other than 0 or 1 is stored as is.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageShareStatus {
        int Close = 0;
        int Open = 1;
    }

    /**
     * Groups the source type codes; as with status, any other int from JSON or a Parcel is kept
     * unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageShareSourceType {
        //统计图表
        int CustomPageChart = 31;
        //自定义页面
        int CustomPage = 21;
    }

    @SerializedName("id")
    public String id;

    @SerializedName("url")
    public String url;

    @SerializedName("sourceId")
    public String sourceId;

    @SerializedName("sourceType")
    public  @PageShareSourceType
    int sourceType;

    @SerializedName("status")
    public @PageShareStatus
    int status;

    @SerializedName("shareAuthor")
    public String shareAuthor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.sourceId);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.status);
        dest.writeString(this.shareAuthor);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.url = source.readString();
        this.sourceId = source.readString();
        this.sourceType = source.readInt();
        this.status = source.readInt();
        this.shareAuthor = source.readString();
    }

    public CustomPageShareEntity() {
    }

    protected CustomPageShareEntity(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.sourceId = in.readString();
        this.sourceType = in.readInt();
        this.status = in.readInt();
        this.shareAuthor = in.readString();
    }

    public static final  Parcelable.Creator<CustomPageShareEntity> CREATOR = new Parcelable.Creator<CustomPageShareEntity>() {
        @Override
        public CustomPageShareEntity createFromParcel(Parcel source) {
            return new CustomPageShareEntity(source);
        }

        @Override
        public CustomPageShareEntity[] newArray(int size) {
            return new CustomPageShareEntity[size];
        }
    };
}
