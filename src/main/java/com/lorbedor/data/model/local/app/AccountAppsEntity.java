/*
 * Keeps a whole AccountApps object as one JSON string so it fits in a single database row and can
 * be passed as a Parcel. The constructor that takes an AccountApps turns it into JSON, and toObj
 * turns it back. The Parcel constructor must read in exactly the order writeToParcel writes: the
 * base class first, then id, then json.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.net.app.AccountApps;

public class AccountAppsEntity extends BaseDbModel {
    // 存储默认值
    @SerializedName("id")
    public int id = 1;
    @SerializedName("json")
    public String json;

    public AccountAppsEntity(){

    }

    /**
     * Only json is set here, so id stays 1 and the base-class fields keep their defaults until the
     * caller fills them in.
     */
    public AccountAppsEntity(AccountApps accountApps){
        Gson gson = new Gson();
        json = gson.toJson(accountApps);
    }

    /**
     * Gson builds a new AccountApps on each call, so changes made to the returned object are not
     * kept until it is wrapped and saved again.
     */
    public AccountApps toObj() {
        Gson gson = new Gson();
        return gson.fromJson(json, AccountApps.class);
    }

    /**
     * super(in) must come first because the base class wrote its own fields before id and json.
     */
    protected AccountAppsEntity(Parcel in) {
        super(in);
        id = in.readInt();
        json = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccountAppsEntity> CREATOR = new Parcelable.Creator<AccountAppsEntity>() {
        @Override
        public AccountAppsEntity createFromParcel(Parcel in) {
            return new AccountAppsEntity(in);
        }

        @Override
        public AccountAppsEntity[] newArray(int size) {
            return new AccountAppsEntity[size];
        }
    };
}
