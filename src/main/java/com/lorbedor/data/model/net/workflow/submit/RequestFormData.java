/*
 * Bundles two lists of TaskCommentData, controls and formControls, so they can be passed in one
 * Parcelable. Each list is written with writeTypedList and rebuilt with TaskCommentData.CREATOR,
 * controls first. There are no SerializedName annotations, so Gson would use the field names
 * themselves as JSON keys.
 */
package com.lorbedor.data.model.net.workflow.submit;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.TaskCommentData;

import java.util.ArrayList;

public class RequestFormData implements Parcelable {
    public ArrayList<TaskCommentData> controls;
    public ArrayList<TaskCommentData> formControls;

    public RequestFormData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each element's own writeToParcel, so the TaskCommentData layout is
        // nested inside this one.
        dest.writeTypedList(this.controls);
        dest.writeTypedList(this.formControls);
    }

    protected RequestFormData(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so a null list stays
        // null while an empty list stays empty.
        this.controls = in.createTypedArrayList(TaskCommentData.CREATOR);
        this.formControls = in.createTypedArrayList(TaskCommentData.CREATOR);
    }

    public static final Creator<RequestFormData> CREATOR = new Creator<RequestFormData>() {
        @Override
        public RequestFormData createFromParcel(Parcel source) {
            return new RequestFormData(source);
        }

        @Override
        public RequestFormData[] newArray(int size) {
            return new RequestFormData[size];
        }
    };
}
