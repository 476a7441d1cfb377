/*
 * Carries one HomeAppsOutDataV2 as an event payload that can also travel through a Parcel.
 * writeToParcel stores the payload as a single nested Parcelable. The Parcel constructor, used by
 * CREATOR, and readFromParcel read it back the same way, so all three must change together if a
 * field is added.
 */
package com.lorbedor.presentation.ui.home.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;

public class EventChangeAppGroupMark implements Parcelable {

    public HomeAppsOutDataV2 mHomeAppsOutDataV2;

    public EventChangeAppGroupMark(HomeAppsOutDataV2 homeAppsOutDataV2) {
        mHomeAppsOutDataV2 = homeAppsOutDataV2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the payload's class name, which is why both readers pass
        // HomeAppsOutDataV2's class loader; a null payload is written as a marker and read back as
        // null.
        dest.writeParcelable(this.mHomeAppsOutDataV2, flags);
    }

    public void readFromParcel(Parcel source) {
        // Refills an existing instance instead of creating one, and must consume exactly what
        // writeToParcel wrote.
        this.mHomeAppsOutDataV2 = source.readParcelable(HomeAppsOutDataV2.class.getClassLoader());
    }

    public EventChangeAppGroupMark() {
    }

    protected EventChangeAppGroupMark(Parcel in) {
        this.mHomeAppsOutDataV2 = in.readParcelable(HomeAppsOutDataV2.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventChangeAppGroupMark> CREATOR = new Parcelable.Creator<EventChangeAppGroupMark>() {
        @Override
        public EventChangeAppGroupMark createFromParcel(Parcel source) {
            return new EventChangeAppGroupMark(source);
        }

        @Override
        public EventChangeAppGroupMark[] newArray(int size) {
            return new EventChangeAppGroupMark[size];
        }
    };
}
