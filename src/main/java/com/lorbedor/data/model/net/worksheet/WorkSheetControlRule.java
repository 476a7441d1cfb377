/*
 * Describes one worksheet rule: the control ids it covers, its type, filters, rule items, and its
 * check and hint settings. It is parsed by Gson and moved between components as a Parcelable. The
 * helper methods test the int fields against the constant sets declared at the bottom: mType
 * against WSRuleType, checktype against RuleCheckType and hinttype against RuleHintType.
 * sunRowControl has no SerializedName, so Gson maps it by its own name, and it is parcelled last.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetControlRule implements Parcelable {

    @SerializedName("controlIds")
    public ArrayList<String> mControlIds;
    @SerializedName("type")
    public int mType;
    @SerializedName("worksheetId")
    public String mWorkSheetId;
    @SerializedName("filters")
    public ArrayList<WorkSheetFilterItem> mFilters;
    @SerializedName("ruleItems")
    public ArrayList<WorkSheetRuleItem> mRuleItems;
    @SerializedName("ruleId")
    public String mRuleId;
    @SerializedName("disabled")
    public boolean disabled;
    @SerializedName("name")
    public String mName;
    @SerializedName("checkType")
    public int checktype;
    @SerializedName("hintType")
    public int hinttype;

    public WorksheetTemplateControl sunRowControl;


    public WorkSheetControlRule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True for RuleCheckType.Client (0) and ClientServer (1); Server (2) or any other value gives
     * false. Because a checkType missing from the JSON leaves the field at 0, such a rule counts
     * as needing client validation.
     */
    public boolean isNeedClientValidate() {
        return checktype == 0 || checktype == 1;
    }

    /**
     * True only when hinttype equals RuleHintType.Submit (1). InputSubmit (0), which is also the
     * value when hintType is absent, gives false.
     */
    public boolean isOnlySubmitShowError() {
        return hinttype == 1;
    }

    /**
     * Compares mType with WSRuleType.Validate (1), so Show (0) and Lock (2) give false.
     */
    public boolean isValidateType() {
        return mType == WSRuleType.Validate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.mControlIds);
        dest.writeInt(this.mType);
        dest.writeString(this.mWorkSheetId);
        dest.writeTypedList(this.mFilters);
        dest.writeTypedList(this.mRuleItems);
        dest.writeString(this.mRuleId);
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.mName);
        dest.writeInt(this.checktype);
        dest.writeInt(this.hinttype);
        // writeParcelable records the nested control's class, so readParcelable can rebuild it
        // with WorksheetTemplateControl's class loader. A null control survives as null.
        dest.writeParcelable(this.sunRowControl, flags);
    }

    protected WorkSheetControlRule(Parcel in) {
        this.mControlIds = in.createStringArrayList();
        this.mType = in.readInt();
        this.mWorkSheetId = in.readString();
        this.mFilters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mRuleItems = in.createTypedArrayList(WorkSheetRuleItem.CREATOR);
        this.mRuleId = in.readString();
        this.disabled = in.readByte() != 0;
        this.mName = in.readString();
        this.checktype = in.readInt();
        this.hinttype = in.readInt();
        this.sunRowControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
    }

    public static final Creator<WorkSheetControlRule> CREATOR = new Creator<WorkSheetControlRule>() {
        @Override
        public WorkSheetControlRule createFromParcel(Parcel source) {
            return new WorkSheetControlRule(source);
        }

        @Override
        public WorkSheetControlRule[] newArray(int size) {
            return new WorkSheetControlRule[size];
        }
    };


    /**
     * SOURCE retention drops these annotations after compilation. They only group int constants,
     * which the checks above compare against directly.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RuleCheckType {
        int Client = 0;
        int ClientServer = 1;
        int Server = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RuleHintType {
        int InputSubmit = 0;
        int Submit = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WSRuleType {
        int Show = 0;
        int Validate = 1;
        int Lock = 2;
    }
}
