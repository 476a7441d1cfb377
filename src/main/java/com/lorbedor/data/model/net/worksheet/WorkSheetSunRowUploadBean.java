/*
 * Describes one child row to upload: its row id, an edit type code (1 add, 2 edit, 3 delete) and
 * the list of control values for that row. It round-trips through a Parcel as the id, the code,
 * then the list.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkSheetSunRowUploadBean implements Parcelable {
    public String rowId;// 新添加为空"" 编辑时有值
    public int editType;// 1 新添加， 2， 编辑   3,删除
    /**
     * Starts as an empty list so callers can add to it directly. After a parcel round trip it is
     * null if a null list was written.
     */
    public ArrayList<WorkSheetControlUploadBean> newOldControl = new ArrayList<>();

    public WorkSheetSunRowUploadBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads rowId, editType and newOldControl in this same order.
        dest.writeString(this.rowId);
        dest.writeInt(this.editType);
        dest.writeTypedList(this.newOldControl);
    }

    protected WorkSheetSunRowUploadBean(Parcel in) {
        this.rowId = in.readString();
        this.editType = in.readInt();
        this.newOldControl = in.createTypedArrayList(WorkSheetControlUploadBean.CREATOR);
    }

    public static final Creator<WorkSheetSunRowUploadBean> CREATOR = new Creator<WorkSheetSunRowUploadBean>() {
        @Override
        public WorkSheetSunRowUploadBean createFromParcel(Parcel source) {
            return new WorkSheetSunRowUploadBean(source);
        }

        @Override
        public WorkSheetSunRowUploadBean[] newArray(int size) {
            return new WorkSheetSunRowUploadBean[size];
        }
    };
}
