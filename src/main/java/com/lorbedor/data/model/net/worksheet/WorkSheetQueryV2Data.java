/*
 * Wraps a response that holds a list of worksheet queries and a map from string keys to template
 * control lists, filled by Gson from JSON and passed as a Parcelable. The queries travel as a
 * typed list through WorkSheetQuery's CREATOR. The map travels through Java serialization. This
 * order holds for writing and for both read paths.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkSheetQueryV2Data implements Parcelable {

    @SerializedName("queries")
    private ArrayList<WorkSheetQuery> mWorkSheetQueries;

    @SerializedName("templates")
    private HashMap<String, List<WorksheetTemplateControl>> templates;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mWorkSheetQueries);
        // writeSerializable works only when the HashMap, its lists and every
        // WorksheetTemplateControl in them are Serializable; otherwise the write throws.
        dest.writeSerializable(templates);
    }

    public void readFromParcel(Parcel source) {
        this.mWorkSheetQueries = source.createTypedArrayList(WorkSheetQuery.CREATOR);
        // The unchecked cast assumes the serialized object is the same map type. A map written as
        // null reads back as null.
        this.templates = (HashMap<String, List<WorksheetTemplateControl>>) source.readSerializable();
    }

    public WorkSheetQueryV2Data() {
    }

    protected WorkSheetQueryV2Data(Parcel in) {
        this.mWorkSheetQueries = in.createTypedArrayList(WorkSheetQuery.CREATOR);
        this.templates = (HashMap<String, List<WorksheetTemplateControl>>) in.readSerializable();
    }

    public static final Creator<WorkSheetQueryV2Data> CREATOR = new Creator<WorkSheetQueryV2Data>() {
        @Override
        public WorkSheetQueryV2Data createFromParcel(Parcel source) {
            return new WorkSheetQueryV2Data(source);
        }

        @Override
        public WorkSheetQueryV2Data[] newArray(int size) {
            return new WorkSheetQueryV2Data[size];
        }
    };

    public HashMap<String, List<WorksheetTemplateControl>> getTemplates() {
        return templates;
    }

    public ArrayList<WorkSheetQuery> getWorkSheetQueries() {
        return mWorkSheetQueries;
    }
}
