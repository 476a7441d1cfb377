/*
 * Holds home-screen display switches as Gson reads them from JSON. Every boolean switch defaults
 * to true, so a key missing from the JSON leaves that switch on. writeToParcel, readFromParcel and
 * the Parcel constructor move every field in one order. Booleans travel as single bytes, and
 * mSortItems goes as a typed list read through SortItem.CREATOR.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class HomeAppShowSetting implements Parcelable {
    @SerializedName("displayType")
    public int displayType;
    /**
     * Defaults to 0, the same number as HomeAppMarkedAppDisplayType.CurrentCompany.
     */
    @SerializedName("markedAppDisplay")
    public int markedAppDisplay;
    /**
     * The JSON key exDisplay differs from the field name: code refers to isShowExternal, while the
     * server sends exDisplay.
     */
    @SerializedName("exDisplay")
    public boolean isShowExternal = true;

    @SerializedName("displayCommonApp") //是否显示>公共应用
    public boolean displayCommonApp = true;

    @SerializedName("isAllAndProject")
    public boolean isAllAndProject = true;

    @SerializedName("displayMark")
    public boolean displayMark = true;

    @SerializedName("todoDisplay")
    public int mTodoDisplay;

    @SerializedName("rowCollect")
    public boolean mRowCollect = true;

    @SerializedName("displayChart")
    public boolean mDisplayChart = true;

    @SerializedName("sortItems")
    public ArrayList<SortItem> mSortItems;

    @SerializedName("displayApp")
    public boolean mDisplayApp = true;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.displayType);
        dest.writeInt(this.markedAppDisplay);
        dest.writeByte(this.isShowExternal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.displayCommonApp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllAndProject ? (byte) 1 : (byte) 0);
        dest.writeByte(this.displayMark ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mTodoDisplay);
        dest.writeByte(this.mRowCollect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mDisplayChart ? (byte) 1 : (byte) 0);
        // mSortItems sits between mDisplayChart and mDisplayApp in the stream, and the readers
        // must keep it there. A typed list carries its own length, so a shift would misread
        // everything that follows.
        dest.writeTypedList(this.mSortItems);
        dest.writeByte(this.mDisplayApp ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        // Refills an existing instance in place, in write order, while the Parcel constructor
        // serves CREATOR.
        this.displayType = source.readInt();
        this.markedAppDisplay = source.readInt();
        this.isShowExternal = source.readByte() != 0;
        this.displayCommonApp = source.readByte() != 0;
        this.isAllAndProject = source.readByte() != 0;
        this.displayMark = source.readByte() != 0;
        this.mTodoDisplay = source.readInt();
        this.mRowCollect = source.readByte() != 0;
        this.mDisplayChart = source.readByte() != 0;
        this.mSortItems = source.createTypedArrayList(SortItem.CREATOR);
        this.mDisplayApp = source.readByte() != 0;
    }

    public HomeAppShowSetting() {
    }

    protected HomeAppShowSetting(Parcel in) {
        this.displayType = in.readInt();
        this.markedAppDisplay = in.readInt();
        this.isShowExternal = in.readByte() != 0;
        this.displayCommonApp = in.readByte() != 0;
        this.isAllAndProject = in.readByte() != 0;
        this.displayMark = in.readByte() != 0;
        this.mTodoDisplay = in.readInt();
        this.mRowCollect = in.readByte() != 0;
        this.mDisplayChart = in.readByte() != 0;
        this.mSortItems = in.createTypedArrayList(SortItem.CREATOR);
        this.mDisplayApp = in.readByte() != 0;
    }

    public static final Creator<HomeAppShowSetting> CREATOR = new Creator<HomeAppShowSetting>() {
        @Override
        public HomeAppShowSetting createFromParcel(Parcel source) {
            return new HomeAppShowSetting(source);
        }

        @Override
        public HomeAppShowSetting[] newArray(int size) {
            return new HomeAppShowSetting[size];
        }
    };

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface ToDoViewType {
        int COUNT = 0;
        int LIST = 1;
    }

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface HomeAppMarkedAppDisplayType {       //显示标记应用的范围
        int CurrentCompany = 0;     //默认情况  显示当前组织下的标记应用
        int AllCompany = 1;        //显示完整的标记面板  可以显示所有组织下的标记应用
    }

}
