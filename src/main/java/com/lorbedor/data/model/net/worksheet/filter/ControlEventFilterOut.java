/*
 * Carries a control event's filter settings, filled by Gson and copied across components as a
 * Parcelable. hasWorkSheetQuery parses the advanced setting's dynamicsrc string as JSON into a
 * WorkSheetControlQueryConfig and caches it, and getControlQueryConfig only returns that cache, so
 * callers need to call hasWorkSheetQuery first. The parcel carries valueType, dataSource,
 * spliceType, advancedSetting and the filter items in that order, but not the cached query config.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.ControlEventFilterSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlQueryConfig;

import java.util.ArrayList;

public class ControlEventFilterOut implements Parcelable {
    @SerializedName("valueType")
    private int valueType;
    @SerializedName("dataSource")
    private String dataSource;
    @SerializedName("spliceType")
    private String spliceType;
    @SerializedName("advancedSetting")
    private ControlEventFilterSetting advancedSetting;
    @SerializedName("filterItems")
    private ArrayList<WorkSheetFilterItem> mFilterItems;

    /**
     * Not read from JSON through an annotation and not parcelled; it is set only by a successful
     * hasWorkSheetQuery call.
     */
    private WorkSheetControlQueryConfig mControlQueryConfig;

    /**
     * Returns true only when dynamicsrc is non-empty, parses as JSON into a config, and that
     * config has a non-empty sourceId. If parsing throws, the error is printed and the result is
     * false. A config that parses but has an empty sourceId also returns false. A false result
     * does not clear a config cached by an earlier true call.
     */
    public boolean hasWorkSheetQuery() {
        if (advancedSetting == null || TextUtils.isEmpty(advancedSetting.getDynamicsrc())) {
            return false;
        }
        // A fresh Gson instance is created on each call, so this method shares no parser state
        // with other code.
        Gson gson = new Gson();
        try {
            WorkSheetControlQueryConfig controlQueryConfig = gson.fromJson(advancedSetting.getDynamicsrc(), WorkSheetControlQueryConfig.class);
            if (controlQueryConfig != null && !TextUtils.isEmpty(controlQueryConfig.sourceId)) {
                mControlQueryConfig = controlQueryConfig;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static final Creator<ControlEventFilterOut> CREATOR = new Creator<ControlEventFilterOut>() {
        @Override
        public ControlEventFilterOut createFromParcel(Parcel in) {
            return new ControlEventFilterOut(in);
        }

        @Override
        public ControlEventFilterOut[] newArray(int size) {
            return new ControlEventFilterOut[size];
        }
    };

    public int getValueType() {
        return valueType;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getSpliceType() {
        return spliceType;
    }

    public ControlEventFilterSetting getAdvancedSetting() {
        return advancedSetting;
    }

    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return mFilterItems;
    }

    /**
     * Null until hasWorkSheetQuery has returned true on this instance; after rebuilding from a
     * parcel it is null again until that check is repeated.
     */
    public WorkSheetControlQueryConfig getControlQueryConfig() {
        return mControlQueryConfig;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setSpliceType(String spliceType) {
        this.spliceType = spliceType;
    }

    /**
     * Replacing the setting does not reset the cached query config, so hasWorkSheetQuery must run
     * again to reflect the new dynamicsrc.
     */
    public void setAdvancedSetting(ControlEventFilterSetting advancedSetting) {
        this.advancedSetting = advancedSetting;
    }

    public void setFilterItems(ArrayList<WorkSheetFilterItem> filterItems) {
        mFilterItems = filterItems;
    }

    /**
     * Fixes the parcel layout; the constructor and readFromParcel must read these five values in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.valueType);
        dest.writeString(this.dataSource);
        dest.writeString(this.spliceType);
        dest.writeParcelable(this.advancedSetting, flags);
        dest.writeTypedList(this.mFilterItems);
    }

    /**
     * Refills an existing instance from a parcel in writeToParcel's order; the cached query config
     * is left as it was.
     */
    public void readFromParcel(Parcel source) {
        this.valueType = source.readInt();
        this.dataSource = source.readString();
        this.spliceType = source.readString();
        // The class loader lets the parcel find ControlEventFilterSetting, whose class name
        // writeParcelable stored.
        this.advancedSetting = source.readParcelable(ControlEventFilterSetting.class.getClassLoader());
        this.mFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public ControlEventFilterOut() {
    }

    /**
     * CREATOR uses this constructor, so its read order must match writeToParcel.
     */
    protected ControlEventFilterOut(Parcel in) {
        this.valueType = in.readInt();
        this.dataSource = in.readString();
        this.spliceType = in.readString();
        this.advancedSetting = in.readParcelable(ControlEventFilterSetting.class.getClassLoader());
        this.mFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
