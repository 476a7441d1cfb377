/*
 * Holds one schedule category as Gson reads it from JSON and carries it between Android components
 * as a Parcelable. Equality compares only the category id.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleCategory implements Parcelable {
    @SerializedName("color")
    public int color;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("display_order")
    public int displayOrder;
    @SerializedName("category_id")
    public String categoryId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ints and strings in a fixed order, and the Parcel constructor below reads them
     * back field for field. Reordering one side alone shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color);
        dest.writeString(this.categoryName);
        dest.writeInt(this.displayOrder);
        dest.writeString(this.categoryId);
    }

    public ScheduleCategory() {
    }

    protected ScheduleCategory(Parcel in) {
        this.color = in.readInt();
        this.categoryName = in.readString();
        this.displayOrder = in.readInt();
        this.categoryId = in.readString();
    }

    public static final Creator<ScheduleCategory> CREATOR = new Creator<ScheduleCategory>() {
        @Override
        public ScheduleCategory createFromParcel(Parcel source) {
            return new ScheduleCategory(source);
        }

        @Override
        public ScheduleCategory[] newArray(int size) {
            return new ScheduleCategory[size];
        }
    };

    /**
     * Two categories with the same categoryId are equal even if color, name or display order
     * differ. This object's categoryId must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ScheduleCategory && categoryId.equals(((ScheduleCategory) obj).categoryId);
    }
}
