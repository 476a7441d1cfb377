/*
 * Describes one change event as a set of ids, names, account ids and an int type code. Gson fills
 * it through the SerializedName keys, and it is passed between Android components as a Parcel. The
 * nested Type constants list the known codes, but the type field is not annotated with Type, so
 * any int is accepted.
 */
package com.lorbedor.presentation.ui.chat.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class EventAPK implements Parcelable {
    /**
     * Type has source retention only, so it is gone at runtime and serves only as a named list of
     * the codes 1 to 14.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Type {
        int START_APK = 1;
        int CLOSE_APK = 2;
        int DELETE_APK = 3;
        int START_APPLICATION = 4;
        int CLOSE_APPLICATION = 5;
        int DELETE_APPLICATION = 6;
        int ADD_PEOPLE = 7;
        int DELETE_PEOPLE = 8;
        int ADD_APK = 9;
        int EDIT_APK_NAME = 10;
        int EDIT_APP_NAME = 11;
        int UPDATE_APP_SORT = 12;
        int OPEN_APP_VIEW = 13;
        int CLOSE_APP_VIEW = 14;
    }

    @SerializedName("apkId")
    public String apkId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("type")
    public int type;
    @SerializedName("accountIds")
    public ArrayList<String> accountIds;
    @SerializedName("appName")
    public String appName;
    @SerializedName("apkName")
    public String apkName;

    public EventAPK() {
    }

    /**
     * Reads the six fields in exactly the order writeToParcel writes them; a new field has to be
     * added at the same position in both methods.
     */
    protected EventAPK(Parcel in) {
        apkId = in.readString();
        appId = in.readString();
        type = in.readInt();
        accountIds = in.createStringArrayList();
        appName = in.readString();
        apkName = in.readString();
    }

    public static final Creator<EventAPK> CREATOR = new Creator<EventAPK>() {
        @Override
        public EventAPK createFromParcel(Parcel in) {
            return new EventAPK(in);
        }

        @Override
        public EventAPK[] newArray(int size) {
            return new EventAPK[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apkId);
        dest.writeString(appId);
        dest.writeInt(type);
        dest.writeStringList(accountIds);
        dest.writeString(appName);
        dest.writeString(apkName);
    }
}
