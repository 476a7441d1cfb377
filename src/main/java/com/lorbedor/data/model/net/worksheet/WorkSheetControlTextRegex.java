/*
 * Holds one short-text validation rule that Gson reads from JSON: a name, a regular expression,
 * filter items, and the message shown when input does not match the expression. The rule is passed
 * between Android components as a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class WorkSheetControlTextRegex implements Parcelable {
    // 短文本限制
    @SerializedName("name")
    public String name;
    /**
     * Gson fills this from the key regex, or from the key value when that one is sent instead.
     */
    @SerializedName(value = "regex", alternate = {"value"})
    public String mRegex;
    @SerializedName("filters")
    public ArrayList<WorkSheetFilterItem> filters;
    @SerializedName("err")
    public String err;        //正则验证不正确错误信息提示文本


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mRegex);
        // The four fields go out in this order, and readFromParcel and the Parcel constructor must
        // read them back in the same order. writeTypedList accepts a null list, which
        // createTypedArrayList returns as null.
        dest.writeTypedList(this.filters);
        dest.writeString(this.err);
    }

    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.mRegex = source.readString();
        this.filters = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.err = source.readString();
    }

    public WorkSheetControlTextRegex() {
    }

    protected WorkSheetControlTextRegex(Parcel in) {
        this.name = in.readString();
        this.mRegex = in.readString();
        this.filters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.err = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetControlTextRegex> CREATOR = new Parcelable.Creator<WorkSheetControlTextRegex>() {
        @Override
        public WorkSheetControlTextRegex createFromParcel(Parcel source) {
            return new WorkSheetControlTextRegex(source);
        }

        @Override
        public WorkSheetControlTextRegex[] newArray(int size) {
            return new WorkSheetControlTextRegex[size];
        }
    };
}
