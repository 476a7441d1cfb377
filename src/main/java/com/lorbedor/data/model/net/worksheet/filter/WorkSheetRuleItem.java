/*
 * Describes one worksheet rule action: a RuleItemType code, an isAll flag, a message, and the
 * controls it applies to. Each control is a ControlsBean holding a control id and optional child
 * control ids. Both classes load from JSON and travel as Parcelables. ruleItemId has no annotated
 * key and goes last in the parcel.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetRuleItem implements Parcelable {

    public String ruleItemId;

    /**
     * Codes stored in type; SOURCE retention leaves only the int constants at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RuleItemType {
        int Show = 1;
        int Hide = 2;
        int Edit = 3;
        int Read = 4;
        int Required = 5;  //必填
        int ShowError = 6;
        int ClockRow = 7; //锁定行
    }

    @SerializedName("type")
    public int type;
    @SerializedName("isAll")
    public boolean isAll;
    @SerializedName("message")
    public String message;
    @SerializedName("controls")
    public List<ControlsBean> controls;

    public WorkSheetRuleItem() {
    }

    /**
     * Same shape as WorkSheetRuleControls, but with an ArrayList for child ids. The one-argument
     * constructor leaves childControlIds null.
     */
    public static class ControlsBean implements Parcelable {
        @SerializedName("controlId")
        public String controlId;
        @SerializedName("childControlIds")
        public ArrayList<String> childControlIds;

        public ControlsBean() {
        }

        public ControlsBean(String controlId) {
            this.controlId = controlId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.controlId);
            dest.writeStringList(this.childControlIds);
        }

        protected ControlsBean(Parcel in) {
            this.controlId = in.readString();
            this.childControlIds = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ControlsBean> CREATOR = new Parcelable.Creator<ControlsBean>() {
            @Override
            public ControlsBean createFromParcel(Parcel source) {
                return new ControlsBean(source);
            }

            @Override
            public ControlsBean[] newArray(int size) {
                return new ControlsBean[size];
            }
        };
    }

    /**
     * Writes type, isAll as one byte (1 or 0), message, controls, then ruleItemId. The constructor
     * below reads in that sequence and rebuilds controls through ControlsBean.CREATOR, so both
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeByte(this.isAll ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeTypedList(this.controls);
        dest.writeString(this.ruleItemId);
    }

    protected WorkSheetRuleItem(Parcel in) {
        this.type = in.readInt();
        this.isAll = in.readByte() != 0;
        this.message = in.readString();
        this.controls = in.createTypedArrayList(ControlsBean.CREATOR);
        this.ruleItemId = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WorkSheetRuleItem> CREATOR = new Parcelable.Creator<WorkSheetRuleItem>() {
        @Override
        public WorkSheetRuleItem createFromParcel(Parcel source) {
            return new WorkSheetRuleItem(source);
        }

        @Override
        public WorkSheetRuleItem[] newArray(int size) {
            return new WorkSheetRuleItem[size];
        }
    };
}
