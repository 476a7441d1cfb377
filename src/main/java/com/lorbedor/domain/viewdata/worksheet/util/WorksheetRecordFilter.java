/*
 * Holds the sort and filter choices for a worksheet record list and renders them as the text
 * produced by getSortValue and getFilterString. addOrUpdateFilterControls keeps filter entries
 * keyed by control id. isSame compares two filters by search type, unread flag and those two
 * strings. isFirstStatus reports whether the state still equals the defaults set by the
 * constructor and reset. The object is Parcelable so it can pass between components, and clone
 * copies the entry list deeply so that editing the copy leaves the original unchanged.
 */
package com.lorbedor.domain.viewdata.worksheet.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;

public class WorksheetRecordFilter implements Parcelable, Cloneable {
    /**
     * SOURCE retention means the annotation is dropped at compile time; at run time mSearchType is
     * just an int holding one of these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {

        int ALL = 1;
        //我创建的
        int MY_CREATE = 2;
    }

    public static String CREATE_TIME_SOURCE_ID = "ctime";
    public static String LATEST_CHANGE_TIME_SOURCE_ID = "utime";

    public String mSortId;
    public boolean mSortAsc;
    public String mSortTitle;
    public String mSortValue;
    public String mSortType;

    public int mSearchType;
    public boolean mIsUnread;
    public ArrayList<WorksheetRecordFilterEntity> mFilterControls;

    public WorksheetRecordFilter() {
        mSortId = CREATE_TIME_SOURCE_ID;
        mSearchType = SearchType.ALL;
        mSortAsc = false;
        mIsUnread = false;
        mFilterControls = new ArrayList<>();
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; a change to one method needs
     * the same change in the other.
     */
    protected WorksheetRecordFilter(Parcel in) {
        mSortId = in.readString();
        mSortAsc = in.readByte() != 0;
        mSortTitle = in.readString();
        mSortValue = in.readString();
        mSortType = in.readString();
        mSearchType = in.readInt();
        mIsUnread = in.readByte() != 0;
        mFilterControls = in.createTypedArrayList(WorksheetRecordFilterEntity.CREATOR);
    }

