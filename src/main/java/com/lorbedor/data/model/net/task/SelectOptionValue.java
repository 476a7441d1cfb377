/*
 * Carries one selectable option for display: position, text, key, color, a selection flag and a
 * reference to the TaskProjectOption it came from. Comparable orders values by mIndex. The object
 * can be written to a Parcel and restored either as a new instance through CREATOR or into an
 * existing one with readFromParcel, and both paths read the same field order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectOptionValue implements Parcelable, Comparable<SelectOptionValue> {
    public int mIndex;
    public String mValue;
    public String mKey;
    public String mColor;
    public boolean isSelected;
    public TaskProjectOption originOption;

    public SelectOptionValue() {
    }

    @Override
    public int compareTo(SelectOptionValue item) {
        // Sorts ascending by mIndex: 3 against 5 gives -2. The subtraction can overflow when
        // indexes lie far apart with opposite signs, for example Integer.MAX_VALUE against -1,
        // which flips the sign.
        return mIndex - item.mIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mIndex);
        dest.writeString(this.mValue);
        dest.writeString(this.mColor);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.mKey);
        // writeParcelable records the class name before the contents, and both readers use
        // TaskProjectOption's class loader to resolve it.
        dest.writeParcelable(this.originOption, flags);
    }

    public void readFromParcel(Parcel source) {
        this.mIndex = source.readInt();
        this.mValue = source.readString();
        this.mColor = source.readString();
        this.isSelected = source.readByte() != 0;
        this.mKey = source.readString();
        this.originOption = source.readParcelable(TaskProjectOption.class.getClassLoader());
    }

    protected SelectOptionValue(Parcel in) {
        this.mIndex = in.readInt();
        this.mValue = in.readString();
        this.mColor = in.readString();
        this.isSelected = in.readByte() != 0;
        this.mKey = in.readString();
        this.originOption = in.readParcelable(TaskProjectOption.class.getClassLoader());
    }

    public static final Creator<SelectOptionValue> CREATOR = new Creator<SelectOptionValue>() {
        @Override
        public SelectOptionValue createFromParcel(Parcel source) {
            return new SelectOptionValue(source);
        }

        @Override
        public SelectOptionValue[] newArray(int size) {
            return new SelectOptionValue[size];
        }
    };
}
