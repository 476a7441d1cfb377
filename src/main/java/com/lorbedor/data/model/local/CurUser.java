/*
 * Extends Contact with the signed-in user's profile fields, filled from JSON by Gson through the
 * SerializedName keys and passed between components as a Parcelable. The parcel constructor and
 * writeToParcel handle the Contact part first through super, then read and write this class's
 * fields in one shared order. Work and education history are nested DBFlow models kept in their
 * own tables. getJobs and getEducations load them lazily by matching each row's curUserId to this
 * user's contactId, and save copies contactId into curUserId. NULL is a shared instance whose
 * isNull returns true because its contactId is empty.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

public class CurUser extends Contact implements IsNull {

    /**
     * A single shared instance, built by NullCurUser with empty strings and empty lists.
     */
    public static final CurUser NULL = new NullCurUser();
    public static final Creator<CurUser> CREATOR = new Creator<CurUser>() {
        @Override
        public CurUser createFromParcel(Parcel in) {
            return new CurUser(in);
        }

        @Override
        public CurUser[] newArray(int size) {
            return new CurUser[size];
        }
    };

    /**
     * isCompanyAccount compares accountType against this exact string.
     */
    private final static String COMPANY_USER_ACCOUNT = "企业账号";

    @SerializedName("id")
    public Integer id = 1;

    @SerializedName("user_id")
    public String userId;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("grade")
    public String grade;
    @SerializedName("mark")
    public String mark;
    @SerializedName("birth")
    public String birth;
    @SerializedName("company")
    public String company;
    @SerializedName("job")
    public String job;
    @SerializedName("city")
    public String city;
    @SerializedName("job_number")
    public String jobNumber;
    @SerializedName("work_site")
    public String workSite;
    @SerializedName("followed_status")
    public String followedStatus;
    @SerializedName("licence")
    public String licence;
    @SerializedName("unit_name")
    public String unitName;
    @SerializedName("gender")
    public int gender;
    @SerializedName("account_type")
    public String accountType;
    @SerializedName("expire_date")
    public String expireDate;//过期时间 null 或者 "" 表示无限期
    @SerializedName("select_scale")
    public boolean selectScale; // 是否选择规模
    @SerializedName("is_verify")
    public boolean isVerify; // 是否邮箱验证
    @SerializedName("jobs")
    public List<Job> jobs;
    @SerializedName("educations")
    public List<Education> educations;

    public CurUser() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the Contact part, then id, the strings,
     * gender, accountType and expireDate, the three flag bytes and the two lists. If one side adds
     * or moves a field, every later read gets the wrong value.
     */
    protected CurUser(Parcel in) {
        super(in);
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        userId = in.readString();
        projectId = in.readString();
        grade = in.readString();
        mark = in.readString();
        birth = in.readString();
        company = in.readString();
        job = in.readString();
        city = in.readString();
        jobNumber = in.readString();
        workSite = in.readString();
        followedStatus = in.readString();
        licence = in.readString();
        unitName = in.readString();
        gender = in.readInt();
        accountType = in.readString();
        expireDate = in.readString();
        selectScale = in.readByte() != 0;
        isVerify = in.readByte() != 0;
        isHrVisible = in.readByte() != 0;
        jobs = in.createTypedArrayList(Job.CREATOR);
        educations = in.createTypedArrayList(Education.CREATOR);
    }

    public boolean isCompanyAccount() {
        // Both tests must hold, so a matching accountType with expireDate null or "" still gives
        // false.
        return COMPANY_USER_ACCOUNT.equals(accountType) && !TextUtils.isEmpty(expireDate);
    }

    /**
     * A null or empty list triggers a synchronous query for Job rows whose curUserId equals
     * contactId. The result replaces the field, so later calls reuse a non-empty result, while an
     * empty result makes the next call query again.
     */
    public List<Job> getJobs() {
        if (jobs == null || jobs.isEmpty()) {
            jobs = SQLite.select()
                    .from(Job.class)
                    .where(Job_Table.curUserId.eq(contactId))
                    .queryList();
        }
        return jobs;
    }

    /**
     * Same lazy load as getJobs, run against the Education table.
     */
    public List<Education> getEducations() {
        if (educations == null || educations.isEmpty()) {
            educations = SQLite.select()
                    .from(Education.class)
                    .where(Education_Table.curUserId.eq(contactId))
                    .queryList();
        }
        return educations;
    }

    @Override
    public boolean save() {
        // Both fields are set before delegating, so the stored row carries this user's contactId
        // as curUserId and a fixed companyId.
        curUserId = contactId;
        companyId = "project_mine";
        // Reports whatever super.save() returned.
        return super.save();
    }

    @Override
    public boolean isNull() {
        // True when contactId is null or empty, as it is on NULL.
        return TextUtils.isEmpty(contactId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the parcel constructor field for field, after the Contact part.
        super.writeToParcel(dest, flags);
        // writeValue pairs with readValue in the constructor, so a null id comes back as null.
        dest.writeValue(id);
        dest.writeString(userId);
        dest.writeString(projectId);
        dest.writeString(grade);
        dest.writeString(mark);
        dest.writeString(birth);
        dest.writeString(company);
        dest.writeString(job);
        dest.writeString(city);
        dest.writeString(jobNumber);
        dest.writeString(workSite);
        dest.writeString(followedStatus);
        dest.writeString(licence);
        dest.writeString(unitName);
        dest.writeInt(gender);
        dest.writeString(accountType);
        dest.writeString(expireDate);
        dest.writeByte(selectScale ? (byte) 1 : (byte) 0);
        dest.writeByte(isVerify ? (byte) 1 : (byte) 0);
        dest.writeByte(isHrVisible ? (byte) 1 : (byte) 0);
        // writeTypedList on a null list writes a marker that createTypedArrayList reads back as
        // null, so null lists stay null after the round trip.
        dest.writeTypedList(jobs);
        dest.writeTypedList(educations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
        /**
         * Codes for the gender field; 0 is also what an unset int field holds.
         */
        int NotFilled = 0;
        int Man = 1;
        int Woman = 2;
    }


    /**
     * One work-history entry stored by DBFlow and parcelled after its BaseDbModel part. Its parcel
     * constructor and writeToParcel share the order autoId, des, endDate, companyName, startDate,
     * job.
     */
    public static class Job extends BaseDbModel {
        public static final Creator<Job> CREATOR = new Creator<Job>() {
            @Override
            public Job createFromParcel(Parcel in) {
                return new Job(in);
            }

            @Override
            public Job[] newArray(int size) {
                return new Job[size];
            }
        };

        @SerializedName("auto_id")
        public int autoId;
        @SerializedName("des")
        public String des;
        @SerializedName("end_date")
        public String endDate;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("start_date")
        public String startDate;
        @SerializedName("job")
        public String job;

        public Job() {
        }

        protected Job(Parcel in) {
            super(in);
            autoId = in.readInt();
            des = in.readString();
            endDate = in.readString();
            companyName = in.readString();
            startDate = in.readString();
            job = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(autoId);
            dest.writeString(des);
            dest.writeString(endDate);
            dest.writeString(companyName);
            dest.writeString(startDate);
            dest.writeString(job);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One education entry whose rows are keyed by curUserId and autoId together, as
     * Education_Table shows. writeToParcel and the parcel constructor sit in a different order in
     * the source but handle the fields in the same sequence.
     */
    public static class Education extends BaseDbModel {
        public static final Creator<Education> CREATOR = new Creator<Education>() {
            @Override
            public Education createFromParcel(Parcel in) {
                return new Education(in);
            }

            @Override
            public Education[] newArray(int size) {
                return new Education[size];
            }
        };

        @SerializedName("auto_id")
        public int autoId;
        @SerializedName("lesson")
        public String lesson;
        @SerializedName("end_date")
        public String endDate;
        @SerializedName("school_name")
        public String schoolName;
        @SerializedName("start_date")
        public String startDate;
        @SerializedName("education")
        public String education;

        public Education() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(autoId);
            dest.writeString(lesson);
            dest.writeString(endDate);
            dest.writeString(schoolName);
            dest.writeString(startDate);
            dest.writeString(education);
        }

        protected Education(Parcel in) {
            super(in);
            autoId = in.readInt();
            lesson = in.readString();
            endDate = in.readString();
            schoolName = in.readString();
            startDate = in.readString();
            education = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Sets every string to "" and both lists to Collections.emptyList(), so readers of NULL get no
     * null from these fields. Those lists are immutable, and adding to them throws
     * UnsupportedOperationException. gender stays 0 (NotFilled) and id stays 1.
     */
    private static class NullCurUser extends CurUser {
        public NullCurUser() {
            contactId = "";
            companyId = "";
            fullName = "";
            enFullName = "";
            mobilePhone = "";
            email = "";
            avatar = "";
            companyName = "";
            projectCompanyName = "";
            profession = "";
            projectProfession = "";
            department = "";
            mobileName = "";
            message = "";
            createTime = "";
            initial = "";
            userId = "";
            projectId = "";
            grade = "";
            mark = "";
            birth = "";
            company = "";
            job = "";
            city = "";
            jobNumber = "";
            workSite = "";
            followedStatus = "";
            licence = "";
            unitName = "";
            accountType = "";
            expireDate = "";
            jobs = Collections.emptyList();
            educations = Collections.emptyList();
        }
    }
}
