/*
 * Represents an entry in a navigation grouping list, with a display name, key, value, child flag,
 * path, option color and count. Identity rests on mKey alone: equals and hashCode ignore every
 * other field, so two entries with the same key but different names count as equal in sets and
 * maps. All seven fields are parcelled in declaration order and read back in that same order.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class WorkSheetNavGroupShowName implements Parcelable {
    public String name;
    public String mKey;// 为添加、全部设置的key值
    public String value;
    public boolean hasChildren;
    public String path;
    public String optionColor;
    public String count;// 四象限的条目数

    public WorkSheetNavGroupShowName() {
    }

    public WorkSheetNavGroupShowName(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public WorkSheetNavGroupShowName(String name, String value, boolean hasChildren) {
        this.name = name;
        this.value = value;
        this.hasChildren = hasChildren;
    }


    /**
     * Two instances whose mKey is null are equal, because Objects.equals(null, null) is true. The
     * two- and three-argument constructors leave mKey null, so entries built with them all equal
     * each other until a key is set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkSheetNavGroupShowName)) return false;
        WorkSheetNavGroupShowName name = (WorkSheetNavGroupShowName) o;
        return Objects.equals(mKey, name.mKey);
    }

    /**
     * Must stay based on mKey alone to match equals; changing mKey after the object is in a
     * HashSet leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mKey);
        dest.writeString(this.value);
        // hasChildren goes out as one byte between value and path, and the reader must take it at
        // the same point.
        dest.writeByte(this.hasChildren ? (byte) 1 : (byte) 0);
        dest.writeString(this.path);
        dest.writeString(this.optionColor);
        dest.writeString(this.count);
    }

    protected WorkSheetNavGroupShowName(Parcel in) {
        this.name = in.readString();
        this.mKey = in.readString();
        this.value = in.readString();
        this.hasChildren = in.readByte() != 0;
        this.path = in.readString();
        this.optionColor = in.readString();
        this.count = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetNavGroupShowName> CREATOR = new Parcelable.Creator<WorkSheetNavGroupShowName>() {
        @Override
        public WorkSheetNavGroupShowName createFromParcel(Parcel source) {
            return new WorkSheetNavGroupShowName(source);
        }

        @Override
        public WorkSheetNavGroupShowName[] newArray(int size) {
            return new WorkSheetNavGroupShowName[size];
        }
    };
}
