/*
 * Describes one company or project as Gson decodes it from JSON; the object is stored through the
 * BaseDbModel base class and passed around as a Parcelable. The display name comes from
 * getCompanyNameByLang, which prefers a per-language entry in mCompanyLangInfos and otherwise
 * falls back to the plain companyName field. The integer companyStatus holds Status values and
 * drives the enabled checks and the ranking used by compareTo, which puts the MY_FRIEND_COMPANY
 * entry ahead of other companies. Parcel writing, the Parcel constructor and readFromParcel share
 * one fixed field order that begins with the base class data, so all three must change together.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.net.app.CompanyLangInfo;
import com.lorbedor.data.util.OemUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class Company extends BaseDbModel implements Comparable<Company> {
    /**
     * Company id given to the entry built by the one-argument constructor; compareTo and
     * isMyFriendCompany both test for it.
     */
    public static final String MY_FRIEND_COMPANY = "project_mine";
    @SerializedName("timestamp")
    public String timestamp;
    /**
     * alternate lets Gson accept either projectId or project_id as the key for this field.
     */
    @SerializedName(value = "projectId", alternate = "project_id")
    public String companyId;
    @SerializedName(value = "companyName", alternate = "company_name")
    private String companyName;
    @SerializedName("user_num")
    public int userNum;
    @SerializedName("last_day")
    public String lastDay;
    @SerializedName("expire_date")
    public String expireDate;
    @SerializedName("project_status")
    public int companyStatus;
    @SerializedName("project_area")
    public String companyArea;
    @SerializedName("status")
    public int status;
    @SerializedName("is_admin")
    public boolean isAdmin;
    @SerializedName("logo")
    public String avatar;
    @SerializedName("sort_key")
    public int sortKey;
    @SerializedName("is_have_subordinate")
    public boolean isHaveSubordinate;
    @SerializedName("sub_domain")
    public String subDomain;
    @SerializedName("project_code")
    public String companyCode;
    @SerializedName("is_create")
    public boolean isCreate;
    @SerializedName("project_card")
    public CompanyCard companyCard;
    @SerializedName("license_version")
    public LicenseVersion mLicenseVersion;
    @SerializedName("contact_ts")
    public String contact_ts;
    @SerializedName("enabled_watermark")
    public boolean enabled_watermark;//是否启用水印
    @SerializedName(value = "licenseType", alternate = "license_type")
    public int license_type;
    public boolean isSelected;
    public int unreadCount;
    /**
     * Left out of writeToParcel, so after a round trip through a Parcel it comes back as 0.
     */
    private long contactSize;
    @SerializedName("only_manager_create_app")
    public boolean mOnlyManagerCreateApp;
    public List<CompanyLangInfo> mCompanyLangInfos;
    /**
     * Status codes for companyStatus; with SOURCE retention the annotation exists only at compile
     * time. The numeric values do not follow the sort order, which getCompanyStatusSort defines
     * separately.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int TRIAL = 0;
        int USING = 2;
        int WAIT_OPEN = 1;
        int CANCEL = 4;
        int WAIT_CHARGE = 3;
    }

    /**
     * Resolves the name for the language currently held by the OemUtils instance, so the result
     * can change when that language changes, even though this object does not.
     */
    public String getCompanyName() {
        return getCompanyNameByLang(OemUtils.getInstance().lang);
    }

    public Company() {

    }

    /**
     * Builds the MY_FRIEND_COMPANY entry with the given name, and the two-argument constructor
     * marks it USING.
     */
    public Company(String companyName) {
        this(MY_FRIEND_COMPANY, companyName);
    }

    public Company(String companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.companyStatus = Company.Status.USING;
    }

    /**
     * Scans mCompanyLangInfos for the first entry whose langType matches and returns the "value"
     * from its first name map if that is non-empty. A null list, no match, or a match without a
     * usable value all return the companyName field. The loop stops at the first match even when
     * it has no value, so a later entry for the same language is never used. Example: with entries
     * for languages 1 and 2, asking for 2 where the first map holds value X returns X.
     */
    public String getCompanyNameByLang(int langType) {
        if (mCompanyLangInfos != null) {
            String companyName = this.companyName;
            for (CompanyLangInfo companyLangInfo : mCompanyLangInfos) {
                if (companyLangInfo.langType == langType) {
                    if (companyLangInfo.mNameDatas != null && companyLangInfo.mNameDatas.size() > 0) {
                        HashMap<String, String> hashMap = companyLangInfo.mNameDatas.get(0);
                        if (hashMap.containsKey("value") && !TextUtils.isEmpty(hashMap.get("value"))) {
                            companyName = hashMap.get("value");
                        }
                    }
                    break;
                }
            }
            return companyName;
        } else {
            return companyName;
        }
    }

    public long getContactSize() {
        return contactSize;
    }


    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Checks companyStatus and accepts only TRIAL (0) and USING (2).
     */
    public boolean isEnabled() {
        return this.companyStatus == Status.TRIAL || this.companyStatus == Status.USING;
    }

    /**
     * Reads the separate status field, not companyStatus, and is true for WAIT_CHARGE (3) or
     * WAIT_OPEN (1).
     */
    public boolean isFree() {
        return status == Status.WAIT_CHARGE || status == Status.WAIT_OPEN;
    }

    /**
     * Two companies are equal when their companyId strings match, with TextUtils.equals treating
     * two null ids as equal. No other field is compared.
     */
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Company && TextUtils.equals(companyId, ((Company) obj).companyId);
    }

    /**
     * True for TRIAL, USING, WAIT_CHARGE and WAIT_OPEN; CANCEL and codes outside Status give
     * false.
     */
    public boolean isNormalOrFree() {
        return isEnabled() || companyStatus == Status.WAIT_CHARGE || companyStatus == Status.WAIT_OPEN;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactSize(long contactSize) {
        this.contactSize = contactSize;
    }

    /**
     * Puts the MY_FRIEND_COMPANY entry before others and then orders by status rank. Companies
     * with the same companyStatus compare as 0, so a stable sort keeps their existing order.
     * Example: USING has rank 1 and TRIAL rank 2, so USING compared with TRIAL returns -1 and the
     * USING company sorts first.
     */
    @Override
    public int compareTo(Company o) {
        if (TextUtils.equals(MY_FRIEND_COMPANY, companyId)) {
            return -1;
        }
        if (TextUtils.equals(MY_FRIEND_COMPANY, o.companyId)) {
            return 1;
        }
        if (this.companyStatus == o.companyStatus) {
            return 0;
        }
        return this.getCompanyStatusSort() - o.getCompanyStatusSort();
    }

    /**
     * A null or empty companyId counts the same as the special id.
     */
    public boolean isMyFriendCompany() {
        return TextUtils.isEmpty(companyId) || TextUtils.equals(MY_FRIEND_COMPANY, companyId);
    }

    /**
     * Requires USING status and a non-null license whose getVersionIdV2Int is at least 2. The null
     * check must come before that call, or a missing license would throw.
     */
    public boolean canSearchRow() {
        return companyStatus == Status.USING && mLicenseVersion != null && mLicenseVersion.getVersionIdV2Int() >= 2;
    }

    /**
     * Maps status to a rank: USING 1, TRIAL 2, WAIT_CHARGE 3, WAIT_OPEN 4, CANCEL 5, and any other
     * code 6, so unknown statuses sort last.
     */
    private int getCompanyStatusSort() {
        switch (companyStatus) {
            case Company.Status.USING: {
                return 1;
            }
            case Company.Status.TRIAL: {
                return 2;
            }
            case Company.Status.WAIT_CHARGE: {
                return 3;
            }
            case Company.Status.WAIT_OPEN: {
                return 4;
            }
            case Company.Status.CANCEL: {
                return 5;
            }
        }
        return 6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its data first, and the Parcel constructor consumes it through
        // super(in) before its own reads. Every field below must keep this order in the writer,
        // the constructor and readFromParcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.timestamp);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeInt(this.userNum);
        dest.writeString(this.lastDay);
        dest.writeString(this.expireDate);
        dest.writeInt(this.companyStatus);
        dest.writeString(this.companyArea);
        dest.writeInt(this.status);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatar);
        dest.writeInt(this.sortKey);
        dest.writeByte(this.isHaveSubordinate ? (byte) 1 : (byte) 0);
        dest.writeString(this.subDomain);
        dest.writeString(this.companyCode);
        dest.writeByte(this.isCreate ? (byte) 1 : (byte) 0);
        // mLicenseVersion is written before companyCard and read back in the same order. A null
        // value in either survives as null through writeParcelable.
        dest.writeParcelable(this.mLicenseVersion, flags);
        dest.writeParcelable(this.companyCard, flags);
        dest.writeString(this.contact_ts);
        dest.writeByte(this.enabled_watermark ? (byte) 1 : (byte) 0);
        dest.writeInt(this.license_type);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unreadCount);
        dest.writeByte(this.mOnlyManagerCreateApp ? (byte) 1 : (byte) 0);
        // writeTypedList writes the count and then each element; a null list is marked so that
        // createTypedArrayList returns null again.
        dest.writeTypedList(this.mCompanyLangInfos);
    }

    /**
     * Same sequence as the Parcel constructor, base class field first.
     */
    public void readFromParcel(Parcel in) {
        // Fills this existing object in place, reading the leading base class value directly into
        // curUserId because no base constructor can be called here.
        this.curUserId = in.readString();
        this.timestamp = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.userNum = in.readInt();
        this.lastDay = in.readString();
        this.expireDate = in.readString();
        this.companyStatus = in.readInt();
        this.companyArea = in.readString();
        this.status = in.readInt();
        this.isAdmin = in.readByte() != 0;
        this.avatar = in.readString();
        this.sortKey = in.readInt();
        this.isHaveSubordinate = in.readByte() != 0;
        this.subDomain = in.readString();
        this.companyCode = in.readString();
        this.isCreate = in.readByte() != 0;
        this.mLicenseVersion = in.readParcelable(LicenseVersion.class.getClassLoader());
        this.companyCard = in.readParcelable(CompanyCard.class.getClassLoader());
        this.contact_ts = in.readString();
        this.enabled_watermark = in.readByte() != 0;
        this.license_type = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.unreadCount = in.readInt();
        this.mOnlyManagerCreateApp = in.readByte() != 0;
        this.mCompanyLangInfos = in.createTypedArrayList(CompanyLangInfo.CREATOR);
    }

    /**
     * Matches writeToParcel: super(in) consumes the base class data, then each field is read with
     * the type and position it was written with.
     */
    protected Company(Parcel in) {
        super(in);
        this.timestamp = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.userNum = in.readInt();
        this.lastDay = in.readString();
        this.expireDate = in.readString();
        this.companyStatus = in.readInt();
        this.companyArea = in.readString();
        this.status = in.readInt();
        this.isAdmin = in.readByte() != 0;
        this.avatar = in.readString();
        this.sortKey = in.readInt();
        this.isHaveSubordinate = in.readByte() != 0;
        this.subDomain = in.readString();
        this.companyCode = in.readString();
        this.isCreate = in.readByte() != 0;
        this.mLicenseVersion = in.readParcelable(LicenseVersion.class.getClassLoader());
        this.companyCard = in.readParcelable(CompanyCard.class.getClassLoader());
        this.contact_ts = in.readString();
        this.enabled_watermark = in.readByte() != 0;
        this.license_type = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.unreadCount = in.readInt();
        this.mOnlyManagerCreateApp = in.readByte() != 0;
        this.mCompanyLangInfos = in.createTypedArrayList(CompanyLangInfo.CREATOR);
    }

    /**
     * Used by Parcel and readParcelable to rebuild Company objects through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    /**
     * Holds card details within one company, such as department, job, job number and contact
     * phone. It is Parcelable and also extends the DBFlow BaseModel.
     */
    public static class CompanyCard extends BaseModel implements Parcelable {

        /**
         * Each new card gets a fresh random UUID as its id. JSON carrying an id key, or the Parcel
         * constructor, replaces it.
         */
        @SerializedName("id")
        public String id = UUID.randomUUID().toString();
        @SerializedName("project_id")
        public String companyId;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("department")
        public String department;
        @SerializedName("job")
        public String job;
        public String departmentId;
        @SerializedName("departments")
        public ArrayList<CompanyDepartment> mDepartments;
        @SerializedName("job_number")
        public String jobNumber;
        @SerializedName("work_site")
        public String workSite;
        @SerializedName("contact_phone")
        public String contactPhone;

        public CompanyCard() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.companyId);
            dest.writeString(this.companyName);
            dest.writeString(this.department);
            dest.writeString(this.job);
            dest.writeString(this.jobNumber);
            dest.writeString(this.workSite);
            dest.writeString(this.contactPhone);
            // departmentId is written out of declaration order, after contactPhone, and the
            // constructor reads it at that same position, so keep both in step.
            dest.writeString(this.departmentId);
            dest.writeTypedList(mDepartments);
        }


        /**
         * Reads the ten values in the order they were written, with mDepartments last through
         * CompanyDepartment.CREATOR; a null list comes back as null.
         */
        protected CompanyCard(Parcel in) {
            this.id = in.readString();
            this.companyId = in.readString();
            this.companyName = in.readString();
            this.department = in.readString();
            this.job = in.readString();
            this.jobNumber = in.readString();
            this.workSite = in.readString();
            this.contactPhone = in.readString();
            this.departmentId = in.readString();
            this.mDepartments = in.createTypedArrayList(CompanyDepartment.CREATOR);
        }

        public static final Creator<CompanyCard> CREATOR = new Creator<CompanyCard>() {
            @Override
            public CompanyCard createFromParcel(Parcel source) {
                return new CompanyCard(source);
            }

            @Override
            public CompanyCard[] newArray(int size) {
                return new CompanyCard[size];
            }
        };
    }
}
