/*
 * Pairs a discussion attachment with its author, message and time, and exposes it through
 * IPreviewModel for preview and download. Nearly every getter reads straight from the wrapped
 * TaskAttachment, so attachment must be set before they are called. getPreview_url prefers the
 * server's preview_url and otherwise falls back to getOriginUrl, which picks a link URL or a file
 * path by file name. The Parcel layout is account, message, time, attachment, preview_url, in that
 * order.
 */
package com.lorbedor.data.model.net.discussion;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.dalteza.utils.FileUtil;

public class DiscussionAttachment implements Parcelable, IPreviewModel {
	@SerializedName("createAccount")
	public Contact createAccount;
	@SerializedName("message")
	public String message;
	@SerializedName("createTime")
	public String createTime;
	@SerializedName("attachment")
	public TaskAttachment attachment;
	@SerializedName("preview_url")
	public String preview_url;

	public DiscussionAttachment() {
	}

	/**
	 * When FileUtil.isLinkFile accepts the attachment's file name, the link's originLinkUrl is
	 * returned; otherwise the original file's full path is returned.
	 */
	@Override
	public String getOriginUrl() {
		if (FileUtil.isLinkFile(getFileName())) {
			return attachment.originLinkUrl;
		} else {
			return attachment.mOriginalFileFullPath;
		}
	}

	@Override
	public String getFileName() {
		return attachment.mFileName;
	}

	@Override
	public long getFileSize() {
		return attachment.mFileSize;
	}

	@Override
	public boolean allowDownload() {
		return attachment.mAllowDown;
	}

	@Override
	public boolean allowPreview() {
		return attachment.mAllowView;
	}

	@Override
	public boolean isKnowledge() {
		return attachment.mIsKnowledge;
	}

	@Override
	public String getNodeId() {
		return attachment.mNodeId;
	}

	@Override
	public String getFileId() {
		return attachment.mFileId;
	}

	/**
	 * A null or an empty preview_url counts as absent, so an empty string from JSON still falls
	 * through to the origin URL.
	 */
	@Override
	public String getPreview_url() {
		if (!TextUtils.isEmpty(preview_url)) {
			return preview_url;
		}
		return getOriginUrl();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.createAccount, flags);
		dest.writeString(this.message);
		dest.writeString(this.createTime);
		dest.writeParcelable(this.attachment, flags);
		dest.writeString(this.preview_url);
	}

	protected DiscussionAttachment(Parcel in) {
		this.createAccount = in.readParcelable(Contact.class.getClassLoader());
		this.message = in.readString();
		this.createTime = in.readString();
		this.attachment = in.readParcelable(TaskAttachment.class.getClassLoader());
		this.preview_url = in.readString();
	}

	public static final Creator<DiscussionAttachment> CREATOR = new Creator<DiscussionAttachment>() {
		@Override
		public DiscussionAttachment createFromParcel(Parcel source) {
			return new DiscussionAttachment(source);
		}

		@Override
		public DiscussionAttachment[] newArray(int size) {
			return new DiscussionAttachment[size];
		}
	};
}
