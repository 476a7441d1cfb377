/*
 * Holds one worksheet filter or sort condition: the target control, a comparison code, operand
 * values and an optional date range, plus an advanced-setting object that most helper methods
 * read. Instances load from JSON under the @SerializedName keys and travel between Android
 * components as Parcelables. They can nest through mGroupFilters. The helpers turn
 * advanced-setting strings into booleans, filter codes or null-option entries for pickers, and the
 * dataType checks sort controls into groups. writeToParcel, the Parcel constructor and
 * readFromParcel must all keep one field order.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetFilterItem implements Parcelable, Cloneable {

    public static final transient String INCLUDE_TODAY = "today";

    /**
     * Integer codes stored in filterType. SOURCE retention drops the annotation after compilation,
     * leaving only the int constants. The codes are not contiguous: date comparisons run from 31
     * to 38, the array, relevance and self codes sit between 21 and 29, user kinds are 41 and 42,
     * and single-choice equality is 51 and 52.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        int Default = 0;
        int Like = 1;
        int Eq = 2;
        int Start = 3;
        int End = 4;
        int NContain = 5;
        int Ne = 6;
        int IsNull = 7;
        int HasValue = 8;
        int NStart = 9;
        int NEnd= 10;
        int Between = 11;
        int NBetween = 12;
        int Gt = 13;
        int Gte = 14;
        int Lt = 15;
        int Lte = 16;
        //date
        int DateEnum = 17;
        int NDateEnum = 18;
        int DateBetween = 31;
        int DateNBetween = 32;
        int DateGt = 33;
        int DateGte = 34;
        int DateLt = 35;
        int DateLte = 36;
        int DateEq = 37;
        int DateNe = 38;

        int ArrEq = 26;
        int ArrNe = 27;
        int AllContain = 28;
        int AllLike = 29;
        int NormalUser = 41;
        int PortalUser = 42;
        int MySelf = 21;
        int UnRead = 22;
        int Sub = 23;
        int RelevanceIs = 24;
        int RelevanceNotIs = 25;

        //单选相等 不相等
        int EqRadio = 51;
        int NeRadio = 52;
    }

    @Retention(RetentionPolicy.SOURCE)
    @Deprecated
    public @interface DateRangeType {
        int Day = 1;
        int Week = 2;
        int Month = 3;
        int Quarter = 4;
        int Year = 5;
    }

    /**
     * Codes for dateRange. The relative spans use 21 to 23 for past windows and 31 to 33 for
     * future ones, leaving gaps after 18.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateRangeEnum {
        int Default = 0;
        int TODAY = 1;
        int YESTERDAY = 2;
        int TOMORROW = 3;
        int THIS_WEEK = 4;
        int LAST_WEEK = 5;
        int NEXT_WEEK = 6;
        int THIS_MONTH = 7;
        int LAST_MONTH = 8;
        int NEXT_MONTH = 9;
        int TODAY_PRE_DAYS = 10;
        int TODAY_LATER_DAYS = 11;

        int THIS_QUARTER = 12;
        int LAST_QUARTER = 13;
        int NEXT_QUARTER = 14;
        int THIS_YEAR = 15;
        int LAST_YEAR = 16;
        int NEXT_YEAR = 17;
        int CUSTOM = 18;
        int LAST_SEVEN_DAYS = 21;
        int LAST_FOURTEEN_DAYS = 22;
        int LAST_THIRTY_DAYS = 23;
        int NEXT_SEVEN_DAYS = 31;
        int NEXT_FOURTEEN_DAYS = 32;
        int NEXT_THIRTY_DAYS = 33;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpliceType {
        int AND = 1;
        int OR = 2;
    }

    /**
     * New instances start with an empty string, but a parcel that carried null restores null here.
     */
    @SerializedName("controlId")
    public String controlId = "";
    @SerializedName("dataType")
    public int dataType;
    @SerializedName("minValue")
    public String minValue;
    @SerializedName("maxValue")
    public String maxValue;
    @SerializedName("isAsc")
    public boolean isAsc;
    @SerializedName("value")
    public String value;
    /**
     * One of the FilterType codes; createNullRelevanceItem compares it against IsNull.
     */
    @SerializedName("filterType")
    public int filterType;
    @SerializedName("spliceType")
    public int spliceType;
    @SerializedName("dateRange")
    public int dateRange;
    @SerializedName("dateRangeType")
    public int dateRangeType;
    @SerializedName("values")
    public List<String> values;

    public int mRuleType;
    @SerializedName("isDynamicsource")
    public boolean isDynamicsource;
    @SerializedName("dynamicSource")
    public ArrayList<DefSource> mDefSources;
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mAdvanceSetting;
    /**
     * Transient fields are skipped by Gson and are not parcelled either, so both round trips lose
     * them. Afterwards relevanceList is the fresh empty list from its initializer and the others
     * are null or 0.
     */
    public transient WorksheetTemplateControl mRuleMatchControl;
    public transient int originFastFilterType;
    @SerializedName("isGroup")
    public boolean mIsGroup;
    @SerializedName("groupFilters")
    public ArrayList<WorkSheetFilterItem> mGroupFilters;

    public boolean isNewControl;
    public boolean isNewAddSort;//排序添加标记
    public String oriControlId;//原始控件id
    public int sourceControlType;//原始控件类型
    public String mControlName;//控件名称
    public transient List<WorksheetRecordListEntity> relevanceList = new ArrayList<>();
    public int oriControlType;
    public boolean needHide;

    public WorkSheetFilterItem() {

    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go in at the
     * same position here, in writeToParcel and in readFromParcel, or every later field is read
     * from the wrong bytes.
     */
    protected WorkSheetFilterItem(Parcel in) {
        controlId = in.readString();
        dataType = in.readInt();
        minValue = in.readString();
        maxValue = in.readString();
        isAsc = in.readByte() != 0;
        value = in.readString();
        filterType = in.readInt();
        spliceType = in.readInt();
        dateRange = in.readInt();
        dateRangeType = in.readInt();
        values = in.createStringArrayList();
        mRuleType = in.readInt();
        isDynamicsource = in.readByte() != 0;
        mDefSources = in.createTypedArrayList(DefSource.CREATOR);
        mAdvanceSetting = in.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        mIsGroup = in.readByte() != 0;
        mGroupFilters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        isNewControl = in.readByte() != 0;
        isNewAddSort = in.readByte() != 0;
        oriControlId = in.readString();
        sourceControlType = in.readInt();
        mControlName = in.readString();
        oriControlType = in.readInt();
        needHide = in.readByte() != 0;
        mHandledNavFilterValues = in.readString();
    }

    /**
     * True only when shownullitem is exactly "1". A missing setting, an empty string or any other
     * value gives false.
     */
    public boolean isShowNullItem() {
        return mAdvanceSetting != null && !TextUtils.isEmpty(mAdvanceSetting.shownullitem) && "1".equals(mAdvanceSetting.shownullitem);
    }

    /**
     * Object.clone copies all fields by reference. The copy then gets its own values, mDefSources,
     * mGroupFilters and relevanceList lists, so adding or removing entries leaves the original
     * alone. The list elements, mAdvanceSetting and mRuleMatchControl stay shared, so editing a
     * nested filter or the advanced setting through the copy also changes the original. Lists that
     * are null stay null.
     */
    @Override
    public WorkSheetFilterItem clone() {
        try {
            WorkSheetFilterItem clonedItem = (WorkSheetFilterItem) super.clone();
            if (values != null) {
                clonedItem.values = new ArrayList<>(values);
            }
            if (mDefSources != null) {
                clonedItem.mDefSources = new ArrayList<>();
                for (DefSource defSource : mDefSources) {
                    clonedItem.mDefSources.add(defSource);
                }
            }
            if(mAdvanceSetting != null){
                clonedItem.mAdvanceSetting = mAdvanceSetting;
            }
            if (mGroupFilters != null) {
                clonedItem.mGroupFilters = new ArrayList<>();
                for (WorkSheetFilterItem item : mGroupFilters) {
                    clonedItem.mGroupFilters.add(item);
                }
            }
            if (relevanceList != null) {
                clonedItem.relevanceList = new ArrayList<>(relevanceList);
            }
            return clonedItem;
        } catch (CloneNotSupportedException e) {
            // Reached only if Cloneable were dropped from the class declaration; the checked
            // exception becomes an error.
            throw new AssertionError();
        }
    }

    /**
     * Reads allowitem directly, so it must be non-null whenever mAdvanceSetting is set. Only "2"
     * counts as multiple selection.
     */
    public boolean isMulitipleSelect() {
        return mAdvanceSetting != null && mAdvanceSetting.allowitem.equals("2");
    }

    /**
     * Scanning defaults to allowed when there is no advanced setting; otherwise it needs allowscan
     * "1".
     */
    public boolean allowSearchScan() {
        return mAdvanceSetting == null || "1".equals(mAdvanceSetting.allowscan);
    }

    /**
     * Returns "" rather than null when the setting or navfilters is missing, so the result can be
     * parsed without a null check.
     */
    public String getNavFilterValue() {
        return mAdvanceSetting != null && !TextUtils.isEmpty(mAdvanceSetting.navfilters) ? mAdvanceSetting.navfilters : "";
    }

    /**
     * Falls back to "0" without advanced settings; otherwise returns whatever getNavshow returns.
     */
    public String getNavShow() {
        return mAdvanceSetting != null ? mAdvanceSetting.getNavshow() : "0";
    }

    public boolean isAPIQuickSearch() {
        return mAdvanceSetting != null && "1".equals(mAdvanceSetting.clicksearch);
    }

    public boolean hasRelevanceSearchFiled() {
        return mAdvanceSetting != null && !TextUtils.isEmpty(mAdvanceSetting.searchcontrol);
    }

    /**
     * Only searchtype "1" gives Eq. A null setting, an empty string, "0" or any other value gives
     * Like; for example "2" reaches the final branch and yields Like.
     */
    public int getSearchRelevanceFilterType() {
        if (mAdvanceSetting == null
                || TextUtils.isEmpty(mAdvanceSetting.searchtype)
                || TextUtils.isEmpty(mAdvanceSetting.searchtype)
                || "0".equals(mAdvanceSetting.searchtype)) {
            return FilterType.Like;
        } else if ("1".equals(mAdvanceSetting.searchtype)) {
            return FilterType.Eq;
        } else
            return FilterType.Like;
    }

    /**
     * Only the display label is filled, from getNullItemName; other option fields keep their
     * defaults.
     */
    public TaskProjectOption createNullOptionItem(Context context) {
        TaskProjectOption item = new TaskProjectOption();
        item.value = getNullItemName(context);
        return item;
    }

    /**
     * Selection comes from the passed item, not from this one: the entry starts checked when that
     * item already filters with IsNull.
     */
    public WorksheetRecordListEntity createNullRelevanceItem(Context context, WorkSheetFilterItem item) {
        WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
        entity.mTitle = getNullItemName(context);
        entity.isSelected = item.filterType == FilterType.IsNull;
        return entity;
    }
    /**
     * Uses a non-empty nullitemname, otherwise the filter_null_item string resource.
     * mAdvanceSetting is read without a null check, so the create methods that call this need it
     * set beforehand.
     */
    public String getNullItemName(Context context) {
        return !TextUtils.isEmpty(mAdvanceSetting.nullitemname) ? mAdvanceSetting.nullitemname : context.getString(R.string.filter_null_item);
    }

    /**
     * Builds a member placeholder with the null label and an empty, not null, contactId.
     */
    public WorkSheetFilterMember createNullMemberItem(Context context) {
        WorkSheetFilterMember item = new WorkSheetFilterMember();
        item.name = getNullItemName(context);
        item.contactId = "";
        return item;
    }

    @Override
    public String toString() {
        return "WorkSheetFilterItem{" +
                "controlId='" + controlId + '\'' +
                ", dataType=" + dataType +
                ", minValue='" + minValue + '\'' +
                ", maxValue='" + maxValue + '\'' +
                ", isAsc=" + isAsc +
                ", value='" + value + '\'' +
                ", filterType=" + filterType +
                ", spliceType=" + spliceType +
                ", dateRange=" + dateRange +
                ", dateRangeType=" + dateRangeType +
                ", values=" + values +
                ", mRuleType=" + mRuleType +
                ", isDynamicsource=" + isDynamicsource +
                ", mDefSources=" + mDefSources +
                ", mAdvanceSetting=" + mAdvanceSetting +
                ", isNewControl=" + isNewControl +
                ", isNewAddSort=" + isNewAddSort +
                ", oriControlId='" + oriControlId + '\'' +
                ", sourceControlType=" + sourceControlType +
                ", mControlName='" + mControlName + '\'' +
                ", relevanceList=" + relevanceList +
                ", oriControlType=" + oriControlType +
                '}';
    }

    /**
     * This order is the parcel layout. Booleans go out as one byte (1 or 0), lists go through
     * writeStringList and writeTypedList, and transient fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(controlId);
        dest.writeInt(dataType);
        dest.writeString(minValue);
        dest.writeString(maxValue);
        dest.writeByte(isAsc ? (byte) 1 : (byte) 0);
        dest.writeString(value);
        dest.writeInt(filterType);
        dest.writeInt(spliceType);
        dest.writeInt(dateRange);
        dest.writeInt(dateRangeType);
        dest.writeStringList(values);
        dest.writeInt(mRuleType);
        dest.writeByte(isDynamicsource ? (byte) 1 : (byte) 0);
        dest.writeTypedList(mDefSources);
        dest.writeParcelable(mAdvanceSetting, flags);
        dest.writeByte(mIsGroup ? (byte) 1 : (byte) 0);
        dest.writeTypedList(mGroupFilters);
        dest.writeByte(isNewControl ? (byte) 1 : (byte) 0);
        dest.writeByte(isNewAddSort ? (byte) 1 : (byte) 0);
        dest.writeString(oriControlId);
        dest.writeInt(sourceControlType);
        dest.writeString(mControlName);
        dest.writeInt(oriControlType);
        dest.writeByte(needHide ? (byte) 1 : (byte) 0);
        dest.writeString(mHandledNavFilterValues);
    }

    /**
     * Refills an existing instance using the same sequence as the Parcel constructor. Keep both in
     * step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        controlId = in.readString();
        dataType = in.readInt();
        minValue = in.readString();
        maxValue = in.readString();
        isAsc = in.readByte() != 0;
        value = in.readString();
        filterType = in.readInt();
        spliceType = in.readInt();
        dateRange = in.readInt();
        dateRangeType = in.readInt();
        values = in.createStringArrayList();
        mRuleType = in.readInt();
        isDynamicsource = in.readByte() != 0;
        mDefSources = in.createTypedArrayList(DefSource.CREATOR);
        mAdvanceSetting = in.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        mIsGroup = in.readByte() != 0;
        mGroupFilters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        isNewControl = in.readByte() != 0;
        isNewAddSort = in.readByte() != 0;
        oriControlId = in.readString();
        sourceControlType = in.readInt();
        mControlName = in.readString();
        oriControlType = in.readInt();
        needHide = in.readByte() != 0;
        mHandledNavFilterValues = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetFilterItem> CREATOR = new Creator<WorkSheetFilterItem>() {
        @Override
        public WorkSheetFilterItem createFromParcel(Parcel source) {
            return new WorkSheetFilterItem(source);
        }

        @Override
        public WorkSheetFilterItem[] newArray(int size) {
            return new WorkSheetFilterItem[size];
        }
    };

    /**
     * Substitutes oriControlType only when dataType is 30 and oriControlType is non-zero. For
     * example, dataType 30 with oriControlType 16 gives 16, with oriControlType 0 it stays 30, and
     * dataType 15 gives 15.
     */
    public int getDateType(){
        int currentDataType = dataType;
        if(dataType == 30 && oriControlType != 0){
            currentDataType = oriControlType;
        }
        return currentDataType;
    }

    /**
     * Declared here but parcelled as the last field. Being non-transient, it is also open to Gson
     * under its field name.
     */
    private String mHandledNavFilterValues;

    public String getHandledNavFilterValues() {
        return mHandledNavFilterValues;
    }

    /**
     * Tests the raw dataType against six codes (19, 23, 24, 26, 27, 29), not the getDateType
     * result.
     */
    public boolean isRelevanceDataModel() {
        return dataType == 26 || dataType == 27 || dataType == 29 || dataType == 19 || dataType == 23 || dataType == 24;
    }

    /**
     * Eight codes count as text: 1 through 5, 7, 32 and 33. Like the check above, it ignores
     * oriControlType.
     */
    public boolean isTextTypeFiled() {
        return dataType == 1 || dataType == 2
                || dataType == 5 || dataType == 7
                || dataType == 32 || dataType == 3
                || dataType == 4 || dataType == 33;
    }

    public void setHandledNavFilterValues(String handledNavFilterValues) {
        mHandledNavFilterValues = handledNavFilterValues;
    }
}
