/*
 * Carries a page of row search results: Gson fills the rows, title controls, total and result code
 * from the list, titleControls, total and resultCode keys, and the object can travel through a
 * Parcel. Writing puts the two typed lists first and the two boxed Integers after. The protected
 * constructor and readFromParcel read them back in that same order.
 */
package com.lorbedor.data.model.net.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.List;

public class SearchRowOutData implements Parcelable {

    @SerializedName("list")
    public List<SearchRow> searchRows;
    @SerializedName("titleControls")
    public List<WorksheetTemplateControl> titleControls;
    /**
     * Boxed, so a missing key leaves null; writeValue and readValue keep that null across a
     * Parcel.
     */
    @SerializedName("total")
    public Integer total;
    @SerializedName("resultCode")
    public Integer resultCode;


    public SearchRowOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records null lists, so createTypedArrayList returns null for them rather
        // than an empty list.
        dest.writeTypedList(this.searchRows);
        dest.writeTypedList(this.titleControls);
        dest.writeValue(this.total);
        dest.writeValue(this.resultCode);
    }

    /**
     * Refills this existing instance from a Parcel, replacing all four fields with the same steps
     * as the protected constructor, so both must change together.
     */
    public void readFromParcel(Parcel source) {
        this.searchRows = source.createTypedArrayList(SearchRow.CREATOR);
        this.titleControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.total = (Integer) source.readValue(Integer.class.getClassLoader());
        this.resultCode = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    protected SearchRowOutData(Parcel in) {
        this.searchRows = in.createTypedArrayList(SearchRow.CREATOR);
        this.titleControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchRowOutData> CREATOR = new Parcelable.Creator<SearchRowOutData>() {
        @Override
        public SearchRowOutData createFromParcel(Parcel source) {
            return new SearchRowOutData(source);
        }

        @Override
        public SearchRowOutData[] newArray(int size) {
            return new SearchRowOutData[size];
        }
    };
}
