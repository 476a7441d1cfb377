/*
 * Models one sub-table row: its controls, row id, worksheet id, a set of edit-state flags, edited
 * field ids and a default-row flag. Each instance gets a random unique id when built. The Parcel
 * constructor replaces that id with the parcelled one, so a row keeps the same id after a round
 * trip. The transient list of controls to show is never parcelled and comes back null.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.UUID;

public class SunRowData implements Parcelable {

    /**
     * Starts empty so a new row can take controls at once, but it is null after unparcelling if a
     * null list was written.
     */
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    public String mRowId;
    public boolean isNewAdd;
    public boolean isEdit;
    public boolean isDelete;
    public String workSheetId;
    public boolean isSelected;

    // 子表行创建时生成的唯一标识
    public String mCreateUniqueId = UUID.randomUUID().toString();
    // 已编辑字段
    public String mUpdateCrlIds;
    // 是否为默认子表数据
    public boolean isDefaultSunRow;

    // 子表控件下面需要展示的字段，不参与序列化
    public transient ArrayList<WorksheetTemplateControl> mTableShowControls;

    public SunRowData() {
    }

    /**
     * Field initializers run first, so a random id is made and then overwritten by the parcelled
     * mCreateUniqueId, and the empty mControls is replaced by the list read here.
     */
    protected SunRowData(Parcel in) {
        mControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mRowId = in.readString();
        isNewAdd = in.readByte() != 0;
        isEdit = in.readByte() != 0;
        isDelete = in.readByte() != 0;
        workSheetId = in.readString();
        isSelected = in.readByte() != 0;
        mCreateUniqueId = in.readString();
        mUpdateCrlIds = in.readString();
        isDefaultSunRow = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mControls);
        dest.writeString(this.mRowId);
        dest.writeByte(this.isNewAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.workSheetId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // Writing mCreateUniqueId keeps row identity across a Parcel; mTableShowControls is not
        // written.
        dest.writeString(this.mCreateUniqueId);
        dest.writeString(this.mUpdateCrlIds);
        dest.writeByte(this.isDefaultSunRow ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills in write order: controls, row id, three edit flags, worksheet id, selection, unique
     * id, edited ids, default flag.
     */
    public void readFromParcel(Parcel source) {
        this.mControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mRowId = source.readString();
        this.isNewAdd = source.readByte() != 0;
        this.isEdit = source.readByte() != 0;
        this.isDelete = source.readByte() != 0;
        this.workSheetId = source.readString();
        this.isSelected = source.readByte() != 0;
        this.mCreateUniqueId = source.readString();
        this.mUpdateCrlIds = source.readString();
        this.isDefaultSunRow = source.readByte() != 0;
    }

    public static final Parcelable.Creator<SunRowData> CREATOR = new Parcelable.Creator<SunRowData>() {
        @Override
        public SunRowData createFromParcel(Parcel source) {
            return new SunRowData(source);
        }

        @Override
        public SunRowData[] newArray(int size) {
            return new SunRowData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
