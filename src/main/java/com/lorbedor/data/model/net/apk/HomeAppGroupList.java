/*
 * Wraps a list of HomeAppGroup under an int type so the two can pass through a Parcel together.
 * The type int goes first and the typed group list second, and both read paths take them back in
 * that order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class HomeAppGroupList implements Parcelable {
    public int type;
    /**
     * Has no initializer, so a new object holds null until the list is set or read. A parcel
     * written with null gives null back.
     */
    public ArrayList<HomeAppGroup> appGroups;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeTypedList(this.appGroups);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.appGroups = source.createTypedArrayList(HomeAppGroup.CREATOR);
    }

    public HomeAppGroupList() {
    }

    protected HomeAppGroupList(Parcel in) {
        this.type = in.readInt();
        this.appGroups = in.createTypedArrayList(HomeAppGroup.CREATOR);
    }

    public static final Creator<HomeAppGroupList> CREATOR = new Creator<HomeAppGroupList>() {
        @Override
        public HomeAppGroupList createFromParcel(Parcel source) {
            return new HomeAppGroupList(source);
        }

        @Override
        public HomeAppGroupList[] newArray(int size) {
            return new HomeAppGroupList[size];
        }
    };

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface HomeAppGroupListType {
        int Marked = 0;//标记应用
        int Personal = 1;//个人分组
        int Project = 2;//自定义分组(公开)
    }
}
