/*
 * Holds one discussion message and moves it between Android components through Parcel, with Gson
 * mapping each field from its JSON key. The writer and both readers keep one fixed field order:
 * four strings, the two accounts, three strings, the location, the deleted flag as a byte, then
 * three typed lists. The Parcel constructor, used by CREATOR, builds a new instance, while
 * readFromParcel refills an existing one from the same layout. Any added field must be written and
 * read at the same position in all three methods.
 */
package com.lorbedor.data.model.net.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class Discussion implements Parcelable {
	@SerializedName("discussionId")
	public String discussionId;
	@SerializedName("sourceId")
	public String sourceId;
	@SerializedName("message")
	public String message;
	@SerializedName("createTime")
	public String createTime;
	@SerializedName("createAccount")
	public Contact createAccount;
	@SerializedName("replyAccount")
	public Contact replyAccount;
	@SerializedName("replyId")
	public String replyId;
	@SerializedName("projectId")
	public String projectId;
	@SerializedName("appName")
	public String appName;
	@SerializedName("location")
	public UpLoadLocation location;
	/**
	 * Sent through Parcel as one byte, 1 for true and 0 for false; on reading, any nonzero byte
	 * counts as true.
	 */
	@SerializedName("isDeleted")
	public boolean isDeleted;
	@SerializedName("newAccounts")
	public List<Contact> newAccounts;
	@SerializedName("attachments")
	public List<TaskAttachment> attachments;
	/**
	 * The JSON key is accountsInMessage while the field name is plural; Gson matches on the
	 * annotation, so renaming the field does not change the key.
	 */
	@SerializedName("accountsInMessage")
	public List<Contact> accountsInMessages;

	public static class CreateAccountBean {
		@SerializedName("fullname")
		public String fullname;
		@SerializedName("status")
		public int status;
		@SerializedName("accountId")
		public String accountId;
		@SerializedName("avatar")
		public String avatar;
	}


	public static class LocationBean {
		@SerializedName("name")
		public String name;
		@SerializedName("longitude")
		public int longitude;
		@SerializedName("latitude")
		public int latitude;
		@SerializedName("address")
		public String address;
	}


	public Discussion() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.discussionId);
		dest.writeString(this.sourceId);
		dest.writeString(this.message);
		dest.writeString(this.createTime);
		dest.writeParcelable(this.createAccount, flags);
		dest.writeParcelable(this.replyAccount, flags);
		dest.writeString(this.replyId);
		dest.writeString(this.projectId);
		dest.writeString(this.appName);
		dest.writeParcelable(this.location, flags);
		dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
		// Each typed list is written with its length first; a null list is written as -1 and comes
		// back as null from createTypedArrayList rather than as an empty list.
		dest.writeTypedList(this.newAccounts);
		dest.writeTypedList(this.attachments);
		dest.writeTypedList(this.accountsInMessages);
	}

	/**
	 * Refills this object in place from a Parcel written by writeToParcel. The read order must
	 * mirror the write order exactly, because a Parcel carries no field names and one shifted read
	 * would load one field's bytes into the next.
	 */
	public void readFromParcel(Parcel source) {
		this.discussionId = source.readString();
		this.sourceId = source.readString();
		this.message = source.readString();
		this.createTime = source.readString();
		// Nested parcelables are read with Contact's class loader so the class name stored in the
		// Parcel can be resolved to the concrete type.
		this.createAccount = source.readParcelable(Contact.class.getClassLoader());
		this.replyAccount = source.readParcelable(Contact.class.getClassLoader());
		this.replyId = source.readString();
		this.projectId = source.readString();
		this.appName = source.readString();
		this.location = source.readParcelable(UpLoadLocation.class.getClassLoader());
		this.isDeleted = source.readByte() != 0;
		this.newAccounts = source.createTypedArrayList(Contact.CREATOR);
		this.attachments = source.createTypedArrayList(TaskAttachment.CREATOR);
		this.accountsInMessages = source.createTypedArrayList(Contact.CREATOR);
	}

	protected Discussion(Parcel in) {
		this.discussionId = in.readString();
		this.sourceId = in.readString();
		this.message = in.readString();
		this.createTime = in.readString();
		this.createAccount = in.readParcelable(Contact.class.getClassLoader());
		this.replyAccount = in.readParcelable(Contact.class.getClassLoader());
		this.replyId = in.readString();
		this.projectId = in.readString();
		this.appName = in.readString();
		this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
		this.isDeleted = in.readByte() != 0;
		this.newAccounts = in.createTypedArrayList(Contact.CREATOR);
		this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
		this.accountsInMessages = in.createTypedArrayList(Contact.CREATOR);
	}

	public static final Creator<Discussion> CREATOR = new Creator<Discussion>() {
		@Override
		public Discussion createFromParcel(Parcel source) {
			return new Discussion(source);
		}

		@Override
		public Discussion[] newArray(int size) {
			return new Discussion[size];
		}
	};
}
