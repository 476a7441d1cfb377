/*
 * One sheet row: a label, an icon resource id, an id that the adapter and Builder match on, a show
 * flag that Builder.show uses to filter rows, a text color and an enabled flag. Unless a
 * constructor sets them, show and enable start as true and the color as #333333. The entity can be
 * written to and read from a Parcel, and Builder.setEntityList copies it through clone.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalteza.assist.L;

public class TitleBottomSheetEntity implements Parcelable, Cloneable {

    public String value;
    public int iconId;
    public int id;
    public boolean show = true;
    /**
     * Parsed again for every new instance; the four-argument and five-argument constructors
     * overwrite it.
     */
    public int valueColor = Color.parseColor("#333333");
    public boolean enable = true;


    /**
     * Leaves valueColor, show and enable at their defaults.
     */
    public TitleBottomSheetEntity(int id, String value, int iconId) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
    }

    public TitleBottomSheetEntity(int id, String value, int iconId, int color) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
        this.valueColor = color;
    }

    public TitleBottomSheetEntity(int id, String value, int iconId, boolean enable) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
        this.enable = enable;
    }

    public TitleBottomSheetEntity(int id, String value, int iconId, int valueColor, boolean enable) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
        this.valueColor = valueColor;
        this.enable = enable;
    }

    /**
     * super.clone already copies every field, enable included, and the assignments below repeat
     * that work; the catch block cannot run because this class implements Cloneable.
     */
    @Override
    protected TitleBottomSheetEntity clone() {
        TitleBottomSheetEntity copyEntity = null;
        try {
            copyEntity = (TitleBottomSheetEntity) super.clone();
            copyEntity.value = value;
            copyEntity.iconId = iconId;
            copyEntity.id = id;
            copyEntity.show = show;
            copyEntity.valueColor = valueColor;
        } catch (CloneNotSupportedException e) {
            copyEntity = null;
            L.e(e);
        }
        return copyEntity;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: value, iconId, id, show,
     * valueColor, enable.
     */
    protected TitleBottomSheetEntity(Parcel in) {
        value = in.readString();
        iconId = in.readInt();
        id = in.readInt();
        show = in.readByte() != 0;
        valueColor = in.readInt();
        enable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeInt(iconId);
        dest.writeInt(id);
        // Booleans are stored as a 1 or 0 byte, and any non-zero byte reads back as true.
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeInt(valueColor);
        dest.writeByte((byte) (enable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TitleBottomSheetEntity> CREATOR = new Creator<TitleBottomSheetEntity>() {
        @Override
        public TitleBottomSheetEntity createFromParcel(Parcel in) {
            return new TitleBottomSheetEntity(in);
        }

        @Override
        public TitleBottomSheetEntity[] newArray(int size) {
            return new TitleBottomSheetEntity[size];
        }
    };

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
