/*
 * Wraps the list found under the JSON key template, holding OpinionTemplate entries, so it can
 * cross a Parcel as a single object.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.workflow.OpinionTemplate;

import java.util.ArrayList;

public class WorkSheetBtnTemplateOutData implements Parcelable {

    @SerializedName("template")
    public ArrayList<OpinionTemplate> templates;

    public WorkSheetBtnTemplateOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores no class names, so reading must go through
        // OpinionTemplate.CREATOR, as both readers below do; a null list is written as null and
        // read back as null.
        dest.writeTypedList(this.templates);
    }

    public void readFromParcel(Parcel source) {
        this.templates = source.createTypedArrayList(OpinionTemplate.CREATOR);
    }

    protected WorkSheetBtnTemplateOutData(Parcel in) {
        this.templates = in.createTypedArrayList(OpinionTemplate.CREATOR);
    }

    public static final Creator<WorkSheetBtnTemplateOutData> CREATOR = new Creator<WorkSheetBtnTemplateOutData>() {
        @Override
        public WorkSheetBtnTemplateOutData createFromParcel(Parcel source) {
            return new WorkSheetBtnTemplateOutData(source);
        }

        @Override
        public WorkSheetBtnTemplateOutData[] newArray(int size) {
            return new WorkSheetBtnTemplateOutData[size];
        }
    };
}
