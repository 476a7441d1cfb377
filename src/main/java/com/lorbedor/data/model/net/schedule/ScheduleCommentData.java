/*
 * Holds one page of a schedule discussion: the all and my discussion counts alongside the comments
 * on this page. Gson parses it, and it is sent through Parcels.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScheduleCommentData implements Parcelable {
    @SerializedName("all_discussion_count")
    public int allDiscussionCount;
    @SerializedName("my_discussion_count")
    public int myDiscussionCount;
    @SerializedName("page_discussion")
    public ArrayList<ScheduleComment> pageDiscussion;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allDiscussionCount);
        dest.writeInt(this.myDiscussionCount);
        // The two counts are written before the list, and the reading constructor must take them
        // in that same order.
        dest.writeTypedList(this.pageDiscussion);
    }

    public ScheduleCommentData() {
    }

    protected ScheduleCommentData(Parcel in) {
        this.allDiscussionCount = in.readInt();
        this.myDiscussionCount = in.readInt();
        // Each element is rebuilt with ScheduleComment.CREATOR, so the order of comments in the
        // page is kept. A null list stays null.
        this.pageDiscussion = in.createTypedArrayList(ScheduleComment.CREATOR);
    }

    public static final Parcelable.Creator<ScheduleCommentData> CREATOR = new Parcelable.Creator<ScheduleCommentData>() {
        @Override
        public ScheduleCommentData createFromParcel(Parcel source) {
            return new ScheduleCommentData(source);
        }

        @Override
        public ScheduleCommentData[] newArray(int size) {
            return new ScheduleCommentData[size];
        }
    };
}
