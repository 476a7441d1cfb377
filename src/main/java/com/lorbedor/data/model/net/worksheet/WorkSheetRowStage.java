/*
 * Describes one stage, or group, of a worksheet board view. Its key, counts, name, control type,
 * sort order and row ids come from JSON. Its loaded rows and paging state are filled in by
 * callers. Stages compare by their sort value and count as equal by key. Most fields, but not
 * pageIndex, survive a Parcel round trip.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetRowStage implements Parcelable, Comparable<WorkSheetRowStage> {

    //判别唯一标识
    @SerializedName("key")
    public String kanBanKey;
    //该阶段的记录个数
    @SerializedName("totalNum")
    public int totalNum;
    //阶段名称
    @SerializedName("name")
    public String stageName;
    //阶段控件类型
    @SerializedName("type")
    public int groupControlType;
    //阶段排序id
    @SerializedName("sort")
    public int stageShowSort;
    //该阶段下的记录id
    @SerializedName("rows")
    public ArrayList<String> rows;
    /**
     * rowDatas and hasMoreData are parcelled, but pageIndex is not, so it is back to 1 after
     * unparcelling.
     */
    public ArrayList<WorksheetRecordListEntity> rowDatas = new ArrayList<>();
    public boolean hasMoreData;
    public int pageIndex = 1;

    public WorkSheetRowStage() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two stages are equal when their keys match by TextUtils.equals, so two null keys are
        // equal. A non-stage argument throws ClassCastException and a null argument throws a
        // NullPointerException. Both are caught and fall through to identity equality, which gives
        // false for null.
        try {
            WorkSheetRowStage entity = (WorkSheetRowStage) obj;
            return TextUtils.equals(this.kanBanKey, entity.kanBanKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    @Override
    public int compareTo(WorkSheetRowStage o) {
        // Orders ascending by stageShowSort. For example, sort 3 against sort 5 gives -2, so the
        // first stage comes first.
        return this.stageShowSort - o.stageShowSort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: the key, count, name, type, sort, row ids, row data, then the more-data
        // byte. The Parcel constructor reads them back in the same sequence.
        dest.writeString(this.kanBanKey);
        dest.writeInt(this.totalNum);
        dest.writeString(this.stageName);
        dest.writeInt(this.groupControlType);
        dest.writeInt(this.stageShowSort);
        dest.writeStringList(this.rows);
        dest.writeTypedList(this.rowDatas);
        dest.writeByte(this.hasMoreData ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetRowStage(Parcel in) {
        this.kanBanKey = in.readString();
        this.totalNum = in.readInt();
        this.stageName = in.readString();
        this.groupControlType = in.readInt();
        this.stageShowSort = in.readInt();
        this.rows = in.createStringArrayList();
        this.rowDatas = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.hasMoreData = in.readByte() != 0;
    }

    public static final Creator<WorkSheetRowStage> CREATOR = new Creator<WorkSheetRowStage>() {
        @Override
        public WorkSheetRowStage createFromParcel(Parcel source) {
            return new WorkSheetRowStage(source);
        }

        @Override
        public WorkSheetRowStage[] newArray(int size) {
            return new WorkSheetRowStage[size];
        }
    };
}
