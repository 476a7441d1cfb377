/*
 * Holds one person from the contact list. The record is filled from JSON through Gson annotations,
 * stored by the DBFlow adapter in Contact_Table, and passed between Android components as a
 * Parcelable. Identity for equals and hashCode rests on contactId alone. updateInitial derives the
 * sort key initial from fullName or enFullName. compareTo orders by that key before the names and
 * puts "#" last, so callers should fill initial before sorting a list. contains backs keyword
 * search over several text fields. writeToParcel, the Parcel constructor and readFromParcel must
 * keep one shared field order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.util.PinYinUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 我的好友
 */
public class Contact extends BaseDbModel implements Comparable<Contact> {

    /**
     * Integer codes held in friendStatus; with SOURCE retention the annotation exists only for
     * source checks and leaves nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FriendStatus {
        int DELETED = -1;
        int NORMAL = 1;
        int APPLIED = 0;
        int IGNORED = 2;
        int REFUSED = 3;
    }

    /**
     * Integer codes held in the status field.
     */
    public @interface Status {
        int NORMAL = 1;
        int RESIGNED = 2;
        int UNACTIVE = 3;
    }

    /**
     * Gson fills contactId from account_id or any alternate key when reading, and writes it under
     * account_id. This value alone decides equals and hashCode.
     */
    @SerializedName(value = "account_id", alternate = {"accountId", "AccountId"})
    public String contactId;                    //用户id
    @SerializedName("companyId")
    public String companyId;
    /**
     * Any of these keys fills fullName, which is the first source updateInitial and compareTo use
     * for sorting.
     */
    @SerializedName(value = "fullname", alternate = {"fullName", "accountName", "full_name", "name", "Fullname"})
    public String fullName;                     //用户名或昵称
    @SerializedName(value = "en_full_name")
    public String enFullName;
    @SerializedName(value = "mobile_phone", alternate = {"mobilePhone"})
    public String mobilePhone;                  //用户手机号
    @SerializedName("email")
    public String email;                        //用户邮箱
    @SerializedName(value = "avatar", alternate = {"Avatar"})
    public String avatar;                       //用户头像
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("project_company_name")
    public String projectCompanyName;
    @SerializedName("profession")
    public String profession;
    @SerializedName("project_profession")
    public String projectProfession;
    @SerializedName(value = "department", alternate = {"departName"})
    public String department;
    @SerializedName("mobile_name")
    public String mobileName;
    @SerializedName("status")
    public int status;
    /**
     * Gson builds objects through the no-arg constructor, so -2 stays when the JSON has no
     * friend_status. -2 matches none of the FriendStatus codes, which keeps "never reported" apart
     * from each listed state.
     */
    @SerializedName("friend_status")
    public int friendStatus = -2;
    @SerializedName("isSelected")
    public boolean isSelected;
    @SerializedName("isShield")
    public boolean isShield;
    @SerializedName(value = "message")
    public String message;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("initial")
    public String initial;
    @SerializedName("is_private_mobile")
    public boolean isPrivateMobile;
    @SerializedName("is_private_email")
    public boolean isPrivateEmail;
    @SerializedName(value = "role_id", alternate = {"roleId"})
    public String roleId;
    @SerializedName(value = "role_name", alternate = {"roleName"})
    public String roleName;
    @SerializedName("originId")
    public String originId;
    @SerializedName("originType")
    public int originType;
    @SerializedName("roleType")
    public int roleType;
    @SerializedName("is_hr_visible")
    public boolean isHrVisible;
    @SerializedName("appId")
    public String appId;
    @SerializedName("appName")
    public String appName;
    /**
     * These three have no annotation, so Gson maps them by their field names; they travel through
     * the Parcel but have no table column.
     */
    public boolean isCharger;                    // 是否是负责人
    public boolean isAdmin;
    public boolean isMember;

    public Contact() {}

