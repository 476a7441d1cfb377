/*
 * Extends Contact with a member's status, role, creator flag and join time inside one group. It
 * can be built from JSON, from a Parcel, or by copying a Contact, which also marks the member as
 * an approved ordinary member. Equality and hashing rest on contactId, and ordering first fills in
 * any missing pinyin initials, then defers to Contact's comparison.
 */
package com.lorbedor.data.model.net.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.PinYinUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GroupMember extends Contact {

	@SerializedName("group_member_status")
	public int groupMemberStatus;   // 群成员状态 0:未审核 / 1:审核通过 /2:不活跃
	@SerializedName("group_user_role")
	public int groupUserRole;       // 群成员角色 0:普通群成员 /1:管理员
	@SerializedName("is_create_user")
	public boolean isCreateUser;
	@SerializedName("join_group_time")
	public String joinGroupTime;    // 加入群组时间

	/**
	 * Source-only holders of plain int constants that match the group_member_status and
	 * group_user_role numbers.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface GroupMemberStatus {
		int UNAUDITED = 0;
		int NORMAL = 1;
		int INACTIVE = 2;
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface GroupMemberRole {
		int NORMAL = 0;
		int ADMIN = 1;
	}

	public GroupMember() {
	}

	public GroupMember(Contact contact) {
		this.contactId = contact.contactId;
		this.companyId = contact.companyId;
		this.fullName = contact.fullName;
		this.enFullName = contact.enFullName;
		this.mobilePhone = contact.mobilePhone;
		this.email = contact.email;
		this.avatar = contact.avatar;
		this.companyName = contact.companyName;
		this.profession = contact.profession;
		this.status = contact.status;
		this.friendStatus = contact.friendStatus;
		this.message = contact.message;
		this.createTime = contact.createTime;
		this.isSelected = contact.isSelected;
		// Role 0 is GroupMemberRole.NORMAL and status 1 is GroupMemberStatus.NORMAL, so a
		// converted contact counts in GroupDetail.getMemberCount.
		this.groupUserRole = 0;
		this.groupMemberStatus = 1;
	}

	@Override
	public boolean equals(Object o) {
		// Any Contact with the same contactId is equal, including a plain Contact that is not a
		// GroupMember, so a GroupMember and a Contact with one id compare equal.
		if (o != null && o instanceof Contact) {
			return contactId.equals(((Contact) o).contactId);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// With no contactId, Contact's hashCode returns 0; equals throws for a null contactId.
		if (!TextUtils.isEmpty(contactId)) {
			return contactId.hashCode();
		}
		return super.hashCode();
	}

	@Override
	public int compareTo(Contact another) {

		// When the initial is empty, it is computed and stored on both objects before Contact's
		// comparison runs, so the argument is changed too.
		if (TextUtils.isEmpty(this.initial)) {
			this.initial = PinYinUtil.getInitial(this.fullName);
		}
		if (TextUtils.isEmpty(another.initial)) {
			another.initial = PinYinUtil.getInitial(another.fullName);
		}

		return super.compareTo(another);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Contact's fields are written first and the group fields after; the Parcel constructor
		// calls super(in) before reading its own fields, so the two orders match.
		super.writeToParcel(dest, flags);
		dest.writeInt(this.groupMemberStatus);
		dest.writeInt(this.groupUserRole);
		dest.writeByte(this.isCreateUser ? (byte) 1 : (byte) 0);
		dest.writeString(this.joinGroupTime);
	}

	protected GroupMember(Parcel in) {
		super(in);
		this.groupMemberStatus = in.readInt();
		this.groupUserRole = in.readInt();
		this.isCreateUser = in.readByte() != 0;
		this.joinGroupTime = in.readString();
	}

	public static final Parcelable.Creator<GroupMember> CREATOR = new Parcelable.Creator<GroupMember>() {
		public GroupMember createFromParcel(Parcel source) {
			return new GroupMember(source);
		}

		public GroupMember[] newArray(int size) {
			return new GroupMember[size];
		}
	};
}
