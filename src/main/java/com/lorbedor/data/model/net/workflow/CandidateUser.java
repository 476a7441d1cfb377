/*
 * Represents a candidate entry that can hold its own list of CandidateUser entries, so the type is
 * recursive in both Gson parsing and parceling. The Parcel write and read follow one fixed order,
 * with the boolean flag carried as a single byte.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CandidateUser implements Parcelable {
    @SerializedName("accountId")
    public String mAccountId;
    @SerializedName("entityType")
    public int mEntityType;
    @SerializedName("entityId")
    public String mEntityId;
    @SerializedName("roleId")
    public String mRoleId;
    @SerializedName("countersign")
    public boolean mCountersign;
    @SerializedName("countersignType")
    public int mCountersignType;
    /**
     * Nested entries of the same type. Gson builds the tree to whatever depth the JSON has, and
     * writeList parcels each element through its own writeToParcel.
     */
    @SerializedName("countersignUserList")
    public ArrayList<CandidateUser> mCountersignUserList;
    @SerializedName("fullName")
    public String mFullName;
    @SerializedName("avatar")
    public String mAvatar;
    @SerializedName("sort")
    public int mSort;

    public static final Creator<CandidateUser> CREATOR = new Creator<CandidateUser>() {
        @Override
        public CandidateUser createFromParcel(Parcel in) {
            return new CandidateUser(in);
        }

        @Override
        public CandidateUser[] newArray(int size) {
            return new CandidateUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAccountId);
        dest.writeInt(mEntityType);
        dest.writeString(mEntityId);
        dest.writeString(mRoleId);
        // The flag travels as one byte: true becomes 1 and false 0. The reader treats any non-zero
        // byte as true.
        dest.writeByte(mCountersign ? (byte) 1 : (byte) 0);
        dest.writeInt(mCountersignType);
        dest.writeList(mCountersignUserList);
        dest.writeString(mFullName);
        dest.writeString(mAvatar);
        dest.writeInt(mSort);
    }

    public CandidateUser() {
    }

    protected CandidateUser(Parcel in) {
        mAccountId = in.readString();
        mEntityType = in.readInt();
        mEntityId = in.readString();
        mRoleId = in.readString();
        mCountersign = in.readByte() != 0;
        mCountersignType = in.readInt();
        // A fresh list is always created before readList fills it, so after this constructor the
        // field is never null. Each element is rebuilt with the CandidateUser class loader.
        mCountersignUserList = new ArrayList<>();
        in.readList(mCountersignUserList, CandidateUser.class.getClassLoader());
        mFullName = in.readString();
        mAvatar = in.readString();
        mSort = in.readInt();
    }
}
