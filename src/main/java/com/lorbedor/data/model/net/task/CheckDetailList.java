/*
 * Models one checklist with its id, name and item list, plus three UI flags that are set locally
 * and are not parceled. getCheckedNum and getProgress both count the items whose status is true:
 * one returns a checked/total label and the other a whole percentage.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CheckDetailList implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("checklist_id")
    public String checkListId;
    @SerializedName("items")
    public ArrayList<CheckItemList> items = new ArrayList<>();

    /**
     * These flags are not written to the Parcel, so a copy rebuilt from one has all three set to
     * false.
     */
    public boolean isNewCheckDetail;
    public boolean isAddItemSuccess;
    public boolean isExpend;

    public CheckDetailList() {
    }

    protected CheckDetailList(Parcel in) {
        checkListId = in.readString();
        name = in.readString();
        // readList fills an existing list, so the list is created first, and the class loader lets
        // the framework rebuild each CheckItemList entry.
        items = new ArrayList<>();
        in.readList(items, CheckItemList.class.getClassLoader());
    }

    public static final Creator<CheckDetailList> CREATOR = new Creator<CheckDetailList>() {
        @Override
        public CheckDetailList createFromParcel(Parcel in) {
            return new CheckDetailList(in);
        }

        @Override
        public CheckDetailList[] newArray(int size) {
            return new CheckDetailList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkListId);
        dest.writeString(name);
        dest.writeList(items);
    }

    /**
     * Returns checked over total: 2 of 3 items with status true gives "2/3", and an empty list
     * gives "0/0".
     */
    public String getCheckedNum() {
        int i = 0;
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).status) {
                i++;
            }
        }
        String result = i + "/" + items.size();
        return result;
    }


    /**
     * Gives the share of checked items as a percentage: for 2 of 3 checked, 0.666… is formatted to
     * "0.67", parsed back, scaled to about 67.0 and rounded to 67.
     */
    public int getProgress() {
        int i = 0;
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).status) {
                i++;
            }
        }
        // Stays 0 when there are no items, so an empty checklist reports 0 instead of dividing by
        // zero.
        double d = 0;
        if (items != null && items.size() != 0) {
            d = i * 1.0 / (items.size() * 1.0);
            // fixed locale so the formatted value always parses back as a double
            NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
            nf.setMaximumFractionDigits(2);
            d = Double.parseDouble(nf.format(d));
            d = d * 100;
        }
        // Rounded to the nearest integer, so a scaled value such as 28.999… counts as 29.
        int a = (int) Math.round(d);
        return a;
    }
}
