/*
 * Holds a company's configuration as Gson reads it: status, id, code and name, a nested Setting of
 * branding images, domains and feature switches, and lists of departments, work sites and jobs.
 * Both levels are Parcelable. The outer writeToParcel writes Setting through writeParcelable,
 * which calls Setting's writeToParcel, and writes each list through its element type's own writer.
 * Each class has two readers: the Parcel constructor, used by CREATOR, and readFromParcel, which
 * refills an existing object. Both must follow the writer's exact order.
 */
package com.lorbedor.data.model.net.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;

import java.util.ArrayList;

public class CompanySetting implements Parcelable {

    /**
     * Per-company switches and assets, filled by Gson from the setting object in the JSON. Fields
     * missing there keep Java defaults: null strings, a zero limit and false flags.
     */
    public static class Setting implements Parcelable {

        /**
         * Filled from the project_logo key, while logo below takes the separate logo key.
         */
        @SerializedName("project_logo")
        public String companyLogo;
        /**
         * 渠道logo
         */
        @SerializedName("logo")
        public String logo;

        @SerializedName("custome_home_image")
        public String customeHomeImage;

        @SerializedName("home_image")
        public String homeImage;

        @SerializedName("base_authentication_domain")
        public String baseAuthenticationDomain;

        @SerializedName("project_subdomain")
        public String projectSubdomain;

        /**
         * A plain int, so an absent key reads as 0.
         */
        @SerializedName("project_user_limit_number")
        public int projectUserLimitNumber;

        @SerializedName("project_user_audit_enabled")
        public boolean projectUserAuditEnabled;

        @SerializedName("company_name_enabled")
        public boolean companyNameEnabled;

        @SerializedName("work_site_enabled")
        public boolean workSiteEnabled;

        @SerializedName("job_number_enabled")
        public boolean jobNumberEnabled;

        @SerializedName("department_enabled")
        public boolean departmentEnabled;

        @SerializedName("job_enabled")
        public boolean jobEnabled;

        @SerializedName("allow_projectcode_join")
        public boolean allowProjectcodeJoin;

        @SerializedName("allow_projectqrcode_join")
        public boolean allowProjectqrcodeJoin;

