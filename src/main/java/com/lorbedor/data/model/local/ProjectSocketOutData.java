/*
 * Carries one outgoing socket message: a type, an id, a time and a list of ProjectSocketData
 * entries, named for JSON by the Gson annotations and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * type, id, time, then data.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.register.ProjectSocketData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ProjectSocketOutData implements Parcelable {

    /**
     * The annotation has SOURCE retention, so it is gone at runtime and Gson accepts any string
     * here, not only the constants in Type.
     */
    @Type
    @SerializedName("type")
    public String type;
    @SerializedName("id")
    public String id;
    @SerializedName("time")
    public Long time;
    @SerializedName("data")
    public ArrayList<ProjectSocketData> data;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String WORKSHEET = "worksheet";
    }

    public ProjectSocketOutData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.id);
        // writeValue, unlike writeLong, can carry a null time, and readValue returns that null as
        // it was.
        dest.writeValue(this.time);
        dest.writeList(this.data);
    }

    protected ProjectSocketOutData(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        // readList adds elements into the list it is given, so an empty list must exist before the
        // read.
        this.data = new ArrayList<ProjectSocketData>();
        in.readList(this.data, ProjectSocketData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectSocketOutData> CREATOR = new Parcelable.Creator<ProjectSocketOutData>() {
        @Override
        public ProjectSocketOutData createFromParcel(Parcel source) {
            return new ProjectSocketOutData(source);
        }

        @Override
        public ProjectSocketOutData[] newArray(int size) {
            return new ProjectSocketOutData[size];
        }
    };
}
