/*
 * Models one selectable option. Key, display value, index, deleted flag, color and score come from
 * JSON, with Gson names that accept both the lower-case and the capitalized spelling, while
 * isSelected, isNew, needShowColor and hided are local state. The object parcels all eleven fields
 * in a fixed order, can be cloned to get an editable copy, and is Comparable so that sorting puts
 * options that are not deleted before deleted ones. The color is stored raw and is only converted
 * when read through getColor.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.util.MDBeanColorUtils;

public class TaskProjectOption implements Parcelable , Cloneable ,Comparable<TaskProjectOption> {

    /**
     * The alternate name lets Gson read either "key" or "Key"; when writing, Gson always uses the
     * first name.
     */
    @SerializedName(value = "key" , alternate = "Key")
    public String key;
    @SerializedName(value = "value" , alternate = "Value")
    public String value;
    @SerializedName(value = "index" , alternate = "Index")
    public int index;
    @SerializedName(value = "isDeleted" , alternate = "IsDeleted")
    public boolean mIsDelete = false;
    @SerializedName("color")
    private String color;
    @SerializedName("score")
    public double score;
    //选项是否被选中 前端增加属性
    @Expose
    public boolean isSelected;
    @Expose
    public boolean isNew = false;

    public boolean needShowColor;

    public boolean hided;

    /**
     * Read from the JSON "hide" property and kept apart from the local hided flag.
     */
    @SerializedName("hide")
    public boolean apiHide;

    public TaskProjectOption(){}

    public TaskProjectOption(String value){
        this.value = value;
    }

    public TaskProjectOption(boolean isNew , String value, int index) {
        this.value = value;
        this.index = index;
        this.isNew = isNew;
    }

    public TaskProjectOption(boolean isNew, String value, int index, boolean isSelected) {
        this.isNew = isNew;
        this.value = value;
        this.index = index;
        this.isSelected = isSelected;
    }

    /**
     * The color goes in through setColor, which stores the raw string as given.
     */
    public TaskProjectOption(int index, String key,String value, boolean isDelete, String color) {
        this.key = key;
        this.value = value;
        this.index = index;
        this.mIsDelete=isDelete;
        setColor(color);
    }


    /**
     * super.clone() already copies every field, including color, score and the hide flags, and the
     * assignments below set some of them again. String fields are shared with the source. Because
     * the class implements Cloneable, the catch branch that returns null is not reached.
     */
    @Override
    public TaskProjectOption clone() {
        try {
            TaskProjectOption optionBean = (TaskProjectOption) super.clone();
            optionBean.key = this.key;
            optionBean.value = value;
            optionBean.index = index;
            optionBean.mIsDelete = mIsDelete;
            optionBean.isSelected = isSelected;

            return optionBean;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * A deleted option counts as 1 and a live one as -1, so the result is -2, 0 or 2; for example,
     * a live option compared with a deleted one gives -2 and sorts first. Options with the same
     * flag compare as equal, so a stable sort keeps their relative order.
     */
    @Override
    public int compareTo(TaskProjectOption another) {
        int n1 = (this.mIsDelete ? 1 : -1);
        int n2 = (another.mIsDelete == true ? 1 : -1);
        return n1 - n2;
    }

    /**
     * Returns the raw color as converted by MDBeanColorUtils.getAlphaHexString. The parcel and
     * clone keep the raw string, so the conversion happens again on every read.
     */
    public String getColor() {
        return MDBeanColorUtils.getInstance().getAlphaHexString(color);
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Booleans are written as single bytes. readFromParcel and the Parcel constructor both follow
     * this order, so a new field must be added at the same position in all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeInt(this.index);
        dest.writeByte(this.mIsDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.color);
        dest.writeDouble(this.score);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needShowColor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hided ? (byte) 1 : (byte) 0);
        dest.writeByte(this.apiHide ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a parcel written by writeToParcel, where the Parcel
     * constructor builds a new one instead.
     */
    public void readFromParcel(Parcel source) {
        this.key = source.readString();
        this.value = source.readString();
        this.index = source.readInt();
        this.mIsDelete = source.readByte() != 0;
        this.color = source.readString();
        this.score = source.readDouble();
        this.isSelected = source.readByte() != 0;
        this.isNew = source.readByte() != 0;
        this.needShowColor = source.readByte() != 0;
        this.hided = source.readByte() != 0;
        this.apiHide = source.readByte() != 0;
    }

    protected TaskProjectOption(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.index = in.readInt();
        this.mIsDelete = in.readByte() != 0;
        this.color = in.readString();
        this.score = in.readDouble();
        this.isSelected = in.readByte() != 0;
        this.isNew = in.readByte() != 0;
        this.needShowColor = in.readByte() != 0;
        this.hided = in.readByte() != 0;
        this.apiHide = in.readByte() != 0;
    }

    public static final Creator<TaskProjectOption> CREATOR = new Creator<TaskProjectOption>() {
        @Override
        public TaskProjectOption createFromParcel(Parcel source) {
            return new TaskProjectOption(source);
        }

        @Override
        public TaskProjectOption[] newArray(int size) {
            return new TaskProjectOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
