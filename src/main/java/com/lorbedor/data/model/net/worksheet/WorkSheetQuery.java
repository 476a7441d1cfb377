/*
 * Describes one worksheet query attached to a control, filled by Gson from JSON. It holds the
 * sheet and control it belongs to, its source, filter items, cid/subCid config pairs, templates,
 * sort rules, a result type and a row count. writeToParcel, the Parcel constructor and
 * readFromParcel all handle the same fields in the same order. clone gives a copy whose filter
 * items can be edited without touching the original.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetQuery implements Parcelable, Cloneable {

    @SerializedName("eventType")
    private int eventType;

    @SerializedName("id")
    public String mId;// worksheet中的queryId

    @SerializedName("worksheetId")
    public String worksheetId;

    @SerializedName("controlId")
    public String controlId;

    @SerializedName("controlType")
    public int controlType;

    @SerializedName("sourceId")
    public String sourceId;

    @SerializedName("sourceName")
    public String sourceName;

    @SerializedName("sourceType")
    public int sourceType;

    @SerializedName("items")
    public List<WorkSheetFilterItem> items;

    @SerializedName("configs")
    public List<WorkSheetQueryConfig> configs;

    @SerializedName("templates")
    public List<WorksheetTemplateEntity> templates;

    @SerializedName("moreType")
    private String moreType;

    @SerializedName("moreSort")
    private List<WorkSheetFilterItem> moreSort;

    @SerializedName("resultType")
    private int resultType;

    @SerializedName("queryCount")
    private int queryCount;//查询条数

    /**
     * @return true:关联不显示详情列表
     */
    public boolean isMoreRelevanceNotRenderValue(){
        // Calling equals on the constant means a null moreType yields false instead of throwing.
        return "1".equals(moreType);
    }

    @Override
    public WorkSheetQuery clone() throws CloneNotSupportedException {
        // super.clone copies every field by reference, so the configs, templates and moreSort
        // lists stay shared with the original. Only items is replaced below.
        WorkSheetQuery clone = (WorkSheetQuery)super.clone();
        // Each filter item is cloned into a new list, so editing the copy's filters leaves the
        // original query unchanged. A null list stays null.
        if(items!=null){
            clone.items = new ArrayList<>();
            for(WorkSheetFilterItem item : items){
                clone.items.add(item.clone());
            }
        }else{
            clone.items = null;
        }
        return clone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.controlId);
        dest.writeInt(this.controlType);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeInt(this.sourceType);
        // writeTypedList writes each list's size first and writes a marker for a null list. For a
        // null list, the matching createTypedArrayList call returns null, not an empty list.
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.configs);
        dest.writeTypedList(this.templates);
        dest.writeString(this.moreType);
        dest.writeTypedList(this.moreSort);
        dest.writeInt(this.resultType);
        dest.writeInt(this.queryCount);
    }

    /**
     * Refills this instance in place. It must read the exact sequence that writeToParcel writes,
     * the same as the protected constructor.
     */
    public void readFromParcel(Parcel source) {
        this.mId = source.readString();
        this.worksheetId = source.readString();
        this.controlId = source.readString();
        this.controlType = source.readInt();
        this.sourceId = source.readString();
        this.sourceName = source.readString();
        this.sourceType = source.readInt();
        this.items = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.configs = source.createTypedArrayList(WorkSheetQueryConfig.CREATOR);
        this.templates = source.createTypedArrayList(WorksheetTemplateEntity.CREATOR);
        this.moreType = source.readString();
        this.moreSort = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.resultType = source.readInt();
        this.queryCount = source.readInt();
    }

    public WorkSheetQuery() {
    }

    protected WorkSheetQuery(Parcel in) {
        this.mId = in.readString();
        this.worksheetId = in.readString();
        this.controlId = in.readString();
        this.controlType = in.readInt();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.sourceType = in.readInt();
        this.items = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.configs = in.createTypedArrayList(WorkSheetQueryConfig.CREATOR);
        this.templates = in.createTypedArrayList(WorksheetTemplateEntity.CREATOR);
        this.moreType = in.readString();
        this.moreSort = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.resultType = in.readInt();
        this.queryCount = in.readInt();
    }

    public static final Creator<WorkSheetQuery> CREATOR = new Creator<WorkSheetQuery>() {
        @Override
        public WorkSheetQuery createFromParcel(Parcel source) {
            return new WorkSheetQuery(source);
        }

        @Override
        public WorkSheetQuery[] newArray(int size) {
            return new WorkSheetQuery[size];
        }
    };

    public List<WorkSheetFilterItem> getMoreSort() {
        return moreSort;
    }

    /**
     * Returns the stored row count, or a default when none was given. With queryCount 0 and
     * controlType 34 it returns 500. With queryCount 0 and any other type it returns 200. With
     * queryCount 50 it returns 50 whatever the type.
     */
    public int getQueryCount() {
        if(queryCount==0){
            if(controlType==34){//subList
                return 500;
            }
            return 200;
        }
        return queryCount;
    }

    public int getResultType() {
        return resultType;
    }

    /**
     * Source-retention int constants, numbered 0 to 3, for query result kinds. They exist only at
     * compile time. getResultType returns a plain int that no annotation ties to them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QeuryResultType{
        int HasRow = 0;
        int OneRow = 1;
        int HasOneMoreRows = 2;
        int NoRow = 3;
    }

}
