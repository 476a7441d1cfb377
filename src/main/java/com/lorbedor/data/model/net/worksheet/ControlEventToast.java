/*
 * Carries a toast's message text and its type string as a Parcelable, with plain getters and
 * setters. writeToParcel writes message then type, and both the Parcel constructor and
 * readFromParcel read them back in that same order, so a field added to one of the three must be
 * added to all of them.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class ControlEventToast implements Parcelable {
    // 提示信息内容
    String message;
    // 提示类型
    String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.type);
    }

    /**
     * Overwrites this instance's fields from the parcel, so an object that already exists can be
     * reused.
     */
    public void readFromParcel(Parcel in) {
        this.message = in.readString();
        this.type = in.readString();
    }

    public ControlEventToast() {
    }

    protected ControlEventToast(Parcel in) {
        this.message = in.readString();
        this.type = in.readString();
    }

    public static final Creator<ControlEventToast> CREATOR = new Creator<ControlEventToast>() {
        @Override
        public ControlEventToast createFromParcel(Parcel source) {
            return new ControlEventToast(source);
        }

        @Override
        public ControlEventToast[] newArray(int size) {
            return new ControlEventToast[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
