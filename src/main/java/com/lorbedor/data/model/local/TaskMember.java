/*
 * Extends Contact with a task role, an apply state, inviter details and a local selection flag. It
 * can be built from a plain Contact by copying the inherited fields. When parcelling, it writes
 * Contact's data first and then its own fields, so reading must restore the superclass part before
 * the subclass part.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TaskMember extends Contact implements Parcelable {

    /**
     * A source-retention annotation whose int constants name the values of member_type. It is gone
     * at runtime, so nothing checks that member_type actually holds one of these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberType {
        int Member = 0;
        int Releaser = 1;
        int Observer = 2;// 关注者
        int NoMember = 3;
        int Invited = 4;
        int Pending = 5;
        int Denied = 6;// 拒绝
    }

    @SerializedName("member_type") public int member_type;// 角色

    /**
     * Follows the same pattern for apply_type, with values 0 to 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplyType {
        int NO_APPLY = 0;
        int APPLYING = 1; //申請中
        int APPLY_REJECTED = 2; //申請被拒絕
    }

    @SerializedName("apply_type") public int apply_type; // 申请状态

    @SerializedName("inviter_name") public String inviter_name;
    @SerializedName("inviter_id") public String inviter_id;
    /**
     * Separate from the inherited isSelected field. The Contact copy constructor sets isSelected
     * but leaves this flag false.
     */
    public boolean mIsSelected;

    public TaskMember() {
    }

    /**
     * Copies each listed Contact field by hand, so any Contact field not listed here keeps its
     * default. member_type and apply_type stay at 0, which equals MemberType.Member and
     * ApplyType.NO_APPLY.
     */
    public TaskMember(Contact contact) {
        this.contactId = contact.contactId;
        this.companyId = contact.companyId;
        this.fullName = contact.fullName;
        this.enFullName = contact.enFullName;
        this.mobilePhone = contact.mobilePhone;
        this.email = contact.email;
        this.avatar = contact.avatar;
        this.companyName = contact.companyName;
        this.profession = contact.profession;
        this.status = contact.status;
        this.friendStatus = contact.friendStatus;
        this.message = contact.message;
        this.createTime = contact.createTime;
        this.isSelected = contact.isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes Contact's fields first, and TaskMember(Parcel) calls super(in) first to match.
        // inviter_id comes before inviter_name on both sides, unlike the order the fields are
        // declared in.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.member_type);
        dest.writeInt(this.apply_type);
        dest.writeString(this.inviter_id);
        dest.writeString(this.inviter_name);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected TaskMember(Parcel in) {
        super(in);
        this.member_type = in.readInt();
        this.apply_type = in.readInt();
        this.inviter_id = in.readString();
        this.inviter_name = in.readString();
        this.mIsSelected = in.readByte() != 0;
    }

    /**
     * Rebuilds a TaskMember rather than a plain Contact, so the role, apply and inviter fields are
     * restored as well.
     */
    public static final Parcelable.Creator<TaskMember> CREATOR = new Parcelable.Creator<TaskMember>() {
        @Override
        public TaskMember createFromParcel(Parcel source) {
            return new TaskMember(source);
        }

        @Override
        public TaskMember[] newArray(int size) {
            return new TaskMember[size];
        }
    };
}
