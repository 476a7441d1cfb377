/*
 * Models one related-record row that Gson reads from JSON and that moves between components as a
 * Parcelable. It carries identity strings, a type, two lists of template controls and four
 * edit-state flags. writeToParcel, readFromParcel and the Parcel constructor share one field
 * order. The three transient fields are skipped by both Gson and the parcel, so they hold only
 * values set at run time.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetRelevanceRowData implements Parcelable {

    /**
     * After unparcelling, mEntity and lastValue are null, while mShowControls keeps the empty list
     * from its initializer, because the Parcel constructor never assigns it.
     */
    public transient WorksheetRecordListEntity mEntity;
    public transient ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();
    public transient String lastValue;
    @SerializedName("mRowDetailControls")
    public ArrayList<WorksheetTemplateControl> mRowDetailControls = new ArrayList<>();
    public ArrayList<WorksheetTemplateControl> mSunRowControls = new ArrayList<>();
    @SerializedName("type")
    public int type;
    @SerializedName("sid")
    public String sid;
    @SerializedName("sidext")
    public String sidext;
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("fullname")
    public String fullname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("name")
    public String name;
    @SerializedName("ext1")
    public String ext1;
    @SerializedName("ext2")
    public String ext2;
    @SerializedName("link")
    public String link;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("sourcevalue")
    public String sourcevalue;
    /**
     * These flags have no annotation. They are written to the parcel as single bytes, 1 for true
     * and 0 for false, in this same order.
     */
    public boolean isNewAdd;
    public boolean isDelete;
    public boolean isEdit;
    public boolean isDefaultSunRow = false;//是否是默认的行记录

    public WorkSheetRelevanceRowData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the type, then the twelve strings, then both control lists, then the four flag
        // bytes. Both readers depend on this exact sequence.
        dest.writeInt(this.type);
        dest.writeString(this.sid);
        dest.writeString(this.sidext);
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.ext1);
        dest.writeString(this.ext2);
        dest.writeString(this.link);
        dest.writeString(this.projectId);
        dest.writeString(this.sourcevalue);
        dest.writeTypedList(this.mRowDetailControls);
        dest.writeTypedList(this.mSunRowControls);
        dest.writeByte(this.isNewAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDefaultSunRow ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites the parcelled fields of an existing instance in place. It leaves the transient
     * fields as they were, unlike the constructor, which leaves them at their defaults.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.sid = source.readString();
        this.sidext = source.readString();
        this.accountId = source.readString();
        this.fullname = source.readString();
        this.avatar = source.readString();
        this.name = source.readString();
        this.ext1 = source.readString();
        this.ext2 = source.readString();
        this.link = source.readString();
        this.projectId = source.readString();
        this.sourcevalue = source.readString();
        this.mRowDetailControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mSunRowControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.isNewAdd = source.readByte() != 0;
        this.isDelete = source.readByte() != 0;
        this.isEdit = source.readByte() != 0;
        this.isDefaultSunRow = source.readByte() != 0;
    }

    /**
     * Same sequence as readFromParcel. The field initializers have already run, so transient
     * mShowControls stays an empty list.
     */
    protected WorkSheetRelevanceRowData(Parcel in) {
        this.type = in.readInt();
        this.sid = in.readString();
        this.sidext = in.readString();
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.ext1 = in.readString();
        this.ext2 = in.readString();
        this.link = in.readString();
        this.projectId = in.readString();
        this.sourcevalue = in.readString();
        this.mRowDetailControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mSunRowControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.isNewAdd = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.isDefaultSunRow = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WorkSheetRelevanceRowData> CREATOR = new Parcelable.Creator<WorkSheetRelevanceRowData>() {
        @Override
        public WorkSheetRelevanceRowData createFromParcel(Parcel source) {
            return new WorkSheetRelevanceRowData(source);
        }

        @Override
        public WorkSheetRelevanceRowData[] newArray(int size) {
            return new WorkSheetRelevanceRowData[size];
        }
    };
}
