/*
 * Holds a task tag's id, name and color as Gson maps them, and parcels the three strings in that
 * fixed order so that TaskTag(Parcel) can read them back. The one-argument constructor builds a
 * tag with only a name, leaving the id and color null.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskTag implements Parcelable {

    @SerializedName("tag_id")
    public String mTagId;
    @SerializedName("tag_name")
    public String mTagName;
    @SerializedName("tag_color")
    public String mTagColor;

    public TaskTag(){}

    public TaskTag(String tagName){this.mTagName = tagName;}

    /**
     * The order must match TaskTag(Parcel); null strings are written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTagId);
        dest.writeString(this.mTagName);
        dest.writeString(this.mTagColor);
    }

    protected TaskTag(Parcel in) {
        this.mTagId = in.readString();
        this.mTagName = in.readString();
        this.mTagColor = in.readString();
    }

    public static final Creator<TaskTag> CREATOR = new Creator<TaskTag>() {
        @Override
        public TaskTag createFromParcel(Parcel source) {
            return new TaskTag(source);
        }

        @Override
        public TaskTag[] newArray(int size) {
            return new TaskTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
