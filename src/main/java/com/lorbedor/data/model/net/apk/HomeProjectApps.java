/*
 * Holds one project's apps as parsed from JSON by Gson and passes them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the seven fields in the
 * same order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeProjectApps implements Parcelable {
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("projectTypeName")
    public String projectTypeName;
    @SerializedName("porjectTotal")
    public int porjectTotal;
    @SerializedName("projectApps")
    public ArrayList<HomeApp> projectApps;

    @SerializedName("hasApps")
    public boolean hasApps;
    /**
     * Has no SerializedName annotation, yet it is written to and read from the parcel along with
     * the other fields.
     */
    public boolean isHidden;

    public HomeProjectApps() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.projectTypeName);
        dest.writeInt(this.porjectTotal);
        dest.writeTypedList(this.projectApps);
        // Each boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.hasApps ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
    }

    protected HomeProjectApps(Parcel in) {
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.projectTypeName = in.readString();
        this.porjectTotal = in.readInt();
        // Read with HomeApp.CREATOR to match writeTypedList. A null list written on the other side
        // comes back as null, not as an empty list.
        this.projectApps = in.createTypedArrayList(HomeApp.CREATOR);
        this.hasApps = in.readByte() != 0;
        this.isHidden = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HomeProjectApps> CREATOR = new Creator<HomeProjectApps>() {
        @Override
        public HomeProjectApps createFromParcel(Parcel source) {
            return new HomeProjectApps(source);
        }

        @Override
        public HomeProjectApps[] newArray(int size) {
            return new HomeProjectApps[size];
        }
    };
}
