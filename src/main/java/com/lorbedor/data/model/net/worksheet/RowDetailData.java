/*
 * Holds the detail of one worksheet row: field templates, timestamps, owner, creator and editor
 * contacts, permission flags, a result code, a view, hidden field ids and the raw row values kept
 * as one string. Gson fills the fields from JSON through their @SerializedName keys, and Android's
 * Parcel moves the object between components through writeToParcel and CREATOR. A Parcel carries
 * no field names, so writeToParcel, readFromParcel and the Parcel constructor must handle the
 * fields in the same order and with the same types. Any new field has to go in at the same
 * position in all three.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class RowDetailData implements Parcelable {

    /**
     * The constants sit in a source-retained annotation type, so they are implicitly public static
     * final ints; the annotation is dropped at compile time and only the values remain to compare
     * with resultCode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultCode {
        int SUCCESS = 1;
        int DATA_NULL = 4;
        int NO_PERMISSION = 7;
        //分享生成的链接已关闭，无法查看
        int SHARE_CLOSED = 8;
    }

    /**
     * 描述 : 新增的需要按照权限列表隐藏的列
     */
    @SerializedName(value = "receiveControls")
    public ArrayList<WorksheetTemplateControl> receiveControls;

    /**
     * 描述 : 字段信息
     */
    @SerializedName(value = "templateControls")
    public ArrayList<WorksheetTemplateControl> templateControls;
    /**
     * 描述 : 创建时间
     */
    @SerializedName(value = "createTime")
    public String createTime;
    /**
     * 描述 : 最后更新时间
     */
    @SerializedName(value = "updateTime")
    public String updateTime;

    /**
     * Owner, creator and last editor contacts; each may be null, which writeParcelable and
     * readParcelable carry through as null.
     */
    @SerializedName(value = "ownerAccount")
    public Contact ownerAccount;

    @SerializedName(value = "createAccount")
    public Contact createAccount;

    @SerializedName(value = "editAccount")
    public Contact editAccount;
    /**
     * 描述 : 潜在分享对象
     */
    @SerializedName(value = "shareRange")
    public int shareRange;
    /**
     * 描述 : 标题字段名称
     */
    @SerializedName(value = "titleName")
    public String titleName;
    @SerializedName(value = "entityName")
    public String entityName;
    /**
     * 描述 : 是否有编辑权限
     */
    @SerializedName(value = "allowEdit")
    public boolean allowEdit;
    @SerializedName(value = "discussUnreads")
    public boolean discussUnreads;
    /**
     * 描述 : 是否有分享权限
     */
    @SerializedName(value = "allowShare")
    public boolean allowShare;
    /**
     * 描述 : 是否有打印权限
     */
    @SerializedName(value = "allowPrint")
    public boolean allowPrint;
    /**
     * 描述 : 是否有删除权限
     */
    @SerializedName(value = "allowDelete")
    public boolean allowDelete;
    /**
     * 描述 : 返回码
     */
    @SerializedName(value = "resultCode")
    public int resultCode;
    /**
     * 描述 : 控件权限
     */
    @SerializedName(value = "controlPermissions")
    public ArrayList<WorkSheetControlPermission> controlPermissions;
    @SerializedName(value = "groupId")
    public String groupId;
    /**
     * 描述 : 只读状态
     */
    @SerializedName(value = "isViewData")
    public boolean isViewData;

    // 是否为新配置
    @SerializedName(value = "isNewConfig")
    public boolean isNewConfig;
    // 与 isNewConfig 一起判断权限
    @SerializedName(value = "isPermission")
    public boolean isPermission;

    /**
     * Parcelled with writeParcelable, so WorkSheetView must itself be Parcelable and is rebuilt
     * with its own class loader.
     */
    @SerializedName(value = "view")
    public WorkSheetView mWorkSheetView;
    // 需要被隐藏的字段
    @SerializedName(value = "controls")
    public ArrayList<String> mHideControlIds;

    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "projectId")
    public String mProjectId;

    @SerializedName(value = "rowId")
    public String rowId;

    @SerializedName(value = "worksheetId")
    public String worksheetId;

    /**
     * The values under the JSON key rowData are kept as a single String and are not parsed into
     * objects here.
     */
    @SerializedName(value = "rowData")
    public String rowDataValues;
    // 分享链接
    public String publicShareUrl;


    /**
     * True only when both flags are true; isNewConfig true with isPermission false gives false,
     * and so does a flag left false because its JSON key was absent.
     */
    public boolean isNewNotifyHasPermission() {
        return isNewConfig && isPermission;
    }

    /**
     * Gson and callers build instances through this empty constructor; until filled, every field
     * is null, false or 0.
     */
    public RowDetailData() {
    }

    /**
     * The write order fixes the Parcel layout: lists, strings and contacts first, then five
     * booleans as single bytes, the result code, permissions, view, hidden ids, ids, three more
     * flags and two strings last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1, which createTypedArrayList turns back into null, so
        // null and empty lists stay distinct after a round trip.
        dest.writeTypedList(this.receiveControls);
        dest.writeTypedList(this.templateControls);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeParcelable(this.ownerAccount, flags);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeParcelable(this.editAccount, flags);
        dest.writeInt(this.shareRange);
        dest.writeString(this.titleName);
        dest.writeString(this.entityName);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.discussUnreads ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowPrint ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resultCode);
        dest.writeTypedList(this.controlPermissions);
        dest.writeString(this.groupId);
        dest.writeParcelable(this.mWorkSheetView, flags);
        dest.writeStringList(this.mHideControlIds);
        dest.writeInt(this.status);
        dest.writeString(this.mProjectId);
        dest.writeString(this.rowId);
        dest.writeString(this.worksheetId);
        // isViewData is declared after groupId but written here, after worksheetId; readers follow
        // this write order, not the declaration order.
        dest.writeByte(this.isViewData ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewConfig ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPermission ? (byte) 1 : (byte) 0);
        dest.writeString(this.rowDataValues);
        // publicShareUrl has no JSON key annotation but is still parcelled, so a value set after
        // loading survives a Parcel round trip.
        dest.writeString(this.publicShareUrl);
    }

    /**
     * Refills an existing instance step for step like the Parcel constructor; the Parcel's read
     * position must be at the start of data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.receiveControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.templateControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.createTime = source.readString();
        this.updateTime = source.readString();
        // The Contact class loader lets the Parcel resolve the class name it wrote for each
        // contact.
        this.ownerAccount = source.readParcelable(Contact.class.getClassLoader());
        this.createAccount = source.readParcelable(Contact.class.getClassLoader());
        this.editAccount = source.readParcelable(Contact.class.getClassLoader());
        this.shareRange = source.readInt();
        this.titleName = source.readString();
        this.entityName = source.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written.
        this.allowEdit = source.readByte() != 0;
        this.discussUnreads = source.readByte() != 0;
        this.allowShare = source.readByte() != 0;
        this.allowPrint = source.readByte() != 0;
        this.allowDelete = source.readByte() != 0;
        this.resultCode = source.readInt();
        this.controlPermissions = source.createTypedArrayList(WorkSheetControlPermission.CREATOR);
        this.groupId = source.readString();
        this.mWorkSheetView = source.readParcelable(WorkSheetView.class.getClassLoader());
        this.mHideControlIds = source.createStringArrayList();
        this.status = source.readInt();
        this.mProjectId = source.readString();
        this.rowId = source.readString();
        this.worksheetId = source.readString();
        this.isViewData = source.readByte() != 0;
        this.isNewConfig = source.readByte() != 0;
        this.isPermission = source.readByte() != 0;
        this.rowDataValues = source.readString();
        this.publicShareUrl = source.readString();
    }

    /**
     * Used by CREATOR; it reads the same sequence as readFromParcel, so a change to either must be
     * copied to the other and to writeToParcel.
     */
    protected RowDetailData(Parcel in) {
        this.receiveControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.templateControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.ownerAccount = in.readParcelable(Contact.class.getClassLoader());
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.editAccount = in.readParcelable(Contact.class.getClassLoader());
        this.shareRange = in.readInt();
        this.titleName = in.readString();
        this.entityName = in.readString();
        this.allowEdit = in.readByte() != 0;
        this.discussUnreads = in.readByte() != 0;
        this.allowShare = in.readByte() != 0;
        this.allowPrint = in.readByte() != 0;
        this.allowDelete = in.readByte() != 0;
        this.resultCode = in.readInt();
        this.controlPermissions = in.createTypedArrayList(WorkSheetControlPermission.CREATOR);
        this.groupId = in.readString();
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
        this.mHideControlIds = in.createStringArrayList();
        this.status = in.readInt();
        this.mProjectId = in.readString();
        this.rowId = in.readString();
        this.worksheetId = in.readString();
        this.isViewData = in.readByte() != 0;
        this.isNewConfig = in.readByte() != 0;
        this.isPermission = in.readByte() != 0;
        this.rowDataValues = in.readString();
        this.publicShareUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild single objects and arrays of them from
     * a Parcel.
     */
    public static final Creator<RowDetailData> CREATOR = new Creator<RowDetailData>() {
        @Override
        public RowDetailData createFromParcel(Parcel source) {
            return new RowDetailData(source);
        }

        @Override
        public RowDetailData[] newArray(int size) {
            return new RowDetailData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
