/*
 * Holds two counts that Gson reads from the JSON keys "2" and "1", and carries them across a
 * Parcel as two ints.
 */
package com.lorbedor.data.model.net.approval;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApprovalTodoEntity implements Parcelable {

    /**
     * Key "2" fills mMyApplyCount and key "1" fills mTodoCount; a key absent from the JSON leaves
     * its int at 0.
     */
    @SerializedName("2")
    public int mMyApplyCount;

    @SerializedName("1")
    public int mTodoCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mMyApplyCount is written first and then mTodoCount, matching the reads in the Parcel
        // constructor.
        dest.writeInt(this.mMyApplyCount);
        dest.writeInt(this.mTodoCount);
    }

    public ApprovalTodoEntity() {
    }

    protected ApprovalTodoEntity(Parcel in) {
        this.mMyApplyCount = in.readInt();
        this.mTodoCount = in.readInt();
    }

    public static final Parcelable.Creator<ApprovalTodoEntity> CREATOR = new Parcelable.Creator<ApprovalTodoEntity>() {
        @Override
        public ApprovalTodoEntity createFromParcel(Parcel source) {
            return new ApprovalTodoEntity(source);
        }

        @Override
        public ApprovalTodoEntity[] newArray(int size) {
            return new ApprovalTodoEntity[size];
        }
    };
}
