/*
 * A single search result used as a relevance filter, holding the row's id and name from the "id"
 * and "name" JSON keys. Instances are parcelled as id then name and rebuilt from a parcel through
 * CREATOR.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 关联搜索过滤项
 */
public class RelevanceRowFilterBean implements Parcelable {

    //搜索结果Id
    @SerializedName("id")
    public String mRowId;

    //搜索结果名称
    @SerializedName("name")
    public String mRowName;

    /**
     * The id goes first and the name second; the parcel constructor reads them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
        dest.writeString(this.mRowName);
    }

    public RelevanceRowFilterBean() {
    }

    /**
     * Reads id then name, matching writeToParcel; changing either side alone would swap the two
     * values.
     */
    protected RelevanceRowFilterBean(Parcel in) {
        this.mRowId = in.readString();
        this.mRowName = in.readString();
    }

    public static final Parcelable.Creator<RelevanceRowFilterBean> CREATOR = new Parcelable.Creator<RelevanceRowFilterBean>() {
        @Override
        public RelevanceRowFilterBean createFromParcel(Parcel source) {
            return new RelevanceRowFilterBean(source);
        }

        @Override
        public RelevanceRowFilterBean[] newArray(int size) {
            return new RelevanceRowFilterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
