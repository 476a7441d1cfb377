package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkFlowPushEntity implements Parcelable {
    @SerializedName("1")
    public PushContent mToast;
    @SerializedName("2")
    public PushContent mCreateRow;
    @SerializedName("3")
    public PushContent mOpenRow;
    @SerializedName("4")
    public PushContent mOpenWorkSheetView;
    @SerializedName("5")
    public PushContent mOpenCustomPage;
    @SerializedName("6")
    public PushContent mOpenUrl;
    @SerializedName("7")
    public PushContent mBtnGroupInfo;

    public static class PushContent implements Parcelable {

        @SerializedName("content")
        public String content;
        @SerializedName("promptType")
        public String mPromptType;

        @SerializedName("appId")
        public String mWorkSheetId;

        @SerializedName("viewId")
        public String mViewId;
        @SerializedName("title")
        public String mTitle;
        @SerializedName("rowId")
        public String mRowId;
        @SerializedName("openMode")
        public int openMode;
        @SerializedName("buttons")
        public List<WorkFlowBtnGroup> mBtnGroup;

        @SerializedName("duration")
        public String mDuration;
        @SerializedName("pushUniqueId")
        public String pushUniqueId;

        public static class WorkFlowBtnGroup implements Parcelable {
            @SerializedName("openMode")
            public int mOpenMode;
            @SerializedName("appId")
            public String mAppId;
            @SerializedName("pushType")
            public int mPushType;
            @SerializedName("name")
            public String mName;
            @SerializedName("viewId")
            public String mViewId;
            @SerializedName("rowId")
            public String mRowId;
            @SerializedName("content")
            public String mContent;


            public WorkFlowBtnGroup() {
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.mOpenMode);
                dest.writeString(this.mAppId);
                dest.writeInt(this.mPushType);
                dest.writeString(this.mName);
                dest.writeString(this.mViewId);
                dest.writeString(this.mRowId);
                dest.writeString(this.mContent);
            }

            public void readFromParcel(Parcel source) {
                this.mOpenMode = source.readInt();
                this.mAppId = source.readString();
                this.mPushType = source.readInt();
                this.mName = source.readString();
                this.mViewId = source.readString();
                this.mRowId = source.readString();
                this.mContent = source.readString();
            }

            protected WorkFlowBtnGroup(Parcel in) {
                this.mOpenMode = in.readInt();
                this.mAppId = in.readString();
                this.mPushType = in.readInt();
                this.mName = in.readString();
                this.mViewId = in.readString();
                this.mRowId = in.readString();
                this.mContent = in.readString();
            }

            public static final Creator<WorkFlowBtnGroup> CREATOR = new Creator<WorkFlowBtnGroup>() {
                @Override
                public WorkFlowBtnGroup createFromParcel(Parcel source) {return new WorkFlowBtnGroup(source);}

                @Override
                public WorkFlowBtnGroup[] newArray(int size) {return new WorkFlowBtnGroup[size];}
            };
        }

        public PushContent() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeInt(this.openMode);
            dest.writeString(this.pushUniqueId);
            dest.writeString(this.mWorkSheetId);
            dest.writeString(this.mRowId);
            dest.writeString(this.mViewId);
            dest.writeString(this.mTitle);
            dest.writeString(this.mDuration);
            dest.writeString(this.mPromptType);
            dest.writeTypedList(this.mBtnGroup);
        }

        protected PushContent(Parcel in) {
            this.content = in.readString();
            this.openMode = in.readInt();
            this.pushUniqueId = in.readString();
            this.mWorkSheetId = in.readString();
            this.mRowId = in.readString();
            this.mViewId = in.readString();
            this.mTitle = in.readString();
            this.mDuration = in.readString();
            this.mPromptType = in.readString();
            this.mBtnGroup = in.createTypedArrayList(WorkFlowBtnGroup.CREATOR);
        }

        public static final Creator<PushContent> CREATOR = new Creator<PushContent>() {
            @Override
            public PushContent createFromParcel(Parcel source) {return new PushContent(source);}

            @Override
            public PushContent[] newArray(int size) {return new PushContent[size];}
        };
    }

    public WorkFlowPushEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mToast, flags);
        dest.writeParcelable(this.mCreateRow, flags);
        dest.writeParcelable(this.mOpenRow, flags);
        dest.writeParcelable(this.mOpenWorkSheetView, flags);
        dest.writeParcelable(this.mOpenCustomPage, flags);
        dest.writeParcelable(this.mOpenUrl, flags);
        dest.writeParcelable(this.mBtnGroupInfo, flags);
    }

    protected WorkFlowPushEntity(Parcel in) {
        this.mToast = in.readParcelable(PushContent.class.getClassLoader());
        this.mCreateRow = in.readParcelable(PushContent.class.getClassLoader());
        this.mOpenRow = in.readParcelable(PushContent.class.getClassLoader());
        this.mOpenWorkSheetView = in.readParcelable(PushContent.class.getClassLoader());
        this.mOpenCustomPage = in.readParcelable(PushContent.class.getClassLoader());
        this.mOpenUrl = in.readParcelable(PushContent.class.getClassLoader());
        this.mBtnGroupInfo = in.readParcelable(PushContent.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkFlowPushEntity> CREATOR = new Parcelable.Creator<WorkFlowPushEntity>() {
        @Override
        public WorkFlowPushEntity createFromParcel(Parcel source) {return new WorkFlowPushEntity(source);}

        @Override
        public WorkFlowPushEntity[] newArray(int size) {return new WorkFlowPushEntity[size];}
    };
}
