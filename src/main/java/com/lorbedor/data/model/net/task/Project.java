/*
 * Holds a project summary that Gson fills from the JSON keys named in each SerializedName, and
 * that moves between Android components as a Parcel. writeToParcel writes the fields in a fixed
 * order, and the protected Parcel constructor reads them back in that same order; CREATOR calls
 * that constructor. Equality and hashing both rest on folder_id alone. hasAddMemberPermission
 * answers from the numeric permission code.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Project implements Parcelable {
    /**
     * The annotation is source-retained, so it is dropped at compile time; only its int constants
     * remain, and they are the codes stored in the visibility field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility{
        int PRIVATE = 0;
        int GROUP= 1;
        int ALL = 2;
    }


    @SerializedName("project_id")
    public String project_id; //项目的ID
    @SerializedName("project_name")
    public String project_name;//项目的名称
    @SerializedName("folder_id")
    public String folder_id;//项目的唯一ID，同时也作为他项目下任务的projectid
    @SerializedName("folder_name")
    public String folder_name;//项目的名称;
    @SerializedName("is_top")
    public boolean is_top; //是否置顶
    @SerializedName("visibility")
    public int visibility;   //是否对所有人可见（0：仅成员可见，1：分组可见，2，所有人可见）1和2都是所有人可见；分组可见指的是分组中的人可见，不包含分组中的子分组
    @SerializedName("is_member")
    public boolean is_member;    //当前用户是否是此项目成员，true为是成员，false为不是成员
    @SerializedName("permission")
    public int permission;      //当前用户在该项目下的权限状态
    @SerializedName("create_user")
    public Contact create_user;    //创建项目的账户信息
    @SerializedName("charge_user")
    public Contact charge_user;    //项目负责人的账户信息
    @SerializedName("archived")
    public boolean archived;    //归档状态（true(已归档)，false(未归档)）

    public Project(){

    }

    /**
     * Identity is folder_id alone, so two instances with the same folder_id but different names or
     * flags compare equal; hashCode is derived from folder_id alone to match.
     */
    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals treats two null values as equal, so two Projects that both lack a
        // folder_id compare equal.
        return obj != null && obj instanceof Project && TextUtils.equals(folder_id, ((Project) obj).folder_id);
    }

    @Override
    public int hashCode() {
        // A null folder_id hashes to 0, which keeps hashCode consistent with equals treating two
        // null ids as equal.
        return folder_id == null ? 0 : folder_id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout, and the Parcel constructor must read in exactly the
        // same order. ProjectDetail appends its own fields after these, so inserting a field here
        // shifts everything it reads.
        dest.writeString(this.project_id);
        dest.writeString(this.project_name);
        dest.writeString(this.folder_id);
        dest.writeString(this.folder_name);
        // Booleans travel as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.is_top ? (byte) 1 : (byte) 0);
        dest.writeInt(this.visibility);
        dest.writeByte(this.is_member ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permission);
        dest.writeParcelable(this.create_user, flags);
        dest.writeParcelable(this.charge_user, flags);
        dest.writeByte(this.archived ? (byte) 1 : (byte) 0);
    }

    protected Project(Parcel in) {
        this.project_id = in.readString();
        this.project_name = in.readString();
        this.folder_id = in.readString();
        this.folder_name = in.readString();
        this.is_top = in.readByte() != 0;
        this.visibility = in.readInt();
        this.is_member = in.readByte() != 0;
        this.permission = in.readInt();
        // readParcelable needs a class loader that can resolve Contact, which is why Contact's own
        // loader is passed.
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.charge_user = in.readParcelable(Contact.class.getClassLoader());
        this.archived = in.readByte() != 0;
    }

    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel source) {
            return new Project(source);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };

    public boolean hasAddMemberPermission(){
        // 8 and 5 are the PROJECT_ADMINISTRATOR and PROJECT_CHARGER codes declared in
        // ProjectDetail.Permission. Any other code returns false, for example 6 (PROJECT_MEMBER).
        return permission == 8 || permission == 5;
    }
}
