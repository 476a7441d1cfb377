/*
 * Holds the app record attached to a workflow step. Gson fills it from JSON through the
 * @SerializedName keys, and it moves between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the five fields in the same order: four strings, then one int.
 * CREATOR is the entry point Android uses to rebuild instances.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @flowApp: WorkflowBean
 */

public class WorkflowAppEntity implements Parcelable {

    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("describe")
    public String mDescribe;
    @SerializedName("chargeId")
    public String mChargeId;
    @SerializedName("type")
    public int mType;

    public WorkflowAppEntity() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes. Inserting a field in one method but
     * not the other shifts every later read onto the wrong value.
     */
    protected WorkflowAppEntity(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mDescribe = in.readString();
        mChargeId = in.readString();
        mType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mDescribe);
        dest.writeString(mChargeId);
        dest.writeInt(mType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkflowAppEntity> CREATOR = new Creator<WorkflowAppEntity>() {
        @Override
        public WorkflowAppEntity createFromParcel(Parcel in) {
            return new WorkflowAppEntity(in);
        }

        @Override
        public WorkflowAppEntity[] newArray(int size) {
            return new WorkflowAppEntity[size];
        }
    };
}
