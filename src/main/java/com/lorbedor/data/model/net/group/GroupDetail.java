/*
 * Carries a group's profile, settings, counters and the current user's own standing in it, read by
 * Gson from snake_case JSON keys, plus a list of GroupMember entries. writeToParcel and the Parcel
 * constructor share one long fixed order of strings, ints and byte-encoded booleans, ending with
 * the member list; CREATOR uses that constructor. getMemberCount works only from the loaded
 * members list, not from the userCount field.
 */
package com.lorbedor.data.model.net.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupDetail implements Parcelable {

	@SerializedName("group_id")
	public String groupId; // 群组id

	@SerializedName("group_name")
	public String groupName; // 群组名称

	@SerializedName("en_group_name")
	public String enGroupName;

	@SerializedName("avatar")
	public String avatar;      // 群组头像

	@SerializedName("about")
	public String about;        // 群组简介

	@SerializedName("is_approval")
	public boolean isApproval;   // 需要审批

	@SerializedName("is_verified")
	public boolean isVerified;  // 是否认证

	@SerializedName("is_post")
	public boolean isPost;       // 已开通post

	@SerializedName("is_hidden")
	public boolean isHidden;     // 是否隐藏

	@SerializedName("group_status")
	public int groupStatus; // 群组状态

	@SerializedName("create_time")
	public String createTime; // 建群时间

	@SerializedName("last_time")
	public String lastTime;  // 最后活跃的时间

	@SerializedName("project_id")
	public String projectId; // 群组下工作圈id

	@SerializedName("company_name")
	public String companyName; // 公司名称

	@SerializedName("map_department_id")
	public String mapDepartmentId; // 如果该群组对应的公司有部门的情况下这个是部门id

	@SerializedName("map_department_name")
	public String mapDepartmentName;// 如果该群组对应的公司有部门的情况下这个是部门名字

	@SerializedName("post_count")
	public int postCount;     // post数量

	@SerializedName("doc_count")
	public int docCount;      // 文档数量

	@SerializedName("qa_count")
	public int qaCount;       // 问答数量

	@SerializedName("user_count")
	public int userCount;      // 群成员数量

	@SerializedName("invite_link_url")
	public String inviteLinkUrl; // 链接邀请码

	@SerializedName("is_email_notice")
	public boolean isEmailNotice; // 邮箱消息通知

	@SerializedName("is_push_notice")
	public boolean isPushNotice;  // 手机客户端消息通知

	@SerializedName("in_group")
	public boolean inGroup;        // 是否在群里

	@SerializedName("in_group_auth")
	public int inGroupAuth; // 群组权限角色(0:普通;1: 管理员)

	@SerializedName("group_member_status")
	public int groupMemberStatus;    // 群成员状态(0:未审核/1:审核通过/2:不活跃)

	@SerializedName("in_project_auth")
	public boolean inProjectAuth;  // 是否是工作圈成员

	@SerializedName("is_forbid_speak")
	public boolean isForbidSpeak;  // 开启禁言

	@SerializedName("is_forbid_invite")
	public boolean isForbidInvite; // 禁止其他人邀请朋友

	/**
	 * Read from the JSON key members; it stays null when the key is absent, which getMemberCount
	 * treats as zero members.
	 */
	@SerializedName("members")
	public ArrayList<GroupMember> mMembers;

	/**
	 * Counts only members whose status equals GroupMemberStatus.NORMAL (1); unaudited (0) and
	 * inactive (2) members are skipped, so statuses [1, 0, 2, 1] give 2. A null list gives 0.
	 */
	public final int getMemberCount() {
		if (mMembers == null) {
			return 0;
		}
		int count = 0;
		for (GroupMember member : mMembers) {
			if (member.groupMemberStatus == GroupMember.GroupMemberStatus.NORMAL) {
				count++;
			}
		}
		return count;
	}

	public GroupDetail() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.groupId);
		dest.writeString(this.groupName);
		dest.writeString(this.enGroupName);
		dest.writeString(this.avatar);
		dest.writeString(this.about);
		// Each boolean travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
		dest.writeByte(this.isApproval ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
		dest.writeInt(this.groupStatus);
		dest.writeString(this.createTime);
		dest.writeString(this.lastTime);
		dest.writeString(this.projectId);
		dest.writeString(this.companyName);
		dest.writeString(this.mapDepartmentId);
		dest.writeString(this.mapDepartmentName);
		dest.writeInt(this.postCount);
		dest.writeInt(this.docCount);
		dest.writeInt(this.qaCount);
		dest.writeInt(this.userCount);
		dest.writeString(this.inviteLinkUrl);
		dest.writeByte(this.isEmailNotice ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isPushNotice ? (byte) 1 : (byte) 0);
		dest.writeByte(this.inGroup ? (byte) 1 : (byte) 0);
		dest.writeInt(this.inGroupAuth);
		dest.writeInt(this.groupMemberStatus);
		dest.writeByte(this.inProjectAuth ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isForbidSpeak ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isForbidInvite ? (byte) 1 : (byte) 0);
		// The member list goes last; a null list is written as -1 and read back as null. Each
		// member is rebuilt by GroupMember.CREATOR, which restores the Contact fields before the
		// group fields.
		dest.writeTypedList(this.mMembers);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
	 * a field in only one of the two methods shifts every later read onto the wrong bytes.
	 */
	protected GroupDetail(Parcel in) {
		this.groupId = in.readString();
		this.groupName = in.readString();
		this.enGroupName = in.readString();
		this.avatar = in.readString();
		this.about = in.readString();
		this.isApproval = in.readByte() != 0;
		this.isVerified = in.readByte() != 0;
		this.isPost = in.readByte() != 0;
		this.isHidden = in.readByte() != 0;
		this.groupStatus = in.readInt();
		this.createTime = in.readString();
		this.lastTime = in.readString();
		this.projectId = in.readString();
		this.companyName = in.readString();
		this.mapDepartmentId = in.readString();
		this.mapDepartmentName = in.readString();
		this.postCount = in.readInt();
		this.docCount = in.readInt();
		this.qaCount = in.readInt();
		this.userCount = in.readInt();
		this.inviteLinkUrl = in.readString();
		this.isEmailNotice = in.readByte() != 0;
		this.isPushNotice = in.readByte() != 0;
		this.inGroup = in.readByte() != 0;
		this.inGroupAuth = in.readInt();
		this.groupMemberStatus = in.readInt();
		this.inProjectAuth = in.readByte() != 0;
		this.isForbidSpeak = in.readByte() != 0;
		this.isForbidInvite = in.readByte() != 0;
		this.mMembers = in.createTypedArrayList(GroupMember.CREATOR);
	}

	/**
	 * Lets Android rebuild single GroupDetail objects and arrays of them from a Parcel.
	 */
	public static final Parcelable.Creator<GroupDetail> CREATOR = new Parcelable.Creator<GroupDetail>() {
		@Override
		public GroupDetail createFromParcel(Parcel source) {
			return new GroupDetail(source);
		}

		@Override
		public GroupDetail[] newArray(int size) {
			return new GroupDetail[size];
		}
	};
}