    @Override
    public WorksheetRecordFilter clone() {
        WorksheetRecordFilter worksheetRecordFilter = null;
        try {
            // super.clone copies the fields shallowly, so the entry list is replaced below;
            // otherwise both filters would share one list.
            worksheetRecordFilter = (WorksheetRecordFilter) super.clone();
            worksheetRecordFilter.mSortId = mSortId;
            worksheetRecordFilter.mSortAsc = mSortAsc;
            worksheetRecordFilter.mSortTitle = mSortTitle;
            worksheetRecordFilter.mSortValue = mSortValue;
            worksheetRecordFilter.mSortType = mSortType;
            worksheetRecordFilter.mSearchType = mSearchType;
            worksheetRecordFilter.mIsUnread = mIsUnread;
            worksheetRecordFilter.mFilterControls = new ArrayList<>();
            // Each entry is cloned as well, so the copy gets its own values arrays.
            for (WorksheetRecordFilterEntity worksheetRecordFilterEntity : mFilterControls) {
                worksheetRecordFilter.mFilterControls.add(worksheetRecordFilterEntity.clone());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return worksheetRecordFilter;
    }

    public boolean isSame(WorksheetRecordFilter worksheetRecordFilter) {
        // Filters are compared through their rendered strings, so the same entries in a different
        // order count as different. mSortTitle and mSortValue are not compared. A null argument
        // throws NullPointerException.
        return worksheetRecordFilter.mSearchType == mSearchType &&
                worksheetRecordFilter.mIsUnread == mIsUnread &&
                worksheetRecordFilter.getFilterString().equals(getFilterString()) &&
                worksheetRecordFilter.getSortValue().equals(getSortValue());
    }

    /**
     * Keys are unquoted, so the text is not strict JSON. For example, sort id "ctime", empty sort
     * type and mSortAsc false give [{controlid:"ctime",isAsc:"false"}]. A sort type of "2" inserts
     * ,datatype:"2" before isAsc.
     */
    public String getSortValue() {
        StringBuilder filtersBuilder = new StringBuilder();
        filtersBuilder.append("[{controlid:\"").append(mSortId);
        if (!TextUtils.isEmpty(mSortType)) {
            filtersBuilder.append("\",datatype:\"").append(mSortType);
        }
        filtersBuilder.append("\",isAsc:\"").append(mSortAsc).append("\"}]");
        return filtersBuilder.toString();
    }

    /**
     * Null or empty values remove the first entry with this control id. Otherwise the first
     * matching entry gets the new values, keeping its old data type, or a new entry is appended.
     * Either way there is at most one entry per control id.
     */
    public void addOrUpdateFilterControls(String controlId, int datatype, String[] values) {
        if (values == null || values.length == 0) {
            for (WorksheetRecordFilterEntity entity : mFilterControls) {
                if (entity.mControlId.equals(controlId)) {
                    // The break right after remove stops the for-each loop before it would throw
                    // ConcurrentModificationException.
                    mFilterControls.remove(entity);
                    break;
                }
            }
            return;
        }
        boolean replaceNeeded = false;
        for (WorksheetRecordFilterEntity entity : mFilterControls) {
            if (entity.mControlId.equals(controlId)) {
                entity.mValues = values;
                replaceNeeded = true;
                break;
            }
        }
        if (!replaceNeeded) {
            mFilterControls.add(new WorksheetRecordFilterEntity(controlId, datatype, values));
        }
    }

    /**
     * One entry with id "a", data type 2 and values ["x"] renders as
     * [{controlid:"a",datatype:"2",values:["x"],minvalue:"",maxvalue:""}]; an empty list renders
     * as "[]".
     */
    public String getFilterString() {
        StringBuilder filtersBuilder = new StringBuilder();
        filtersBuilder.append("[");
        Gson gson = new Gson();
        for (WorksheetRecordFilterEntity worksheetRecordFilterEntity : mFilterControls) {
            filtersBuilder.append("{controlid:\"").append(worksheetRecordFilterEntity.mControlId)
                    .append("\",datatype:\"").append(worksheetRecordFilterEntity.mDataType)
                    .append("\",values:").append(gson.toJson(worksheetRecordFilterEntity.mValues))
                    .append(",minvalue:\"\",maxvalue:\"\"},");
        }
        // A length above 1 means at least one entry was added after "[", so the last character is
        // that entry's trailing comma.
        if (filtersBuilder.length() > 1) {
            filtersBuilder.replace(filtersBuilder.length() - 1, filtersBuilder.length(), "");
        }
        filtersBuilder.append("]");
        return filtersBuilder.toString();
    }

    /**
     * Sets the sort type and value to "" where the constructor leaves them null; getSortValue
     * treats both the same. mSortTitle keeps its value.
     */
    public void reset() {
        mSearchType = SearchType.ALL;
        mSortId = CREATE_TIME_SOURCE_ID;
        mSortAsc = false;
        mSortType = "";
        mSortValue = "";
        mIsUnread = false;
        mFilterControls.clear();
    }

    /**
     * The sort type is not checked, so a filter sorted by creation time, descending, with some
     * data type set still counts as the initial state.
     */
    public boolean isFirstStatus() {
        return mSortId.equals(CREATE_TIME_SOURCE_ID) && !mSortAsc && mSearchType == SearchType.ALL && mFilterControls.isEmpty()
                && !mIsUnread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSortId);
        dest.writeByte((byte) (mSortAsc ? 1 : 0));
        dest.writeString(mSortTitle);
        dest.writeString(mSortValue);
        dest.writeString(mSortType);
        dest.writeInt(mSearchType);
        dest.writeByte((byte) (mIsUnread ? 1 : 0));
        dest.writeTypedList(mFilterControls);
    }

    public static final Parcelable.Creator<WorksheetRecordFilter> CREATOR = new Parcelable.Creator<WorksheetRecordFilter>() {
        @Override
        public WorksheetRecordFilter createFromParcel(Parcel source) {
            return new WorksheetRecordFilter(source);
        }

        @Override
        public WorksheetRecordFilter[] newArray(int size) {
            return new WorksheetRecordFilter[size];
        }
    };
}
