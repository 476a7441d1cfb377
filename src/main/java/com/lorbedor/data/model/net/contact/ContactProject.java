/*
 * Describes one project a contact belongs to, parsed by Gson from JSON by the @SerializedName keys
 * and passed between Android components as a Parcelable. It nests ProjectCard, the contact's card
 * within the project, which is parcelled inside the outer object through writeParcelable and
 * readParcelable. ContactCard keeps these objects in its projects list and reads them back with
 * this class's CREATOR, so the order used in writeToParcel is the order the Parcel constructor
 * must read.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactProject implements Parcelable {
    @SerializedName("logo")
    public String mLogo;
    @SerializedName("user_num")
    public int mUserNum;
    @SerializedName("last_day")
    public String mLastDay;
    @SerializedName("expire_date")
    public String mExpireDate;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("is_admin")
    public boolean mIsAdmin;
    @SerializedName("is_create")
    public boolean mIsCreate;
    @SerializedName("is_have_subordinate")
    public boolean mIsHaveSubordinate;
    @SerializedName("sub_domain")
    public String mSubDomain;
    @SerializedName("project_code")
    public String mProjectCode;
    /**
     * Null when the JSON omits project_card; writeParcelable and readParcelable keep that null
     * through a parcel.
     */
    @SerializedName("project_card")
    public ProjectCard mProjectCard;
    @SerializedName("project_status")
    public int mProjectStatus;
    @SerializedName("project_id")
    public String mProjectId;
    @SerializedName("company_name")
    public String mCompanyName;

    /**
     * Seven strings parcelled in declaration order. The no-argument constructor serves Gson, and
     * the Parcel constructor reads the strings back in the same order.
     */
    public static class ProjectCard implements Parcelable {
        @SerializedName("project_id")
        public String mProjectId;
        @SerializedName("company_name")
        public String mCompanyName;
        @SerializedName("department")
        public String mDepartment;
        @SerializedName("job")
        public String mJob;
        @SerializedName("job_number")
        public String mJobNumber;
        @SerializedName("work_site")
        public String mWorkSite;
        @SerializedName("contact_phone")
        public String mContactPhone;


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mProjectId);
            dest.writeString(this.mCompanyName);
            dest.writeString(this.mDepartment);
            dest.writeString(this.mJob);
            dest.writeString(this.mJobNumber);
            dest.writeString(this.mWorkSite);
            dest.writeString(this.mContactPhone);
        }

        public ProjectCard() {
        }

        protected ProjectCard(Parcel in) {
            this.mProjectId = in.readString();
            this.mCompanyName = in.readString();
            this.mDepartment = in.readString();
            this.mJob = in.readString();
            this.mJobNumber = in.readString();
            this.mWorkSite = in.readString();
            this.mContactPhone = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProjectCard> CREATOR = new Creator<ProjectCard>() {
            @Override
            public ProjectCard createFromParcel(Parcel source) {
                return new ProjectCard(source);
            }

            @Override
            public ProjectCard[] newArray(int size) {
                return new ProjectCard[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mixes types in a fixed order: logo, userNum as an int, two date strings, status as an int,
     * three boolean flags as one byte each, subdomain and code, the nested card with its class
     * name, projectStatus as an int, then projectId and companyName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLogo);
        dest.writeInt(this.mUserNum);
        dest.writeString(this.mLastDay);
        dest.writeString(this.mExpireDate);
        dest.writeInt(this.mStatus);
        dest.writeByte(this.mIsAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsCreate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsHaveSubordinate ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSubDomain);
        dest.writeString(this.mProjectCode);
        // The nested card's own fields follow its class name in the stream, so on both sides it
        // sits between mProjectCode and mProjectStatus.
        dest.writeParcelable(this.mProjectCard, flags);
        dest.writeInt(this.mProjectStatus);
        dest.writeString(this.mProjectId);
        dest.writeString(this.mCompanyName);
    }

    public ContactProject() {
    }

    /**
     * Reads fields back in the order they were written. A byte of 0 gives false and any other
     * value gives true, so an mIsAdmin written as byte 1 comes back true.
     */
    protected ContactProject(Parcel in) {
        this.mLogo = in.readString();
        this.mUserNum = in.readInt();
        this.mLastDay = in.readString();
        this.mExpireDate = in.readString();
        this.mStatus = in.readInt();
        this.mIsAdmin = in.readByte() != 0;
        this.mIsCreate = in.readByte() != 0;
        this.mIsHaveSubordinate = in.readByte() != 0;
        this.mSubDomain = in.readString();
        this.mProjectCode = in.readString();
        // ProjectCard's class loader resolves the class name that writeParcelable stored.
        this.mProjectCard = in.readParcelable(ProjectCard.class.getClassLoader());
        this.mProjectStatus = in.readInt();
        this.mProjectId = in.readString();
        this.mCompanyName = in.readString();
    }

    public static final Creator<ContactProject> CREATOR = new Creator<ContactProject>() {
        @Override
        public ContactProject createFromParcel(Parcel source) {
            return new ContactProject(source);
        }

        @Override
        public ContactProject[] newArray(int size) {
            return new ContactProject[size];
        }
    };
}
