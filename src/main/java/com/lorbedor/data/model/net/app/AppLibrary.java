/*
 * Describes one app library entry received as JSON, mapped by the Gson names: texts, icon data,
 * categories, a cover, two picture lists, a video and a share link. It can also be parceled. The
 * icon color is stored raw and only converted when read through getIconColor. writeToParcel,
 * readFromParcel and the Parcel constructor share one field order that differs from the
 * declaration order: iconColor sits between icon and iconUrl. All three places must change
 * together.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.util.MDBeanColorUtils;

import java.util.ArrayList;

public class AppLibrary implements Parcelable {
    @SerializedName("libraryId")
    public String libraryId;
    @SerializedName("name")
    public String name;
    @SerializedName("nameEn")
    public String nameEn;
    @SerializedName("intro")
    public String intro;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("categoryInfo")
    public ArrayList<AppLibraryCategoryInfo> mCategoryInfos;
    @SerializedName("cover")
    public AppCategoryFileUrl cover;
    @SerializedName("pictures")
    public ArrayList<AppCategoryFileUrl> pictures;
    @SerializedName("mobilePictures")
    public ArrayList<AppCategoryFileUrl> mobilePictures;
    @SerializedName("video")
    public AppCategoryFileUrl video;
    @SerializedName("shareUrl")
    public String shareUrl;
    /**
     * Kept private so readers go through getIconColor. The field holds the raw value as received.
     */
    @SerializedName("iconColor")
    private String iconColor;

    public AppLibrary() {
    }

    public String getIconColor() {
        // The conversion runs on every call and its result is not stored back into the field.
        return MDBeanColorUtils.getInstance().getAlphaHexString(iconColor);
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.libraryId);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        dest.writeString(this.intro);
        dest.writeString(this.description);
        dest.writeString(this.icon);
        // The raw field is written rather than the getter's result, so a parcel round trip does
        // not convert the color a second time.
        dest.writeString(this.iconColor);
        dest.writeString(this.iconUrl);
        // Typed lists keep null distinct from empty, so a null category list reads back as null.
        dest.writeTypedList(this.mCategoryInfos);
        // writeParcelable records the concrete class, which is why the reading side passes
        // AppCategoryFileUrl's class loader.
        dest.writeParcelable(this.cover, flags);
        dest.writeTypedList(this.pictures);
        dest.writeTypedList(this.mobilePictures);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.shareUrl);
    }

    /**
     * Overwrites this instance's fields in place. The reads follow the same order as writeToParcel
     * and the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.libraryId = source.readString();
        this.name = source.readString();
        this.nameEn = source.readString();
        this.intro = source.readString();
        this.description = source.readString();
        this.icon = source.readString();
        this.iconColor = source.readString();
        this.iconUrl = source.readString();
        this.mCategoryInfos = source.createTypedArrayList(AppLibraryCategoryInfo.CREATOR);
        this.cover = source.readParcelable(AppCategoryFileUrl.class.getClassLoader());
        // pictures and mobilePictures have the same type, so reading them in swapped order would
        // silently exchange the two lists without any error.
        this.pictures = source.createTypedArrayList(AppCategoryFileUrl.CREATOR);
        this.mobilePictures = source.createTypedArrayList(AppCategoryFileUrl.CREATOR);
        this.video = source.readParcelable(AppCategoryFileUrl.class.getClassLoader());
        this.shareUrl = source.readString();
    }

    protected AppLibrary(Parcel in) {
        this.libraryId = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.intro = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.iconUrl = in.readString();
        // The reads must mirror writeToParcel one for one, with iconColor before iconUrl and the
        // category list before the cover.
        this.mCategoryInfos = in.createTypedArrayList(AppLibraryCategoryInfo.CREATOR);
        this.cover = in.readParcelable(AppCategoryFileUrl.class.getClassLoader());
        this.pictures = in.createTypedArrayList(AppCategoryFileUrl.CREATOR);
        this.mobilePictures = in.createTypedArrayList(AppCategoryFileUrl.CREATOR);
        this.video = in.readParcelable(AppCategoryFileUrl.class.getClassLoader());
        this.shareUrl = in.readString();
    }

    public static final Creator<AppLibrary> CREATOR = new Creator<AppLibrary>() {
        @Override
        public AppLibrary createFromParcel(Parcel source) {
            return new AppLibrary(source);
        }

        @Override
        public AppLibrary[] newArray(int size) {
            return new AppLibrary[size];
        }
    };
}
