/*
 * Describes one selectable option inside a permission category, mapped from JSON through Gson keys
 * and passed between components as a Parcelable. PermissionType creates instances with only an id
 * and a name through the two-argument constructor, leaving every other field at its default, and
 * matches them by permissionId.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubPermission implements Parcelable{

    @SerializedName("isTypeAdmin")
    public boolean isTypeAdmin;
    @SerializedName("description")
    public String description;
    @SerializedName("permissionName")
    public String permissionName;
    @SerializedName("permissionId")
    public int permissionId;
    @SerializedName("typeName")
    public String typeName;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("parentId")
    public int parentId;
    @SerializedName("orderId")
    public int orderId;
    @SerializedName("entityType")
    public int entityType;

    /**
     * Has no SerializedName, but it still travels through the Parcel as its final byte.
     */
    public boolean hasPermission;

    public SubPermission() {

    }

    public SubPermission(int permissionId, String permissionName) {
        this.permissionId = permissionId;
        this.permissionName = permissionName;
    }

    public static final Parcelable.Creator<SubPermission> CREATOR = new Parcelable.Creator<SubPermission>() {
        @Override
        public SubPermission createFromParcel(Parcel in) {
            return new SubPermission(in);
        }

        @Override
        public SubPermission[] newArray(int size) {
            return new SubPermission[size];
        }
    };


    /**
     * Each boolean is stored as one byte, 1 for true and 0 for false, and any non-zero byte reads
     * back as true. Field order must mirror writeToParcel exactly.
     */
    protected SubPermission(Parcel in) {
        isTypeAdmin = in.readByte() != 0;
        description = in.readString();
        permissionName = in.readString();
        permissionId = in.readInt();
        typeName = in.readString();
        typeId = in.readInt();
        parentId = in.readInt();
        orderId = in.readInt();
        entityType = in.readInt();
        hasPermission = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isTypeAdmin ? 1 : 0));
        dest.writeString(description);
        dest.writeString(permissionName);
        dest.writeInt(permissionId);
        dest.writeString(typeName);
        dest.writeInt(typeId);
        dest.writeInt(parentId);
        dest.writeInt(orderId);
        dest.writeInt(entityType);
        dest.writeByte((byte) (hasPermission ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
