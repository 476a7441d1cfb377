/*
 * Wraps three URLs for a file and adapts them to IPreviewModel so preview code can use this type.
 * Only the URLs are parceled, while the other preview answers are fixed constants.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

public class AppCategoryFileUrl implements Parcelable, IPreviewModel {
    @SerializedName("viewUrl")
    public String viewUrl;
    @SerializedName("previewUrl")
    public String previewUrl;
    @SerializedName("fileUrl")
    public String fileUrl;

    public AppCategoryFileUrl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewUrl);
        dest.writeString(this.previewUrl);
        dest.writeString(this.fileUrl);
    }

    protected AppCategoryFileUrl(Parcel in) {
        this.viewUrl = in.readString();
        this.previewUrl = in.readString();
        this.fileUrl = in.readString();
    }

    public static final Creator<AppCategoryFileUrl> CREATOR = new Creator<AppCategoryFileUrl>() {
        @Override
        public AppCategoryFileUrl createFromParcel(Parcel source) {
            return new AppCategoryFileUrl(source);
        }

        @Override
        public AppCategoryFileUrl[] newArray(int size) {
            return new AppCategoryFileUrl[size];
        }
    };

    /**
     * The original URL comes from viewUrl, not fileUrl; fileUrl is stored and parceled but no
     * method here returns it.
     */
    @Override
    public String getOriginUrl() {
        return viewUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * No file name, id or node id is known for this type, so these return an empty string rather
     * than null.
     */
    @Override
    public String getFileName() {
        return "";
    }

    @Override
    public String getFileId() {
        return "";
    }

    @Override
    public String getNodeId() {
        return "";
    }

    /**
     * Delegates to getPreviewUrl, so both spellings give the same previewUrl.
     */
    @Override
    public String getPreview_url() {
        return getPreviewUrl();
    }

    @Override
    public long getFileSize() {
        return 0;
    }

    /**
     * Preview is always allowed and download never is, whatever the URLs hold, and the reported
     * size is 0.
     */
    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return false;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }
}
