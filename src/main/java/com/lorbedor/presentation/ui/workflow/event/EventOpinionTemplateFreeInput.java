/*
 * Pairs a Class with a string id so a receiver can test through check whether the value is meant
 * for it, and parcels both fields.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventOpinionTemplateFreeInput implements Parcelable {

    public Class clazz;
    public String mId;

    public EventOpinionTemplateFreeInput(Class clazz, String id) {
        this.clazz = clazz;
        this.mId = id;
    }

    /**
     * True only when the stored class equals the given one and the ids match; TextUtils.equals
     * treats two nulls as equal, so an instance built with X.class and null gives true for
     * check(X.class, null). The stored clazz must be non-null.
     */
    public boolean check(Class clazz, String id) {
        return this.clazz.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.clazz);
        dest.writeString(this.mId);
    }

    /**
     * Overwrites both fields of an existing instance, reading in the order writeToParcel wrote
     * them: class first, then id.
     */
    public void readFromParcel(Parcel source) {
        this.clazz = (Class) source.readSerializable();
        this.mId = source.readString();
    }


    protected EventOpinionTemplateFreeInput(Parcel in) {
        this.clazz = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventOpinionTemplateFreeInput> CREATOR = new Parcelable.Creator<EventOpinionTemplateFreeInput>() {
        @Override
        public EventOpinionTemplateFreeInput createFromParcel(Parcel source) {
            return new EventOpinionTemplateFreeInput(source);
        }

        @Override
        public EventOpinionTemplateFreeInput[] newArray(int size) {
            return new EventOpinionTemplateFreeInput[size];
        }
    };
}
