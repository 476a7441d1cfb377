/*
 * Models one group entry with a key, a count and a name, parsed by Gson and passed between
 * components as a Parcelable. The three strings go out in key, count, name order. Both the Parcel
 * constructor and readFromParcel read that same order back.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetNavGroupCount implements Parcelable {

    @SerializedName("key")
    public String mKey;

    @SerializedName("count")
    public String mCount;//这里这个返回的是字符串类型

    @SerializedName("name")
    public String name;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeString(this.mCount);
        dest.writeString(this.name);
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one. It must consume
     * the fields in the same order writeToParcel wrote them, exactly like the protected
     * constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.mKey = source.readString();
        this.mCount = source.readString();
        this.name = source.readString();
    }

    public WorkSheetNavGroupCount() {
    }

    protected WorkSheetNavGroupCount(Parcel in) {
        this.mKey = in.readString();
        this.mCount = in.readString();
        this.name = in.readString();
    }

    public static final Creator<WorkSheetNavGroupCount> CREATOR = new Creator<WorkSheetNavGroupCount>() {
        @Override
        public WorkSheetNavGroupCount createFromParcel(Parcel source) {
            return new WorkSheetNavGroupCount(source);
        }

        @Override
        public WorkSheetNavGroupCount[] newArray(int size) {
            return new WorkSheetNavGroupCount[size];
        }
    };
}
