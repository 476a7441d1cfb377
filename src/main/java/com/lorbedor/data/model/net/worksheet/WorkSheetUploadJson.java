/*
 * Carries two lists, attachments and knowledgeAtts, which Gson fills from JSON keys of the same
 * names and which move between Android components as a Parcelable. writeToParcel writes the
 * attachments list before the knowledge list. The Parcel constructor and readFromParcel read them
 * back in that same order, so all three must change together.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetUploadJson implements Parcelable {

    @SerializedName("attachments")
    public ArrayList<WorkSheetAttachments> attachments;
    @SerializedName("knowledgeAtts")
    public ArrayList<WorkSheetKnowledage> knowledgeAtts;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length marker, so createTypedArrayList on the read side
        // gives null back rather than an empty list.
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.knowledgeAtts);
    }

    /**
     * Refills an existing instance in place, whereas CREATOR builds a new one; its reads must stay
     * in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.attachments = source.createTypedArrayList(WorkSheetAttachments.CREATOR);
        this.knowledgeAtts = source.createTypedArrayList(WorkSheetKnowledage.CREATOR);
    }

    public WorkSheetUploadJson() {
    }

    protected WorkSheetUploadJson(Parcel in) {
        this.attachments = in.createTypedArrayList(WorkSheetAttachments.CREATOR);
        this.knowledgeAtts = in.createTypedArrayList(WorkSheetKnowledage.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetUploadJson> CREATOR = new Parcelable.Creator<WorkSheetUploadJson>() {
        @Override
        public WorkSheetUploadJson createFromParcel(Parcel source) {
            return new WorkSheetUploadJson(source);
        }

        @Override
        public WorkSheetUploadJson[] newArray(int size) {
            return new WorkSheetUploadJson[size];
        }
    };
}
