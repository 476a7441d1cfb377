/*
 * Base for DBFlow models that can also be parcelled, carrying the current user id through both
 * paths.
 */
package com.lorbedor.data.model.local.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class BaseDbModel extends BaseModel implements Parcelable {

    /**
     * A subclass with a larger parcel layout must read this value first through the Parcel
     * constructor and write it first through writeToParcel, so both sides agree.
     */
    public String curUserId;

    public BaseDbModel() {
    }

    protected BaseDbModel(Parcel in) {
        this.curUserId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.curUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
