/*
 * Wraps the "maps" array of ContactProjectRoles so that Gson can parse the whole response and it
 * can be passed on as a single Parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactProjectRolesData implements Parcelable {
    public static final Creator<ContactProjectRolesData> CREATOR = new Creator<ContactProjectRolesData>() {
        @Override
        public ContactProjectRolesData createFromParcel(Parcel in) {
            return new ContactProjectRolesData(in);
        }

        @Override
        public ContactProjectRolesData[] newArray(int size) {
            return new ContactProjectRolesData[size];
        }
    };
    @SerializedName("maps")
    public ArrayList<ContactProjectRoles> maps;

    public ContactProjectRolesData() {
    }

    protected ContactProjectRolesData(Parcel in) {
        // The list is the only parceled value; it is read through ContactProjectRoles.CREATOR, so
        // each element runs its own account-id-then-roles read.
        maps = in.createTypedArrayList(ContactProjectRoles.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(maps);
    }

    /**
     * Replaces maps with a newly created list; a null list written earlier stays null.
     */
    public void readFromParcel(Parcel source) {
        maps = source.createTypedArrayList(ContactProjectRoles.CREATOR);
    }
}
