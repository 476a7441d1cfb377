/*
 * Holds one contact's card details, parsed by Gson from JSON with each @SerializedName giving the
 * JSON key, and lets the card pass between Android components as a Parcelable. The nested Grade,
 * Jobs, Educations and ProjectCards types follow the same pattern: a no-argument constructor for
 * Gson, a Parcel constructor, writeToParcel and a CREATOR. In every type the Parcel constructor
 * must read fields in exactly the order and with exactly the types that writeToParcel wrote them,
 * because a Parcel is a flat stream with no field names. A card can also be built from a local
 * Contact, which fills only the fields that type carries.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

public class ContactCard implements Parcelable {

    //名片详情

    @SerializedName("full_name")
    public String fullName;
    @SerializedName("en_full_name")
    public String enFullName;
    @SerializedName("mobile_phone")
    public String mobilePhone;
    @SerializedName("email")
    public String email;
    @SerializedName("birth")
    public String birthday;
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("profession")
    public String profession;
    @SerializedName("status")
    public int status;
    @SerializedName("friend_status")
    public int friendStatus;
    @SerializedName("is_shield")
    public boolean isShield;
    @SerializedName("is_private_mobile")
    public boolean isPrivateMobile;
    @SerializedName("is_private_email")
    public boolean isPrivateEmail;
    /**
     * The three lists stay null when the JSON lacks their key, and writeTypedList with
     * createTypedArrayList keeps that null across a parcel round trip.
     */
    @SerializedName("jobs")
    public List<Jobs> jobs;
    @SerializedName("educations")
    public List<Educations> educations;
    /**
     * The list holds ContactProject items, so the Parcel constructor reads it back with
     * ContactProject.CREATOR.
     */
    @SerializedName("projects")
    public List<ContactProject> projects;


    /**
     * Maps contactId to accountId and copies the names, avatar, company, profession, phone, email
     * and the two privacy flags. friendStatus is set to 1 instead of being taken from the contact.
     * birthday, status, isShield, the lists and mGrade keep their Java defaults of null, 0 or
     * false. A null contact throws NullPointerException.
     */
    public ContactCard(Contact contact) {
        accountId = contact.contactId;
        friendStatus = 1;
        fullName = contact.fullName;
        enFullName = contact.enFullName;
        avatar = contact.avatar;
        companyName = contact.companyName;
        profession = contact.profession;
        isPrivateMobile = contact.isPrivateMobile;
        isPrivateEmail = contact.isPrivateEmail;
        mobilePhone = contact.mobilePhone;
        email = contact.email;
    }

    /**
     * Declared after the constructor but parcelled last, after the three lists; where a field sits
     * in the class has no effect on the parcel order.
     */
    @SerializedName("grade")
    public Grade mGrade;
    /**
     * Score value and name under the JSON key grade, parcelled as an int followed by a string.
     */
    public static class Grade implements Parcelable {

        @SerializedName("score_value")
        public int mScoreValue;
        @SerializedName("score_name")
        public String mScoreName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mScoreValue);
            dest.writeString(this.mScoreName);
        }

        public Grade() {
        }

        protected Grade(Parcel in) {
            this.mScoreValue = in.readInt();
            this.mScoreName = in.readString();
        }

        public static final Creator<Grade> CREATOR = new Creator<Grade>() {
            @Override
            public Grade createFromParcel(Parcel source) {
                return new Grade(source);
            }

            @Override
            public Grade[] newArray(int size) {
                return new Grade[size];
            }
        };
    }


    /**
     * One job entry. autoId is written as an int, then five strings in the order des, endDate,
     * companyName, startDate, job, and the Parcel constructor reads them back in that same order.
     */
    public static class Jobs implements Parcelable {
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

        public Jobs() {

        }

        /**
         * Reordering any read here without the matching write would shift every later string into
         * the wrong field, and no error would be raised.
         */
        protected Jobs(Parcel in) {
            autoId = in.readInt();
            des = in.readString();
            endDate = in.readString();
            companyName = in.readString();
            startDate = in.readString();
            job = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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

        public static final Creator<Jobs> CREATOR = new Creator<Jobs>() {
            @Override
            public Jobs createFromParcel(Parcel in) {
                return new Jobs(in);
            }

            @Override
            public Jobs[] newArray(int size) {
                return new Jobs[size];
            }
        };
    }

    /**
     * One education entry, parcelled as autoId and then lesson, endDate, schoolName, startDate and
     * education, the same shape as Jobs.
     */
    public static class Educations implements Parcelable {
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

        public Educations() {
        }

        protected Educations(Parcel in) {
            autoId = in.readInt();
            lesson = in.readString();
            endDate = in.readString();
            schoolName = in.readString();
            startDate = in.readString();
            education = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(autoId);
            dest.writeString(lesson);
            dest.writeString(endDate);
            dest.writeString(schoolName);
            dest.writeString(startDate);
            dest.writeString(education);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Educations> CREATOR = new Creator<Educations>() {
            @Override
            public Educations createFromParcel(Parcel in) {
                return new Educations(in);
            }

            @Override
            public Educations[] newArray(int size) {
                return new Educations[size];
            }
        };
    }

    /**
     * Seven string fields from JSON keys such as project_id and work_site, parcelled in
     * declaration order with no int or flag fields.
     */
    public static class ProjectCards implements Parcelable {
        @SerializedName("project_id")
        public String projectId;
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("department")
        public String department;
        @SerializedName("job")
        public String job;
        @SerializedName("job_number")
        public String jobNumber;
        @SerializedName("work_site")
        public String workSite;
        @SerializedName("contact_phone")
        public String contactPhone;

        public ProjectCards() {
        }

        protected ProjectCards(Parcel in) {
            projectId = in.readString();
            companyName = in.readString();
            department = in.readString();
            job = in.readString();
            jobNumber = in.readString();
            workSite = in.readString();
            contactPhone = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(projectId);
            dest.writeString(companyName);
            dest.writeString(department);
            dest.writeString(job);
            dest.writeString(jobNumber);
            dest.writeString(workSite);
            dest.writeString(contactPhone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProjectCards> CREATOR = new Creator<ProjectCards>() {
            @Override
            public ProjectCards createFromParcel(Parcel in) {
                return new ProjectCards(in);
            }

            @Override
            public ProjectCards[] newArray(int size) {
                return new ProjectCards[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings first, then status and friendStatus as ints, then the three booleans
     * as one byte each, then jobs, educations and projects, and mGrade last. A card with isShield
     * true and both privacy flags false adds the bytes 1, 0, 0 at that point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.enFullName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.email);
        dest.writeString(this.birthday);
        dest.writeString(this.accountId);
        dest.writeString(this.avatar);
        dest.writeString(this.companyName);
        dest.writeString(this.profession);
        dest.writeInt(this.status);
        dest.writeInt(this.friendStatus);
        dest.writeByte(this.isShield ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateEmail ? (byte) 1 : (byte) 0);
        // writeTypedList records the list size, or -1 for a null list, and then each element
        // through its own writeToParcel without class names, so the reader must know the element
        // type.
        dest.writeTypedList(this.jobs);
        dest.writeTypedList(this.educations);
        dest.writeTypedList(this.projects);
        // writeParcelable also stores the class name, so a null grade comes back as null and the
        // reader needs a class loader to find Grade.CREATOR.
        dest.writeParcelable(this.mGrade, flags);
    }

    /**
     * Gson fills the fields directly from JSON, and any key that is absent leaves its field null,
     * 0 or false.
     */
    public ContactCard() {
    }

    /**
     * Must match writeToParcel in order and in the read method used for each field. Any byte other
     * than 0 reads back as true.
     */
    protected ContactCard(Parcel in) {
        this.fullName = in.readString();
        this.enFullName = in.readString();
        this.mobilePhone = in.readString();
        this.email = in.readString();
        this.birthday = in.readString();
        this.accountId = in.readString();
        this.avatar = in.readString();
        this.companyName = in.readString();
        this.profession = in.readString();
        this.status = in.readInt();
        this.friendStatus = in.readInt();
        this.isShield = in.readByte() != 0;
        this.isPrivateMobile = in.readByte() != 0;
        this.isPrivateEmail = in.readByte() != 0;
        this.jobs = in.createTypedArrayList(Jobs.CREATOR);
        this.educations = in.createTypedArrayList(Educations.CREATOR);
        this.projects = in.createTypedArrayList(ContactProject.CREATOR);
        this.mGrade = in.readParcelable(Grade.class.getClassLoader());
    }

    /**
     * Static field that Android looks up by name to rebuild a ContactCard from a Parcel; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<ContactCard> CREATOR = new Creator<ContactCard>() {
        @Override
        public ContactCard createFromParcel(Parcel source) {
            return new ContactCard(source);
        }

        @Override
        public ContactCard[] newArray(int size) {
            return new ContactCard[size];
        }
    };
}
