/*
 * Holds a list of ProjectRole values plus a Class and a string id that identify the receiver, and
 * round-trips through an Android Parcel. A receiver calls check with its own class and id to
 * decide whether the instance is addressed to it.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.ProjectRole;

import java.util.ArrayList;

public class EventSelectProjectRoles implements Parcelable {

    public ArrayList<ProjectRole> mDataList = new ArrayList<>();
    public Class mClass;
    public String mId;

    public EventSelectProjectRoles(ArrayList<ProjectRole> dataList, Class aClass, String id) {
        // Replaces the empty default list with the caller's list as given, so a null argument
        // leaves mDataList null.
        mDataList = dataList;
        mClass = aClass;
        mId = id;
    }

    /**
     * True only when the stored Class is the very same object and the ids are equal;
     * TextUtils.equals counts two nulls as equal, so a null id matches only a null id.
     */
    public boolean check(Class aClass, String id) {
        try {
            if (mClass == aClass && TextUtils.equals(id, mId)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected EventSelectProjectRoles(Parcel in) {
        mDataList = in.createTypedArrayList(ProjectRole.CREATOR);
        mClass = (Class) in.readSerializable();
        mId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mDataList);
        dest.writeSerializable(mClass);
        dest.writeString(mId);
    }

    public static final Creator<EventSelectProjectRoles> CREATOR = new Creator<EventSelectProjectRoles>() {
        @Override
        public EventSelectProjectRoles createFromParcel(Parcel in) {
            return new EventSelectProjectRoles(in);
        }

        @Override
        public EventSelectProjectRoles[] newArray(int size) {
            return new EventSelectProjectRoles[size];
        }
    };

    public void readFromParcel(Parcel source) {
        mDataList = source.createTypedArrayList(ProjectRole.CREATOR);
        mClass = (Class) source.readSerializable();
        mId = source.readString();
    }

}
