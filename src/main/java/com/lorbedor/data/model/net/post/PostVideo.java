/*
 * Holds a video's address, file name and thumbnail address, mapped by Gson and passed between
 * components as a Parcelable.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostVideo implements Parcelable {

    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("video_file_name")
    public String videoFileName;
    @SerializedName("video_thumb_url")
    public String videoThumbUrl;

    public PostVideo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these three strings in this same order. Swapping two of them here
        // without changing the reader would mix up values such as the address and the thumbnail.
        // Null strings survive as null.
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoFileName);
        dest.writeString(this.videoThumbUrl);
    }

    protected PostVideo(Parcel in) {
        this.videoUrl = in.readString();
        this.videoFileName = in.readString();
        this.videoThumbUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostVideo> CREATOR = new Creator<PostVideo>() {
        @Override
        public PostVideo createFromParcel(Parcel source) {
            return new PostVideo(source);
        }

        @Override
        public PostVideo[] newArray(int size) {
            return new PostVideo[size];
        }
    };
}
