/*
 * Groups several RequestWork selections under one batch operation type and one type code, for
 * submitting them together. The fields are private and reached through getters and setters whose
 * names keep the m prefix. In the Parcel, mType comes first, then mBatchOperationType, then the
 * selections as a typed list, which is not the declaration order. All three parcel methods follow
 * that order.
 */
package com.lorbedor.data.model.net.workflow.submit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkFlowBatchSelectEntity implements Parcelable {

    @SerializedName("batchOperationType")
    private int mBatchOperationType;
    /**
     * Declared as a List, but after unparcelling it is an ArrayList built by createTypedArrayList;
     * a null list is read back as null.
     */
    @SerializedName("selects")
    private List<RequestWork> mSelects;
    @SerializedName("type")
    private int mType;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeInt(this.mBatchOperationType);
        // Each RequestWork writes its own eleven fields through its writeToParcel, so that layout
        // is nested inside this one.
        dest.writeTypedList(this.mSelects);
    }

    /**
     * Overwrites all three fields of an existing instance in write order.
     */
    public void readFromParcel(Parcel source) {
        this.mType = source.readInt();
        this.mBatchOperationType = source.readInt();
        this.mSelects = source.createTypedArrayList(RequestWork.CREATOR);
    }

    public WorkFlowBatchSelectEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected WorkFlowBatchSelectEntity(Parcel in) {
        this.mType = in.readInt();
        this.mBatchOperationType = in.readInt();
        this.mSelects = in.createTypedArrayList(RequestWork.CREATOR);
    }

    public int getmBatchOperationType() {
        return mBatchOperationType;
    }

    /**
     * Returns the stored list itself, with no copy, so changes the caller makes to it change this
     * entity too.
     */
    public List<RequestWork> getmSelects() {
        return mSelects;
    }

    public int getmType() {
        return mType;
    }

    public void setmBatchOperationType(int mBatchOperationType) {
        this.mBatchOperationType = mBatchOperationType;
    }

    public void setmSelects(List<RequestWork> mSelects) {
        this.mSelects = mSelects;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public static final Creator<WorkFlowBatchSelectEntity> CREATOR = new Creator<WorkFlowBatchSelectEntity>() {
        @Override
        public WorkFlowBatchSelectEntity createFromParcel(Parcel source) {
            return new WorkFlowBatchSelectEntity(source);
        }

        @Override
        public WorkFlowBatchSelectEntity[] newArray(int size) {
            return new WorkFlowBatchSelectEntity[size];
        }
    };
}
