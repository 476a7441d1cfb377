/*
 * Parcelable event pairing a login response code with a country string, both kept as plain public
 * fields and sent through a Parcel as two strings.
 */
package com.lorbedor.presentation.ui.login.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWxLoginResp implements Parcelable {
    public String code;
    public String country;


    public EventWxLoginResp(String code , String country) {
        this.code = code;
        this.country = country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes code before country; the Parcel constructor reads in the same order, so changing
        // one order without the other swaps the two values.
        dest.writeString(this.code);
        dest.writeString(this.country);
    }

    protected EventWxLoginResp(Parcel in) {
        this.code = in.readString();
        this.country = in.readString();
    }

    public static final Creator<EventWxLoginResp> CREATOR = new Creator<EventWxLoginResp>() {
        @Override
        public EventWxLoginResp createFromParcel(Parcel source) {
            return new EventWxLoginResp(source);
        }

        @Override
        public EventWxLoginResp[] newArray(int size) {
            return new EventWxLoginResp[size];
        }
    };


}
