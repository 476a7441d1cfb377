/*
 * Pairs a uuid string with a list of QiNiuInfo entries and passes them through Android parcels,
 * writing the list first and the uuid second.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.QiNiuInfo;

import java.util.List;

public class H5GetTokenBatchBackData implements Parcelable {
    public String uuid;
    public List<QiNiuInfo> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before the uuid, the reverse of the field declarations. The Parcel
        // constructor reads in this same order, so the two must change together.
        dest.writeTypedList(this.data);
        dest.writeString(this.uuid);
    }

    public H5GetTokenBatchBackData() {
    }

    protected H5GetTokenBatchBackData(Parcel in) {
        // Elements are rebuilt through QiNiuInfo.CREATOR, and a list written as null comes back as
        // null.
        this.data = in.createTypedArrayList(QiNiuInfo.CREATOR);
        this.uuid = in.readString();
    }

    public static final Parcelable.Creator<H5GetTokenBatchBackData> CREATOR = new Parcelable.Creator<H5GetTokenBatchBackData>() {
        @Override
        public H5GetTokenBatchBackData createFromParcel(Parcel source) {
            return new H5GetTokenBatchBackData(source);
        }

        @Override
        public H5GetTokenBatchBackData[] newArray(int size) {
            return new H5GetTokenBatchBackData[size];
        }
    };
}
