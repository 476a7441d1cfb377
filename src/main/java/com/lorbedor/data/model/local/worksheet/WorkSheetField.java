/*
 * Describes one worksheet field choice by name, type code and icon. The three-argument constructor
 * derives a category (common, advanced or special) from the type code. The category is stored
 * rather than recomputed, so Parcel copies keep whatever value was set.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkSheetField implements Parcelable{
    public String name;
    public int type;
    public int icon_id;
    public String icon_bg;
    public int mFiledType;

    /**
     * icon_bg is not set here and stays null until assigned.
     */
    public WorkSheetField(int type, String name, int icon_id) {
        this.name = name;
        this.type = type;
        this.icon_id = icon_id;
        mFiledType = getFiledTypeByControlType(type);
    }

    /**
     * Leaves mFiledType at 0, which equals FiledType.Common.
     */
    public WorkSheetField() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.icon_id);
        dest.writeString(this.icon_bg);
        dest.writeInt(this.mFiledType);
    }

    protected WorkSheetField(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.icon_id = in.readInt();
        this.icon_bg = in.readString();
        this.mFiledType = in.readInt();
    }

    public static final Creator<WorkSheetField> CREATOR = new Creator<WorkSheetField>() {
        @Override
        public WorkSheetField createFromParcel(Parcel source) {
            return new WorkSheetField(source);
        }

        @Override
        public WorkSheetField[] newArray(int size) {
            return new WorkSheetField[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface FiledType {
        int Common = 0;
        int Advanced = 1;
        int Special = 2;
    }

    // Maps a control type code to its field category
    private int getFiledTypeByControlType(int controlType) {
        // Codes 7, 27, 28, 33, 36, 41 and 42 give Advanced; 21, 22, 25 and 10010 give Special; any
        // other code, for example 2, falls through to Common.
        switch (controlType) {
            case 7:
            case 27:
            case 28:
            case 33:
            case 36:
            case 41:
            case 42:
                return FiledType.Advanced;
            case 21:
            case 22:
            case 25:
            case 10010:
                return FiledType.Special;
        }
        return FiledType.Common;
    }
}
