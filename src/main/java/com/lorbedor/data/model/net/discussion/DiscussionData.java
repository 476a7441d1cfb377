/*
 * Wraps a page of discussions together with a count, as Gson reads them from JSON, and sends both
 * through Parcel. The list is written before the count, and the Parcel constructor reads them back
 * in that order; each Discussion is rebuilt through Discussion.CREATOR.
 */
package com.lorbedor.data.model.net.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscussionData implements Parcelable {
	@SerializedName("discussions")
	public ArrayList<Discussion> discussions;
	@SerializedName("count")
	public int count;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.discussions);
		dest.writeInt(this.count);
	}

	public DiscussionData() {
	}

	protected DiscussionData(Parcel in) {
		this.discussions = in.createTypedArrayList(Discussion.CREATOR);
		this.count = in.readInt();
	}

	public static final Creator<DiscussionData> CREATOR = new Creator<DiscussionData>() {
		@Override
		public DiscussionData createFromParcel(Parcel source) {
			return new DiscussionData(source);
		}

		@Override
		public DiscussionData[] newArray(int size) {
			return new DiscussionData[size];
		}
	};
}