    /**
     * Prefers fullName, then enFullName, then "#". For example, a contact with both names empty
     * gets "#", which compareTo places after every other initial.
     */
    public void updateInitial() {
        if (!TextUtils.isEmpty(fullName)) {
            initial = PinYinUtil.getInitial(fullName);
        } else if (!TextUtils.isEmpty(enFullName)) {
            initial = PinYinUtil.getInitial(enFullName);
        } else {
            initial = "#";
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by contactId only, and hashCode is derived from contactId to match.
        if (o == null || !(o instanceof Contact)) return false;

        Contact other = (Contact) o;
        return TextUtils.equals(contactId, other.contactId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which agrees with TextUtils.equals treating two null ids as
        // equal.
        return contactId == null ? 0 : contactId.hashCode();
    }

    @Override
    public int compareTo(Contact another) {
        if (!TextUtils.isEmpty(initial) && !TextUtils.isEmpty(another.initial) && !initial.equals(another.initial)) {
            if ("#".equals(initial)) {
                return 1;
            } else if ("#".equals(another.initial)) {
                return -1;
            } else {
                return initial.compareTo(another.initial);
            }
        } else if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(another.fullName)) {
            return fullName.compareTo(another.fullName);
        } else if (!TextUtils.isEmpty(enFullName) && !TextUtils.isEmpty(another.enFullName)) {
            return enFullName.compareTo(another.enFullName);
        } else if (!TextUtils.isEmpty(enFullName)) {
            return 1;
        } else if (!TextUtils.isEmpty(another.enFullName)) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Fills a missing initial from fullName only, with no enFullName or "#" fallback as in
     * updateInitial, and stores it in the field. The upper-casing uses the default locale.
     */
    public String getInitialUpperCase() {
        if (TextUtils.isEmpty(initial)) {
            initial = PinYinUtil.getInitial(fullName);
        }
        return initial.toUpperCase();
    }

    /**
     * A null or empty keyword matches every contact. Otherwise the check is a case-sensitive
     * substring test on each non-empty field; && binds tighter than ||, so each field's empty
     * check guards only its own contains call. Example: "138" matches mobilePhone "13800001111".
     */
    public boolean contains(String keyword) {
        return TextUtils.isEmpty(keyword)
                || !TextUtils.isEmpty(fullName) && fullName.contains(keyword)
                || !TextUtils.isEmpty(enFullName) && enFullName.contains(keyword)
                || !TextUtils.isEmpty(department) && department.contains(keyword)
                || !TextUtils.isEmpty(profession) && profession.contains(keyword)
                || !TextUtils.isEmpty(mobilePhone) && mobilePhone.contains(keyword)
                || !TextUtils.isEmpty(email) && email.contains(keyword)
                || !TextUtils.isEmpty(companyName) && companyName.contains(keyword);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first. Every value after that must sit at the same
        // position in the Parcel constructor and readFromParcel, or all later fields are read from
        // the wrong slots.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contactId);
        dest.writeString(this.companyId);
        dest.writeString(this.fullName);
        dest.writeString(this.enFullName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.email);
        dest.writeString(this.avatar);
        dest.writeString(this.companyName);
        dest.writeString(this.projectCompanyName);
        dest.writeString(this.profession);
        dest.writeString(this.projectProfession);
        dest.writeString(this.department);
        dest.writeString(this.mobileName);
        dest.writeInt(this.status);
        dest.writeInt(this.friendStatus);
        dest.writeString(this.message);
        dest.writeString(this.createTime);
        dest.writeString(this.initial);
        // Each boolean takes one byte, 1 or 0; the readers treat any non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShield ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateEmail ? (byte) 1 : (byte) 0);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this.originId);
        dest.writeInt(this.originType);
        dest.writeInt(this.roleType);
        dest.writeByte(this.isHrVisible ? (byte) 1 : (byte) 0);
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeByte(this.isCharger ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMember ? (byte) 1 : (byte) 0);
    }

    /**
     * Same sequence as the Parcel constructor, base class field first.
     */
    public void readFromParcel(Parcel source) {
        // Fills an existing instance in place. Unlike the constructor, it sets the base field
        // curUserId itself instead of reading through the superclass.
        this.curUserId = source.readString();
        this.contactId = source.readString();
        this.companyId = source.readString();
        this.fullName = source.readString();
        this.enFullName = source.readString();
        this.mobilePhone = source.readString();
        this.email = source.readString();
        this.avatar = source.readString();
        this.companyName = source.readString();
        this.projectCompanyName = source.readString();
        this.profession = source.readString();
        this.projectProfession = source.readString();
        this.department = source.readString();
        this.mobileName = source.readString();
        this.status = source.readInt();
        this.friendStatus = source.readInt();
        this.message = source.readString();
        this.createTime = source.readString();
        this.initial = source.readString();
        this.isSelected = source.readByte() != 0;
        this.isShield = source.readByte() != 0;
        this.isPrivateMobile = source.readByte() != 0;
        this.isPrivateEmail = source.readByte() != 0;
        this.roleId = source.readString();
        this.roleName = source.readString();
        this.originId = source.readString();
        this.originType = source.readInt();
        this.roleType = source.readInt();
        this.isHrVisible = source.readByte() != 0;
        this.appId = source.readString();
        this.appName = source.readString();
        this.isCharger = source.readByte() != 0;
        this.isAdmin = source.readByte() != 0;
        this.isMember = source.readByte() != 0;
    }

    /**
     * Used by CREATOR. super(in) consumes the base fields, then each read follows the
     * writeToParcel order exactly.
     */
    protected Contact(Parcel in) {
        super(in);
        this.contactId = in.readString();
        this.companyId = in.readString();
        this.fullName = in.readString();
        this.enFullName = in.readString();
        this.mobilePhone = in.readString();
        this.email = in.readString();
        this.avatar = in.readString();
        this.companyName = in.readString();
        this.projectCompanyName = in.readString();
        this.profession = in.readString();
        this.projectProfession = in.readString();
        this.department = in.readString();
        this.mobileName = in.readString();
        this.status = in.readInt();
        this.friendStatus = in.readInt();
        this.message = in.readString();
        this.createTime = in.readString();
        this.initial = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isShield = in.readByte() != 0;
        this.isPrivateMobile = in.readByte() != 0;
        this.isPrivateEmail = in.readByte() != 0;
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.originId = in.readString();
        this.originType = in.readInt();
        this.roleType = in.readInt();
        this.isHrVisible = in.readByte() != 0;
        this.appId = in.readString();
        this.appName = in.readString();
        this.isCharger = in.readByte() != 0;
        this.isAdmin = in.readByte() != 0;
        this.isMember = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild Contacts from a Parcel.
     * createFromParcel goes through the protected constructor, and newArray sizes arrays for
     * parcelled lists.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public class CREATOR {}
}
