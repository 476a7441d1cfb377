/*
 * Models one permission category of a worksheet role (view, edit, share, export) with its
 * selectable options, and carries it through Gson and Android Parcels. Type ids and option ids are
 * int constants grouped in two source-only annotations, and each option id begins with the digits
 * of its type id, so 302101 belongs to 302. The typeId constructor seeds default options for the
 * edit, share and export types. getTypePermissionId then picks the option that matches a set of
 * granted ids, and getTypePermissionName or getPermissionNameFromId turn an option id into display
 * text from string resources.
 */
package com.lorbedor.data.model.local.worksheet;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class PermissionType implements Parcelable {

    @SerializedName("typeName")
    public String typeName;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("entityId")
    public String entityId;
    @SerializedName("entityType")
    public int entityType;
    @SerializedName("scopeId")
    public String scopeId;
    @SerializedName("isAdmin")
    public boolean isAdmin;
    @SerializedName("subPermissions")
    public ArrayList<SubPermission> subPermissions;


    /**
     * These two carry no SerializedName but are still written to and read from the Parcel, as its
     * last two values.
     */
    public String typePermissionName;
    public int typePermissionId;

    public PermissionType() {

    }

    /**
     * Builds a category that has no server data: entityType is fixed at 3 and the type's default
     * options are filled in, so subPermissions is non-null afterwards, even for the view type,
     * which gets an empty list.
     */
    public PermissionType(int typeId) {
        this.typeId = typeId;
        entityType = 3;
        addDefaultSubPermission();
    }

    /**
     * Delegates to the Parcel constructor, which must read fields in exactly the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<PermissionType> CREATOR = new Parcelable.Creator<PermissionType>() {
        @Override
        public PermissionType createFromParcel(Parcel in) {
            return new PermissionType(in);
        }

        @Override
        public PermissionType[] newArray(int size) {
            return new PermissionType[size];
        }
    };


    /**
     * Source-only retention: the annotation only groups int constants and leaves nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionTypeId {
        int VISIBLE = 301;
        int EDIT = 302;
        int SHARE = 303;
        int EXPORT = 304;
    }

    /**
     * Suffix 100 marks the all or visible option, 101 the mine option and 102 the NOT option; the
     * leading three digits repeat the owning PermissionTypeId.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionId {

        int VISIBLE_ALL = 301100;
        int VISIBLE_MINE = 301101;

        int EDIT_MINE = 302101;
        int EDIT_VISIBLE = 302100;
        int EDIT_NOT = 302102;

        int SHARE_MINE = 303101;
        int SHARE_VISIBLE = 303100;
        int SHARE_NOT = 303102;

        int EXPORT_MINE = 304101;
        int EXPORT_VISIBLE = 304100;
        int EXPORT_NOT = 304102;
    }

    /**
     * Joins a verb resource and a scope resource with no separator; for example, EDIT_MINE gives
     * editable followed by worksheet_permission_mine. Each of the three NOT ids uses a single
     * resource, and any id not listed, such as 0, returns the empty string.
     */
    public static String getPermissionNameFromId(Context context, int permissionId) {
        String result = "";
        switch (permissionId) {
            case PermissionId.VISIBLE_ALL:
                result = context.getString(R.string.can_view) + context.getString(R.string.all);
                break;
            case PermissionId.VISIBLE_MINE:
                result = context.getString(R.string.can_view) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.EDIT_VISIBLE:
                result = context.getString(R.string.editable) + context.getString(R.string.worksheet_permission_visible);
                break;
            case PermissionId.EDIT_MINE:
                result = context.getString(R.string.editable) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.EDIT_NOT:
                result = context.getString(R.string.worksheet_permission_not_editable);
                break;
            case PermissionId.SHARE_VISIBLE:
                result = context.getString(R.string.shareable) + context.getString(R.string.worksheet_permission_visible);
                break;
            case PermissionId.SHARE_MINE:
                result = context.getString(R.string.shareable) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.SHARE_NOT:
                result = context.getString(R.string.worksheet_permission_not_share);
                break;
            case PermissionId.EXPORT_MINE:
                result = context.getString(R.string.exportable) + context.getString(R.string.worksheet_permission_mine);
                break;
            case PermissionId.EXPORT_VISIBLE:
                result = context.getString(R.string.exportable) + context.getString(R.string.worksheet_permission_visible);
                break;
            case PermissionId.EXPORT_NOT:
                result = context.getString(R.string.worksheet_permission_not_export);
                break;
        }
        return result;
    }

    /**
     * Replaces any existing list. Mine is added before visible, so mine wins in
     * getTypePermissionId when both are granted. The NOT option is not added here, and the view
     * type and unknown ids get an empty list.
     */
    private void addDefaultSubPermission() {
        subPermissions = new ArrayList<>();
        switch (typeId) {
            case PermissionTypeId.EDIT:
                subPermissions.add(new SubPermission(PermissionId.EDIT_MINE, ""));
                subPermissions.add(new SubPermission(PermissionId.EDIT_VISIBLE, ""));
                break;
            case PermissionTypeId.SHARE:
                subPermissions.add(new SubPermission(PermissionId.SHARE_MINE, ""));
                subPermissions.add(new SubPermission(PermissionId.SHARE_VISIBLE, ""));
                break;
            case PermissionTypeId.EXPORT:
                subPermissions.add(new SubPermission(PermissionId.EXPORT_MINE, ""));
                subPermissions.add(new SubPermission(PermissionId.EXPORT_VISIBLE, ""));
                break;
        }

    }

    /**
     * Reads in the same order as writeToParcel; a change on one side must be matched on the other,
     * or every later field reads shifted data.
     */
    protected PermissionType(Parcel in) {
        typeName = in.readString();
        typeId = in.readInt();
        entityId = in.readString();
        entityType = in.readInt();
        scopeId = in.readString();
        isAdmin = in.readByte() != 0;
        // Pairs with writeTypedList below and rebuilds each entry through SubPermission.CREATOR.
        subPermissions = in.createTypedArrayList(SubPermission.CREATOR);
        typePermissionName = in.readString();
        typePermissionId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeInt(typeId);
        dest.writeString(entityId);
        dest.writeInt(entityType);
        dest.writeString(scopeId);
        dest.writeByte((byte) (isAdmin ? 1 : 0));
        dest.writeTypedList(subPermissions);
        dest.writeString(typePermissionName);
        dest.writeInt(typePermissionId);
    }

    /**
     * Labels only the scope part, based on typeId and the stored typePermissionId; the local
     * variable shadows the field, so the field is left unchanged. For view, only VISIBLE_MINE
     * gives mine, and anything else, 0 included, gives all. For edit, share and export, the
     * default branch maps every id other than the visible and NOT ones, 0 included, to mine. An
     * unknown typeId returns the empty string.
     */
    public String getTypePermissionName(Context context) {
        String typePermissionName = "";
        switch (typeId) {
            case PermissionTypeId.VISIBLE:
                if (typePermissionId == PermissionId.VISIBLE_MINE) {
                    typePermissionName = context.getString(R.string.worksheet_permission_mine);
                } else {
                    typePermissionName = context.getString(R.string.all);
                }
                break;
            case PermissionTypeId.EDIT:
                // The default label sits between the cases, which does not change matching: Java
                // checks every case label before falling back to default.
                switch (typePermissionId) {
                    case PermissionId.EDIT_VISIBLE:
                        typePermissionName = context.getString(R.string.worksheet_permission_visible);
                        break;
                    default:
                        typePermissionName = context.getString(R.string.worksheet_permission_mine);
                        break;
                    case PermissionId.EDIT_NOT:
                        typePermissionName = context.getString(R.string.worksheet_permission_not_editable);
                        break;
                }
                break;
            case PermissionTypeId.SHARE:
                switch (typePermissionId) {
                    case PermissionId.SHARE_VISIBLE:
                        typePermissionName = context.getString(R.string.worksheet_permission_visible);
                        break;
                    default:
                        typePermissionName = context.getString(R.string.worksheet_permission_mine);
                        break;
                    case PermissionId.SHARE_NOT:
                        typePermissionName = context.getString(R.string.worksheet_permission_not_share);
                        break;
                }
                break;
            case PermissionTypeId.EXPORT:
                switch (typePermissionId) {
                    case PermissionId.EXPORT_VISIBLE:
                        typePermissionName = context.getString(R.string.worksheet_permission_visible);
                        break;
                    default:
                        typePermissionName = context.getString(R.string.worksheet_permission_mine);
                        break;
                    case PermissionId.EXPORT_NOT:
                        typePermissionName = context.getString(R.string.worksheet_permission_not_export);
                        break;
                }
                break;
        }
        return typePermissionName;
    }

    /**
     * Scans subPermissions in list order and returns the first option id found in
     * validPermissionIds. Example: options [302101, 302100] with granted [302100, 302101] return
     * 302101, because list order decides, not the order of the granted ids. Edit, share and export
     * fall back to their NOT id when nothing matches; view returns 0, and so does an unknown
     * typeId.
     */
    public int getTypePermissionId(ArrayList<Integer> validPermissionIds) {

        int typePermissionId = 0;
        switch (typeId) {
            case PermissionTypeId.VISIBLE:
                for (SubPermission permission : subPermissions) {
                    // contains boxes permissionId and compares with Integer.equals, so matching is
                    // by value.
                    if (validPermissionIds.contains(permission.permissionId)) {
                        typePermissionId = permission.permissionId;
                        break;
                    }
                }
                break;
            case PermissionTypeId.EDIT:
                for (SubPermission permission : subPermissions) {
                    if (validPermissionIds.contains(permission.permissionId)) {
                        typePermissionId = permission.permissionId;
                        break;
                    }
                }
                if (typePermissionId == 0) {
                    typePermissionId = PermissionId.EDIT_NOT;
                }
                break;
            case PermissionTypeId.SHARE:
                for (SubPermission permission : subPermissions) {
                    if (validPermissionIds.contains(permission.permissionId)) {
                        typePermissionId = permission.permissionId;
                        break;
                    }
                }
                if (typePermissionId == 0) {
                    typePermissionId = PermissionId.SHARE_NOT;
                }
                break;
            case PermissionTypeId.EXPORT:
                for (SubPermission permission : subPermissions) {
                    if (validPermissionIds.contains(permission.permissionId)) {
                        typePermissionId = permission.permissionId;
                        break;
                    }
                }
                if (typePermissionId == 0) {
                    typePermissionId = PermissionId.EXPORT_NOT;
                }
                break;
        }


        return typePermissionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
