/*
 * Extends the Project summary with full detail: timestamps, task counts, stage edit config,
 * members, stages and a template flag. When parcelled, the inherited fields come first through
 * super, then the fields here. The member helpers filter members by member_type and by a contactId
 * match against charge_user. canEditStage combines stage_config with the inherited permission
 * code. getApplyingMembers, getAlreadyInMembers and getChargerMember loop over members directly,
 * so they expect members to be set; the last two also expect charge_user to be set.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ProjectDetail extends Project implements Parcelable{

    /**
     * These are the codes stored in the inherited permission field. canEditStage and
     * Project.hasAddMemberPermission compare against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Permission{
        int NO_PERMISSION = 0;
        int PROJECT_ADMINISTRATOR = 8;
        int PROJECT_CHARGER = 5;
        int PROJECT_MEMBER = 6;
        int PROJECT_OF_MY_SUBORDINATES = 7;
        int IN_VISIBLE_GROUP = 9;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StageConfig{
        int ADMIG_CAN_EDIT = 0;
        int ALL_CAN_EDIT = 1;
    }

    @SerializedName("create_account_info")
    public Contact create_account_info;
    @SerializedName("created_time")
    public String created_time;    //项目创建的时间
    @SerializedName("updated_time")
    public String updated_time;    //项目更新时间
    @SerializedName("deadline")
    public String deadline;    //项目截止时间
    @SerializedName("is_hidden")
    public boolean is_hidden;    //是否隐藏标识 （0：未隐藏，1：已隐藏）
    @SerializedName("file_id")
    public String file_id;    //项目内部文档的唯一ID
    @SerializedName("is_predefined_folder")
    public boolean is_predefined_folder;    //是否是预置的项目标识符，true为预置，false为自定义
    @SerializedName("all_tasks_count")
    public int all_tasks_count;    //项目下的所有任务总数
    @SerializedName("incomplete_tasks_count")
    public int incomplete_tasks_count;    //项目下的未完成的任务数
    @SerializedName("stage_config")
    public int stage_config;     //看板编辑权限（0：仅项目负责人和管理员，1：项目成员也可编辑）
    @SerializedName("folder_description")
    public String folder_description;    //项目简介
    @SerializedName("is_sticky")
    public boolean is_sticky;    //是否标星
    @SerializedName("accessible_groups")
    public List<String> accessible_groups;     //项目成员可访问的组织部门ID
    @SerializedName("members")
    public ArrayList<ProjectMember> members;     //项目的所有成员,其中包括负责人
    @SerializedName("stages")
    public List<ProjectBoard> stages;
    /** true表示为项目模板,false表示为项目*/
    @SerializedName("template_scope")
    public boolean templateScope;

    /**
     * Has no SerializedName, so Gson uses the field name itself as the key. It is parcelled last,
     * after templateScope.
     */
    public int selectStageIndex;

    /**
     * Returns a new list each call, keeping the order of members. It is empty when no member has
     * type 4. Unlike getMemberCount, this method does not accept a null members list.
     */
    public List<ProjectMember> getApplyingMembers() {
        List<ProjectMember> applyingMembers = new ArrayList<>();
        for (ProjectMember member : members) {
            //正在申请中的成员
            if (member.member_type == 4) {
                applyingMembers.add(member);
            }
        }
        return applyingMembers;
    }

    public int getMemberCount() {
        if (members == null) {
            return 0;
        }
        return members.size();
    }

    /**
     * is with project of friend in tash
     */
    public boolean isWithFriendProject() {
        // Uses an empty or null project_id as the marker, which TextUtils.isEmpty treats alike.
        return TextUtils.isEmpty(project_id);
    }

    /**
     * Keeps members of type 1 or 2, drops the charger, then moves admins to the front. Each admin
     * is inserted at index 0, so admins end up in reverse order. For example, the input order
     * A(admin), X, B(admin) gives B, A, X.
     */
    public List<ProjectMember> getAlreadyInMembers() {
        List<ProjectMember> realMembers = new ArrayList<>();
        for (ProjectMember member : members) {
            //只保留成员类型为1或2的成员
            if (member.member_type != 2 && member.member_type != 1) {
                continue;
            }

            // TextUtils.equals matches two nulls, so when charge_user has a null contactId, every
            // member with a null contactId is dropped too.
            if (TextUtils.equals(member.contactId, charge_user.contactId)) {
                continue;
            }
            realMembers.add(member);
        }

        List<ProjectMember> sortMembers = new ArrayList<>();
        for (ProjectMember member : realMembers) {
            if (!member.is_admin) {
                sortMembers.add(member);
            } else {
                sortMembers.add(0, member);
            }
        }
        return sortMembers;
    }

    public ProjectMember getChargerMember() {
        // Builds a fresh ProjectMember from charge_user instead of returning an element of
        // members. isCharger is set true only when some member's contactId matches; otherwise it
        // keeps whatever the constructor gave it.
        ProjectMember chargerMember = new ProjectMember(charge_user);
        for (ProjectMember m : members) {
            if (TextUtils.equals(m.contactId, charge_user.contactId)) {
                chargerMember.isCharger = true;
            }
        }
        return chargerMember;
    }

    /**
     * Traced: with stage_config 0 and permission 6 it returns false; with stage_config 1 and
     * permission 6 it returns true. Codes 0, 7 and 9 never pass, and any stage_config other than 0
     * or 1 returns false.
     */
    public boolean canEditStage(){
        if(stage_config == StageConfig.ADMIG_CAN_EDIT) {
            if(permission == Permission.PROJECT_CHARGER || permission == Permission.PROJECT_ADMINISTRATOR) {
                return true;
            }
        }else if(stage_config == StageConfig.ALL_CAN_EDIT){
            if(permission == Permission.PROJECT_CHARGER
                    || permission == Permission.PROJECT_ADMINISTRATOR
                    || permission == Permission.PROJECT_MEMBER ){
                return true;
            }
        }
        return false;
    }

    public ProjectDetail(){

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super runs first because Project(Parcel) reads the inherited fields before this class's
        // constructor reads the rest; the order below must match that constructor line for line.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.create_account_info, flags);
        dest.writeString(this.created_time);
        dest.writeString(this.updated_time);
        dest.writeString(this.deadline);
        dest.writeByte(this.is_hidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.file_id);
        dest.writeByte(this.is_predefined_folder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.all_tasks_count);
        dest.writeInt(this.incomplete_tasks_count);
        dest.writeInt(this.stage_config);
        dest.writeString(this.folder_description);
        dest.writeByte(this.is_sticky ? (byte) 1 : (byte) 0);
        // Written as a string list and read back with createStringArrayList, which rebuilds it as
        // an ArrayList.
        dest.writeStringList(this.accessible_groups);
        dest.writeTypedList(this.members);
        dest.writeTypedList(this.stages);
        dest.writeByte(this.templateScope ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectStageIndex);
    }

    protected ProjectDetail(Parcel in) {
        super(in);
        this.create_account_info = in.readParcelable(Contact.class.getClassLoader());
        this.created_time = in.readString();
        this.updated_time = in.readString();
        this.deadline = in.readString();
        this.is_hidden = in.readByte() != 0;
        this.file_id = in.readString();
        this.is_predefined_folder = in.readByte() != 0;
        this.all_tasks_count = in.readInt();
        this.incomplete_tasks_count = in.readInt();
        this.stage_config = in.readInt();
        this.folder_description = in.readString();
        this.is_sticky = in.readByte() != 0;
        this.accessible_groups = in.createStringArrayList();
        this.members = in.createTypedArrayList(ProjectMember.CREATOR);
        this.stages = in.createTypedArrayList(ProjectBoard.CREATOR);
        this.templateScope = in.readByte() != 0;
        this.selectStageIndex = in.readInt();
    }

    /**
     * Returns the CREATOR declared here, which hides Project.CREATOR, so reflection on
     * ProjectDetail finds the subclass creator.
     */
    public static Parcelable.Creator<ProjectDetail> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProjectDetail> CREATOR = new Parcelable.Creator<ProjectDetail>() {
        @Override
        public ProjectDetail createFromParcel(Parcel source) {
            return new ProjectDetail(source);
        }

        @Override
        public ProjectDetail[] newArray(int size) {
            return new ProjectDetail[size];
        }
    };
}
