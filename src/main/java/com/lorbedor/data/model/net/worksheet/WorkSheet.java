/*
 * Describes a worksheet entry: name, ids, project name, a top flag, a count, image and button
 * text, large image URLs, a description and a charge account contact. Gson fills it through
 * @SerializedName keys. It can be copied with clone or moved through a Parcel, whose layout is the
 * write order in writeToParcel, read back by the protected constructor.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class WorkSheet implements Parcelable, Cloneable {

    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "projectId")
    public String projectId;

    @SerializedName(value = "projectName")
    public String projectName;

    @SerializedName(value = "isTop")
    public boolean isTop;

    @SerializedName(value = "count")
    public int count;

    @SerializedName(value = "imgUrl")
    public String mImageUrl;

    @SerializedName(value = "btnName")
    public String mBtnName;

    @SerializedName(value = "largeImgUrls")
    public String[] mLargeImageUrls;

    @SerializedName(value = "desc")
    public String mDesc;

    @SerializedName(value = "chargeAccount")
    public Contact mChargeAccount;

    public WorkSheet() {
    }

    /**
     * super.clone copies every field shallowly, so the copy shares the mLargeImageUrls array and
     * the mChargeAccount object with this one, and a change to an array element or to that contact
     * shows in both. The assignments after it set values the shallow copy already holds.
     */
    @Override
    public WorkSheet clone() {

        WorkSheet sheet = null;
        try {
            sheet = (WorkSheet) super.clone();
            sheet.name = this.name;
            sheet.id = this.id;
            sheet.projectId = this.projectId;
            sheet.projectName = this.projectName;
            sheet.isTop = this.isTop;
            sheet.count = this.count;
            sheet.mImageUrl = this.mImageUrl;
            sheet.mBtnName = this.mBtnName;
            sheet.mDesc = this.mDesc;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; if it did, the
            // method would return null.
            e.printStackTrace();
        }

        return sheet;
    }

    /**
     * Sets the five identifying fields; count stays 0 and the image, button, description and
     * contact fields stay null.
     */
    public WorkSheet(String name, String id, String projectId, String projectName, boolean isTop) {
        this.name = name;
        this.id = id;
        this.projectId = projectId;
        this.projectName = projectName;
        this.isTop = isTop;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeString(this.mImageUrl);
        dest.writeString(this.mBtnName);
        // A null array is written as length -1 and comes back null through createStringArray.
        dest.writeStringArray(this.mLargeImageUrls);
        dest.writeString(this.mDesc);
        dest.writeParcelable(this.mChargeAccount, flags);
    }

    /**
     * Reads in write order; with no readFromParcel in the class, only new instances are rebuilt
     * from a Parcel.
     */
    protected WorkSheet(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.isTop = in.readByte() != 0;
        this.count = in.readInt();
        this.mImageUrl = in.readString();
        this.mBtnName = in.readString();
        this.mLargeImageUrls = in.createStringArray();
        this.mDesc = in.readString();
        this.mChargeAccount = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Creator<WorkSheet> CREATOR = new Creator<WorkSheet>() {
        @Override
        public WorkSheet createFromParcel(Parcel source) {
            return new WorkSheet(source);
        }

        @Override
        public WorkSheet[] newArray(int size) {
            return new WorkSheet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
