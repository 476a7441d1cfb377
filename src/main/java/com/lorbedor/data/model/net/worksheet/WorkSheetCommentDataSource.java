/*
 * Wraps the list of worksheet comments found under the JSON key "dataSource", so the whole list
 * can be parsed by Gson and handed between components as one Parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetCommentDataSource implements Parcelable {

    @SerializedName("dataSource")
    public ArrayList<WorkSheetComment> dataSource;

    public WorkSheetCommentDataSource() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is flattened by WorkSheetComment.writeToParcel and rebuilt by
        // WorkSheetComment.CREATOR in the constructor. A null list is read back as null.
        dest.writeTypedList(this.dataSource);
    }

    protected WorkSheetCommentDataSource(Parcel in) {
        this.dataSource = in.createTypedArrayList(WorkSheetComment.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetCommentDataSource> CREATOR = new Parcelable.Creator<WorkSheetCommentDataSource>() {
        @Override
        public WorkSheetCommentDataSource createFromParcel(Parcel source) {
            return new WorkSheetCommentDataSource(source);
        }

        @Override
        public WorkSheetCommentDataSource[] newArray(int size) {
            return new WorkSheetCommentDataSource[size];
        }
    };
}
