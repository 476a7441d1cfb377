/*
 * Holds one page of apk results: the JSON "source" array as ApkInfo items, plus page index, page
 * size and total count. It is parcelled as the list followed by the three ints, in that order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApkOutData implements Parcelable {
    @SerializedName("source") public ArrayList<ApkInfo> mApkInfos;
    @SerializedName("pageIndex") public int pageIndex;
    @SerializedName("size") public int size;
    @SerializedName("totalCount") public int totalCount;

    public ApkOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each ApkInfo is written through its own writeToParcel, so that class's field order
        // governs this nested data too. A null list comes back null.
        dest.writeTypedList(this.mApkInfos);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.size);
        dest.writeInt(this.totalCount);
    }

    protected ApkOutData(Parcel in) {
        this.mApkInfos = in.createTypedArrayList(ApkInfo.CREATOR);
        this.pageIndex = in.readInt();
        this.size = in.readInt();
        this.totalCount = in.readInt();
    }

    public static final Creator<ApkOutData> CREATOR = new Creator<ApkOutData>() {
        @Override
        public ApkOutData createFromParcel(Parcel source) {
            return new ApkOutData(source);
        }

        @Override
        public ApkOutData[] newArray(int size) {
            return new ApkOutData[size];
        }
    };
}