        public Setting() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.companyLogo);
            dest.writeString(this.logo);
            dest.writeString(this.customeHomeImage);
            dest.writeString(this.homeImage);
            dest.writeString(this.baseAuthenticationDomain);
            dest.writeString(this.projectSubdomain);
            dest.writeInt(this.projectUserLimitNumber);
            // Each flag is one byte, 1 or 0, written in declaration order; both readers below
            // expect exactly eight bytes after the int.
            dest.writeByte(this.projectUserAuditEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.companyNameEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.workSiteEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.jobNumberEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.departmentEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.jobEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.allowProjectcodeJoin ? (byte) 1 : (byte) 0);
            dest.writeByte(this.allowProjectqrcodeJoin ? (byte) 1 : (byte) 0);
        }

        /**
         * Repeats the constructor's reads so an existing Setting can be refilled in place; any
         * change to writeToParcel has to be copied here and in the constructor.
         */
        public void readFromParcel(Parcel source) {
            this.companyLogo = source.readString();
            this.logo = source.readString();
            this.customeHomeImage = source.readString();
            this.homeImage = source.readString();
            this.baseAuthenticationDomain = source.readString();
            this.projectSubdomain = source.readString();
            this.projectUserLimitNumber = source.readInt();
            this.projectUserAuditEnabled = source.readByte() != 0;
            this.companyNameEnabled = source.readByte() != 0;
            this.workSiteEnabled = source.readByte() != 0;
            this.jobNumberEnabled = source.readByte() != 0;
            this.departmentEnabled = source.readByte() != 0;
            this.jobEnabled = source.readByte() != 0;
            this.allowProjectcodeJoin = source.readByte() != 0;
            this.allowProjectqrcodeJoin = source.readByte() != 0;
        }

        protected Setting(Parcel in) {
            this.companyLogo = in.readString();
            this.logo = in.readString();
            this.customeHomeImage = in.readString();
            this.homeImage = in.readString();
            this.baseAuthenticationDomain = in.readString();
            this.projectSubdomain = in.readString();
            this.projectUserLimitNumber = in.readInt();
            this.projectUserAuditEnabled = in.readByte() != 0;
            this.companyNameEnabled = in.readByte() != 0;
            this.workSiteEnabled = in.readByte() != 0;
            this.jobNumberEnabled = in.readByte() != 0;
            this.departmentEnabled = in.readByte() != 0;
            this.jobEnabled = in.readByte() != 0;
            this.allowProjectcodeJoin = in.readByte() != 0;
            this.allowProjectqrcodeJoin = in.readByte() != 0;
        }

        public static final Creator<Setting> CREATOR = new Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel source) {
                return new Setting(source);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };
    }

    /**
     * Gson maps project_status, project_id and project_code onto these company-named fields.
     */
    @SerializedName("project_status")
    public int companyStatus;

    @SerializedName("project_id")
    public String companyId;

    @SerializedName("project_code")
    public String companyCode;

    @SerializedName("company_name")
    public String companyName;

    @SerializedName("setting")
    public Setting setting;

    /**
     * The three lists start empty, so a JSON payload without these keys leaves empty lists rather
     * than null.
     */
    @SerializedName("departments")
    public ArrayList<CompanyDepartment> mDepartments = new ArrayList<>();

    @SerializedName("workSites")
    public ArrayList<CompanyWorkSite> mWorkSites = new ArrayList<>();

    @SerializedName("jobs")
    public ArrayList<CompanyJob> mJobs = new ArrayList<>();

    public CompanySetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.companyStatus);
        dest.writeString(this.companyId);
        dest.writeString(this.companyCode);
        dest.writeString(this.companyName);
        // The Setting is written together with its class name, so readers must pass a class loader
        // that can find Setting; a null setting is written and read back as null.
        dest.writeParcelable(this.setting, flags);
        // writeTypedList records the size and then each element without class names, so readers
        // must use the matching element CREATOR; a null list is written as a marker and comes back
        // null.
        dest.writeTypedList(this.mDepartments);
        dest.writeTypedList(this.mWorkSites);
        dest.writeTypedList(this.mJobs);
    }

    /**
     * Replaces every field, including the three lists, which are swapped for newly created ones
     * rather than merged into the existing contents.
     */
    public void readFromParcel(Parcel source) {
        this.companyStatus = source.readInt();
        this.companyId = source.readString();
        this.companyCode = source.readString();
        this.companyName = source.readString();
        // Setting's own class loader is passed because readParcelable must load the class named in
        // the Parcel.
        this.setting = source.readParcelable(Setting.class.getClassLoader());
        this.mDepartments = source.createTypedArrayList(CompanyDepartment.CREATOR);
        this.mWorkSites = source.createTypedArrayList(CompanyWorkSite.CREATOR);
        this.mJobs = source.createTypedArrayList(CompanyJob.CREATOR);
    }

    /**
     * Performs the same reads as readFromParcel, in the same order; CREATOR uses it when it builds
     * a new object.
     */
    protected CompanySetting(Parcel in) {
        this.companyStatus = in.readInt();
        this.companyId = in.readString();
        this.companyCode = in.readString();
        this.companyName = in.readString();
        this.setting = in.readParcelable(Setting.class.getClassLoader());
        this.mDepartments = in.createTypedArrayList(CompanyDepartment.CREATOR);
        this.mWorkSites = in.createTypedArrayList(CompanyWorkSite.CREATOR);
        this.mJobs = in.createTypedArrayList(CompanyJob.CREATOR);
    }

    public static final Creator<CompanySetting> CREATOR = new Creator<CompanySetting>() {
        @Override
        public CompanySetting createFromParcel(Parcel source) {
            return new CompanySetting(source);
        }

        @Override
        public CompanySetting[] newArray(int size) {
            return new CompanySetting[size];
        }
    };
}
