/*
 * Describes one saved worksheet filter read from JSON by Gson: its ids, name, where it is placed,
 * which client it is for, and its list of filter items. The same seven fields are written and read
 * in one order by writeToParcel, readFromParcel and the Parcel constructor.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class WorkSheetFilterItemData implements Parcelable {
    //筛选器Id
    @SerializedName("filterId")
    public String filterId;
    //筛选器名
    @SerializedName("name")
    public String name;
    //工作表Id
    @SerializedName("worksheetId")
    public String worksheetId;
    //筛选器所在位置，6:视图,7:表单
    @SerializedName("type")
    public int type;
    //筛选控件集合
    @SerializedName("items")
    public ArrayList<WorkSheetFilterItem> items;
    //组织Id
    @SerializedName("projectId")
    public String projectId;
    //筛选器状态，1:手机端,2:电脑端
    @SerializedName("module")
    public int module;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterId);
        dest.writeString(this.name);
        dest.writeString(this.worksheetId);
        // type and module are primitives, so a JSON key that is missing leaves them at 0, and they
        // are written as plain ints that are never null.
        dest.writeInt(this.type);
        // A null items list is written as a marker and comes back from createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(this.items);
        dest.writeString(this.projectId);
        dest.writeInt(this.module);
    }

    /**
     * Overwrites all seven fields from a Parcel. It must read in the writeToParcel order, placing
     * each readInt and readString exactly where the writes did.
     */
    public void readFromParcel(Parcel source) {
        this.filterId = source.readString();
        this.name = source.readString();
        this.worksheetId = source.readString();
        this.type = source.readInt();
        this.items = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.projectId = source.readString();
        this.module = source.readInt();
    }

    public WorkSheetFilterItemData() {
    }

    protected WorkSheetFilterItemData(Parcel in) {
        this.filterId = in.readString();
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.type = in.readInt();
        this.items = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.projectId = in.readString();
        this.module = in.readInt();
    }

    public static final Parcelable.Creator<WorkSheetFilterItemData> CREATOR = new Parcelable.Creator<WorkSheetFilterItemData>() {
        @Override
        public WorkSheetFilterItemData createFromParcel(Parcel source) {
            return new WorkSheetFilterItemData(source);
        }

        @Override
        public WorkSheetFilterItemData[] newArray(int size) {
            return new WorkSheetFilterItemData[size];
        }
    };
}
