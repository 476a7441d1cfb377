/*
 * Models a group of worksheets that can nest child groups, read by Gson and passed between
 * components as a Parcelable. Parceling recurses: writeTypedList calls each child's writeToParcel,
 * and children are read back through this class's own CREATOR. Of the three UI flags, isSelected
 * and isExpend are parceled but isListShrink is not, so it comes back false on an unparceled copy.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 工作表，新建自自定义页面分组
 */

public class AppSection implements Parcelable {
    @SerializedName("appSectionId")
    public String appSectionId;
    @SerializedName("name")
    public String name;
    @SerializedName("workSheetInfo")
    public ArrayList<AppWorkSheet> mAppWorkSheets;
    /**
     * Starts empty for objects built with the no-arg constructor, but a parceled null list comes
     * back null.
     */
    @SerializedName("childAppSections")
    public ArrayList<AppSection> childAppSections = new ArrayList<>();

    public AppSection() {
    }

    //删除后，只选中的工项
    public boolean isSelected;
    //应用列表收缩
    public boolean isListShrink;
    //工作项列表展开
    public boolean isExpend = true;

    /**
     * Reads in writeToParcel's order: id, name, worksheets, children, then the two flag bytes.
     */
    protected AppSection(Parcel in) {
        this.appSectionId = in.readString();
        this.name = in.readString();
        this.mAppWorkSheets = in.createTypedArrayList(AppWorkSheet.CREATOR);
        this.childAppSections = in.createTypedArrayList(AppSection.CREATOR);
        this.isSelected = in.readByte() != 0;
        this.isExpend = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appSectionId);
        dest.writeString(this.name);
        dest.writeTypedList(this.mAppWorkSheets);
        dest.writeTypedList(this.childAppSections);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpend ? (byte) 1 : (byte) 0);
    }

    public static final Creator<AppSection> CREATOR = new Creator<AppSection>() {
        @Override
        public AppSection createFromParcel(Parcel source) {
            return new AppSection(source);
        }

        @Override
        public AppSection[] newArray(int size) {
            return new AppSection[size];
        }
    };

    /**
     * Copies the id, name and the three UI flags but gives fresh empty lists, so the copy shares
     * no worksheets or children with originSection, which must not be null.
     */
    public static AppSection getNewAppSection(AppSection originSection) {
        AppSection appSection = new AppSection();
        appSection.isListShrink = originSection.isListShrink;
        appSection.mAppWorkSheets = new ArrayList<>();
        appSection.childAppSections = new ArrayList<>();
        appSection.isExpend = originSection.isExpend;
        appSection.appSectionId = originSection.appSectionId;
        appSection.isSelected = originSection.isSelected;
        appSection.name = originSection.name;
        return appSection;
    }
}
