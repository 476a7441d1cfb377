/*
 * Holds four values that describe a relation to delete: an int type, two string ids and a boolean.
 * It has no SerializedName annotations, so Gson matches JSON keys to the field names as written.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteRelevanceData implements Parcelable {

    /**
     * type : 0
     * sid : 00ad051d-bb28-4c72-af5c-e40caf4fdbb4
     * isd : true
     * sidext : a62b06e7-5ad2-4a71-9974-67b5361998a5
     */

    public int type;
    public String sid;
    public boolean isd;
    public String sidext;

    public DeleteRelevanceData() {
    }

    /**
     * The order is type, sid, isd, sidext on both sides, and isd travels as one byte where nonzero
     * reads as true.
     */
    protected DeleteRelevanceData(Parcel in) {
        type = in.readInt();
        sid = in.readString();
        isd = in.readByte() != 0;
        sidext = in.readString();
    }

    public static final Creator<DeleteRelevanceData> CREATOR = new Creator<DeleteRelevanceData>() {
        @Override
        public DeleteRelevanceData createFromParcel(Parcel in) {
            return new DeleteRelevanceData(in);
        }

        @Override
        public DeleteRelevanceData[] newArray(int size) {
            return new DeleteRelevanceData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(sid);
        dest.writeByte((byte) (isd ? 1 : 0));
        dest.writeString(sidext);
    }
}
