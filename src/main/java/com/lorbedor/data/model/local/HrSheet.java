/*
 * A small Parcelable holding an icon, a title and a new-item count. The Parcel constructor reads
 * the two strings and the int in the order writeToParcel writes them, so the two must change
 * together.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class HrSheet implements Parcelable {

    public String icon;// 图标
    public String title;// 标题
    public int newCount;// 新增数量

    public HrSheet() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeInt(newCount);
    }

    protected HrSheet(Parcel in) {
        icon = in.readString();
        title = in.readString();
        newCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrSheet> CREATOR = new Creator<HrSheet>() {
        @Override
        public HrSheet createFromParcel(Parcel in) {
            return new HrSheet(in);
        }

        @Override
        public HrSheet[] newArray(int size) {
            return new HrSheet[size];
        }
    };
}
