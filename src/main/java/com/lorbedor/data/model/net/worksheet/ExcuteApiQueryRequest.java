/*
 * Carries the inputs of an API query call: a map of data values plus worksheet, control, template,
 * project, apk and event ids and names. Gson fills it from JSON. The Parcelable methods flatten
 * the map as a count followed by key and value pairs, then write nine strings. readFromParcel and
 * the Parcel constructor hold the same read sequence and must stay in step with writeToParcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ExcuteApiQueryRequest implements Parcelable {
    @SerializedName("data")
    public Map<String, Object> data;
    @SerializedName("workSheetId")
    public String workSheetId;
    @SerializedName("workSheetName")
    public String workSheetName;
    @SerializedName("controlId")
    public String controlId;
    @SerializedName("controlName")
    public String controlName;
    @SerializedName("apiTemplateId")
    public String apiTemplateId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("apkId")
    public String apkId;
    @SerializedName("apkName")
    public String apkName;
    @SerializedName("apiEventId")
    public String apiEventId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The entry count goes first so readers know how many key and value pairs follow. With
        // data holding "a" to 1.0 and "b" to "x", the parcel gets 2, then both pairs in map
        // iteration order, then the nine strings.
        parcel.writeInt(this.data.size());
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            parcel.writeString(entry.getKey());
            // Every map value must be a type Parcel.writeValue supports, such as a String, Number,
            // Map, List or Parcelable, or null.
            parcel.writeValue(entry.getValue());
        }
        parcel.writeString(this.workSheetId);
        parcel.writeString(this.workSheetName);
        parcel.writeString(this.controlId);
        parcel.writeString(this.controlName);
        parcel.writeString(this.apiTemplateId);
        parcel.writeString(this.projectId);
        parcel.writeString(this.apkId);
        parcel.writeString(this.apkName);
        parcel.writeString(this.apiEventId);
    }

    public void readFromParcel(Parcel source) {
        int dataSize = source.readInt();
        // A new HashMap sized to the count replaces any previous map, so reading into a reused
        // object drops its old entries; the iteration order of the rebuilt map may differ from the
        // original.
        this.data = new HashMap<String, Object>(dataSize);
        for (int i = 0; i < dataSize; i++) {
            String key = source.readString();
            // Values are read with this class's loader so app Parcelable classes can be found.
            Object value = source.readValue(ExcuteApiQueryRequest.class.getClassLoader());
            this.data.put(key, value);
        }
        // The nine strings follow the map in the same order they were written.
        this.workSheetId = source.readString();
        this.workSheetName = source.readString();
        this.controlId = source.readString();
        this.controlName = source.readString();
        this.apiTemplateId = source.readString();
        this.projectId = source.readString();
        this.apkId = source.readString();
        this.apkName = source.readString();
        this.apiEventId = source.readString();
    }

    public ExcuteApiQueryRequest() {
    }

    /**
     * Performs the same reads as readFromParcel and is used by CREATOR for new instances.
     */
    protected ExcuteApiQueryRequest(Parcel in) {
        int dataSize = in.readInt();
        this.data = new HashMap<String, Object>(dataSize);
        for (int i = 0; i < dataSize; i++) {
            String key = in.readString();
            Object value = in.readValue(ExcuteApiQueryRequest.class.getClassLoader());
            this.data.put(key, value);
        }
        this.workSheetId = in.readString();
        this.workSheetName = in.readString();
        this.controlId = in.readString();
        this.controlName = in.readString();
        this.apiTemplateId = in.readString();
        this.projectId = in.readString();
        this.apkId = in.readString();
        this.apkName = in.readString();
        this.apiEventId = in.readString();
    }

    public static final Creator<ExcuteApiQueryRequest> CREATOR = new Creator<ExcuteApiQueryRequest>() {
        @Override
        public ExcuteApiQueryRequest createFromParcel(Parcel source) {
            return new ExcuteApiQueryRequest(source);
        }

        @Override
        public ExcuteApiQueryRequest[] newArray(int size) {
            return new ExcuteApiQueryRequest[size];
        }
    };
}
