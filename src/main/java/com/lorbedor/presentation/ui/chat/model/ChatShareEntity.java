package com.lorbedor.presentation.ui.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a worksheet or a worksheet row share carries into the chat picker: the worksheet id, the
 * row id (empty for a whole worksheet), the share link and the app, view and section it belongs to.
 */
public class ChatShareEntity implements Parcelable {

    public String mId;
    public String mSubId;
    public String mShareUrl;
    public String mAppId;
    public String mViewId;
    public String mSectionId;

    public ChatShareEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mSubId);
        dest.writeString(this.mShareUrl);
        dest.writeString(this.mAppId);
        dest.writeString(this.mViewId);
        dest.writeString(this.mSectionId);
    }

    protected ChatShareEntity(Parcel in) {
        this.mId = in.readString();
        this.mSubId = in.readString();
        this.mShareUrl = in.readString();
        this.mAppId = in.readString();
        this.mViewId = in.readString();
        this.mSectionId = in.readString();
    }

    public static final Creator<ChatShareEntity> CREATOR = new Creator<ChatShareEntity>() {
        @Override
        public ChatShareEntity createFromParcel(Parcel source) {
            return new ChatShareEntity(source);
        }

        @Override
        public ChatShareEntity[] newArray(int size) {
            return new ChatShareEntity[size];
        }
    };
}
