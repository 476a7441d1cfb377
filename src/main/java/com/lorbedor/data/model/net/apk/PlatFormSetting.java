/*
 * Holds platform display settings and their bulletin board entries, filled by Gson from the JSON
 * keys named in the annotations and passed between Android components as a Parcelable. Writing and
 * reading both go field by field in a fixed order. The outer class writes its boards as a typed
 * list that is rebuilt through the nested class's CREATOR. So writeToParcel, readFromParcel and
 * the Parcel constructor must stay in step at both levels.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlatFormSetting implements Parcelable {

    @SerializedName("projectId")
    public String mProjectId;
    @SerializedName("bulletinBoards")
    public ArrayList<BulletinBoards> mBulletinBoards;
    @SerializedName("slogan")
    public String mSlogan;
    @SerializedName("logo")
    public String mLogo;
    @SerializedName("logoSwitch")
    public boolean mLogoSwitch;
    @SerializedName("boardSwitch")
    public boolean mBoardSwitch;

    /**
     * Both switches start true, so an object built here keeps them on. That includes one Gson
     * fills from JSON lacking the logoSwitch or boardSwitch key. The Parcel constructor does not
     * run this and takes both values from the parcel instead.
     */
    public PlatFormSetting() {
        mLogoSwitch = true;
        mBoardSwitch = true;
    }

    /**
     * One board entry, whose six fields are written and read in the same order: id, url, bucket,
     * key, link, title.
     */
    public static class BulletinBoards implements Parcelable {
        @SerializedName("id")
        public String mId;
        @SerializedName("url")
        public String mUrl;
        @SerializedName("bucket")
        public int mBucket;
        @SerializedName("key")
        public String mKey;
        @SerializedName("link")
        public String mLink;
        @SerializedName("title")
        public String mTitle;

        public BulletinBoards() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mId);
            dest.writeString(this.mUrl);
            dest.writeInt(this.mBucket);
            dest.writeString(this.mKey);
            dest.writeString(this.mLink);
            dest.writeString(this.mTitle);
        }

        /**
         * Fills an existing instance using the same read order as the Parcel constructor below, so
         * a change to writeToParcel must be mirrored in both.
         */
        public void readFromParcel(Parcel source) {
            this.mId = source.readString();
            this.mUrl = source.readString();
            this.mBucket = source.readInt();
            this.mKey = source.readString();
            this.mLink = source.readString();
            this.mTitle = source.readString();
        }

        protected BulletinBoards(Parcel in) {
            this.mId = in.readString();
            this.mUrl = in.readString();
            this.mBucket = in.readInt();
            this.mKey = in.readString();
            this.mLink = in.readString();
            this.mTitle = in.readString();
        }

        public static final Creator<BulletinBoards> CREATOR = new Creator<BulletinBoards>() {
            @Override
            public BulletinBoards createFromParcel(Parcel source) {
                return new BulletinBoards(source);
            }

            @Override
            public BulletinBoards[] newArray(int size) {
                return new BulletinBoards[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProjectId);
        // A null list is written as a marker that createTypedArrayList turns back into null, not
        // into an empty list.
        dest.writeTypedList(this.mBulletinBoards);
        dest.writeString(this.mSlogan);
        dest.writeString(this.mLogo);
        // Booleans travel as a single byte, 1 for true and 0 for false, and the readers treat any
        // nonzero byte as true.
        dest.writeByte(this.mLogoSwitch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mBoardSwitch ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.mProjectId = source.readString();
        this.mBulletinBoards = source.createTypedArrayList(BulletinBoards.CREATOR);
        this.mSlogan = source.readString();
        this.mLogo = source.readString();
        this.mLogoSwitch = source.readByte() != 0;
        this.mBoardSwitch = source.readByte() != 0;
    }

    protected PlatFormSetting(Parcel in) {
        this.mProjectId = in.readString();
        this.mBulletinBoards = in.createTypedArrayList(BulletinBoards.CREATOR);
        this.mSlogan = in.readString();
        this.mLogo = in.readString();
        this.mLogoSwitch = in.readByte() != 0;
        this.mBoardSwitch = in.readByte() != 0;
    }

    public static final Creator<PlatFormSetting> CREATOR = new Creator<PlatFormSetting>() {
        @Override
        public PlatFormSetting createFromParcel(Parcel source) {
            return new PlatFormSetting(source);
        }

        @Override
        public PlatFormSetting[] newArray(int size) {
            return new PlatFormSetting[size];
        }
    };
}
