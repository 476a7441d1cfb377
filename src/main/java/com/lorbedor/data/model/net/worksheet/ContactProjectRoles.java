/*
 * Maps one account id to its list of ProjectRole entries, which Gson reads from the JSON key
 * "organizes", and parcels both values in one fixed order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.ProjectRole;

import java.util.ArrayList;

public class ContactProjectRoles implements Parcelable {
    public static final Creator<ContactProjectRoles> CREATOR = new Creator<ContactProjectRoles>() {
        @Override
        public ContactProjectRoles createFromParcel(Parcel in) {
            return new ContactProjectRoles(in);
        }

        @Override
        public ContactProjectRoles[] newArray(int size) {
            return new ContactProjectRoles[size];
        }
    };
    @SerializedName("accountId")
    public String mAccountId;

    @SerializedName("organizes")
    public ArrayList<ProjectRole> mProjectRoles;

    public ContactProjectRoles() {
    }

    /**
     * Reads the account id and then the role list through ProjectRole.CREATOR, mirroring
     * writeToParcel; a null list written there comes back as null.
     */
    protected ContactProjectRoles(Parcel in) {
        mAccountId = in.readString();
        mProjectRoles = in.createTypedArrayList(ProjectRole.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccountId);
        dest.writeTypedList(mProjectRoles);
    }

    /**
     * Reuses this instance for a fresh read, in the same order as the constructor.
     */
    public void readFromParcel(Parcel source) {
        mAccountId = source.readString();
        mProjectRoles = source.createTypedArrayList(ProjectRole.CREATOR);
    }
}
