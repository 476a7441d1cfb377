/*
 * Represents a role with summary figures and the list of permission categories it holds, loaded
 * through Gson and passed around as a Parcelable. addDefaultPermission puts that list in view,
 * edit, share, export order and creates any missing edit, share or export category from
 * PermissionType defaults. It then appends the NOT option to each of those three categories so
 * that choice can be offered. PermissionType supplies the type ids and option objects used here.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class SummaryRole implements Parcelable {

    @SerializedName("roleName")
    public String roleName;
    @SerializedName("roleId")
    public String roleId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("entityId")
    public String entityId;
    @SerializedName("entityType")
    public int entityType;
    @SerializedName("userCount")
    public int userCount;
    @SerializedName("roleType")
    public int roleType;
    @SerializedName("permissionTypes")
    public ArrayList<PermissionType> permissionTypes;

    public SummaryRole() {

    }

    public static final Parcelable.Creator<SummaryRole> CREATOR = new Parcelable.Creator<SummaryRole>() {
        @Override
        public SummaryRole createFromParcel(Parcel in) {
            return new SummaryRole(in);
        }

        @Override
        public SummaryRole[] newArray(int size) {
            return new SummaryRole[size];
        }
    };


    /**
     * Role type codes, kept as source-only int constants for the roleType field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleType {
        int ADMIN = 2;
        int NORMAL = 3;
        int NOTICE = 5;
    }

    protected SummaryRole(Parcel in) {
        roleName = in.readString();
        roleId = in.readString();
        projectId = in.readString();
        entityId = in.readString();
        entityType = in.readInt();
        userCount = in.readInt();
        roleType = in.readInt();
        // readList fills a list it is given, so a fresh list is created first; the PermissionType
        // class loader lets the Parcel resolve the class name that writeList stored with each
        // entry.
        permissionTypes = new ArrayList<>();
        in.readList(permissionTypes, PermissionType.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleName);
        dest.writeString(roleId);
        dest.writeString(projectId);
        dest.writeString(entityId);
        dest.writeInt(entityType);
        dest.writeInt(userCount);
        dest.writeInt(roleType);
        // writeList tags each entry with its class, which is what readList above expects, unlike
        // the typed list calls used in PermissionType.
        dest.writeList(permissionTypes);
    }

    /**
     * permissionTypes must be non-null. A list that already holds exactly four entries is kept as
     * it is, order included. Otherwise, missing edit, share and export entries are created and the
     * list is rebuilt. Example: [VISIBLE, SHARE] becomes [VISIBLE, SHARE, EDIT, EXPORT], and after
     * the rebuild [VISIBLE, EDIT, SHARE, EXPORT].
     */
    public void addDefaultPermission() {
        if (permissionTypes.size() != 4) {
            boolean hasEdit = false;
            boolean hasShare = false;
            boolean hasExport = false;
            for (PermissionType permissionType : permissionTypes) {
                switch (permissionType.typeId) {
                    case PermissionType.PermissionTypeId.EDIT:
                        hasEdit = true;
                        break;
                    case PermissionType.PermissionTypeId.SHARE:
                        hasShare = true;
                        break;
                    case PermissionType.PermissionTypeId.EXPORT:
                        hasExport = true;
                        break;
                }
            }
            if (!hasEdit) {
                permissionTypes.add(new PermissionType(PermissionType.PermissionTypeId.EDIT));
            }
            if (!hasShare) {
                permissionTypes.add(new PermissionType(PermissionType.PermissionTypeId.SHARE));
            }
            if (!hasExport) {
                permissionTypes.add(new PermissionType(PermissionType.PermissionTypeId.EXPORT));
            }
            PermissionType visiblePermission = null;
            PermissionType editPermission = null;
            PermissionType sharePermission = null;
            PermissionType exportPermission = null;
            // If a type id occurs twice, the later entry overwrites the earlier one, so the
            // rebuild keeps only the last; entries with any other type id are dropped.
            for (PermissionType permissionType : permissionTypes) {
                switch (permissionType.typeId) {
                    case PermissionType.PermissionTypeId.VISIBLE:
                        visiblePermission = permissionType;
                        break;
                    case PermissionType.PermissionTypeId.EDIT:
                        editPermission = permissionType;
                        break;
                    case PermissionType.PermissionTypeId.SHARE:
                        sharePermission = permissionType;
                        break;
                    case PermissionType.PermissionTypeId.EXPORT:
                        exportPermission = permissionType;
                        break;
                }

            }
            // Rebuilds the list as view, edit, share, export. A missing view entry is left out, so
            // the list then starts with edit.
            permissionTypes.clear();
            if (visiblePermission != null) {
                permissionTypes.add(visiblePermission);
            }
            permissionTypes.add(editPermission);
            permissionTypes.add(sharePermission);
            permissionTypes.add(exportPermission);
        }

        // Runs whatever the list size and adds one NOT option per call to each edit, share and
        // export category, so each of those must have a non-null subPermissions list. For a
        // category built by the PermissionType constructor the options become mine, visible, NOT,
        // placing NOT last in the order getTypePermissionId scans.
        for (PermissionType permissionType : permissionTypes) {
            switch (permissionType.typeId) {
                case PermissionType.PermissionTypeId.EDIT:
                    SubPermission editSubPermission = new SubPermission(PermissionType.PermissionId.EDIT_NOT, "不可编辑");
                    permissionType.subPermissions.add(editSubPermission);
                    break;
                case PermissionType.PermissionTypeId.SHARE:
                    SubPermission shareSubPermission = new SubPermission(PermissionType.PermissionId.SHARE_NOT, "不可分享");
                    permissionType.subPermissions.add(shareSubPermission);
                    break;
                case PermissionType.PermissionTypeId.EXPORT:
                    SubPermission exportSubPermission = new SubPermission(PermissionType.PermissionId.EXPORT_NOT, "不可导出");
                    permissionType.subPermissions.add(exportSubPermission);
                    break;
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
