/*
 * Models one user record with an approval status: Gson fills the fields from the snake_case keys
 * in the annotations. The Parcelable methods copy the whole record, including the nested
 * last-modifier Contact, into and out of a Parcel. writeToParcel and the Parcel constructor walk
 * the same eighteen fields in the same order. A field added to one must be added at the same
 * position in the other, or every later value lands in the wrong field.
 */
package com.lorbedor.data.model.net.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetApprovalUser implements Parcelable {
    /**
     * The annotation is kept only in source and is not applied to any field here. What code can
     * use at run time are its int constants, which are compared against status.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApprovalStatus {
        int Default = 0;   //未提交审核
        int Normal = 1;  //通过
        int Refused = 2;   //拒绝
        int Unaudited = 3;   //待审阅
        int Removed = 4;   //已撤销
        int Agree = 5;   //审核中
    }

    @SerializedName("last_modify_user")
    public Contact last_modify_user;//最后一次操作人员；

    /**
     * Plain int, so a response without a status key leaves it at 0, which equals
     * ApprovalStatus.Default.
     */
    @SerializedName("status")
    public int status;//ApprovalStatus
    /**
     * 用户唯一身份ID
     */
    @SerializedName("usert_id")
    public String usert_id;

    /**
     * 用户唯一ID
     */
    @SerializedName("account_id")
    public String account_id;

    /**
     * 头像地址
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 手机号
     */
    @SerializedName("mobile_phone")
    public String mobile_phone;

    /**
     * 邮箱
     */
    @SerializedName("email")
    public String email;

    /**
     * 组织ID
     */
    @SerializedName("project_id")
    public String project_id;

    /**
     * 用户名称
     */
    @SerializedName("full_name")
    public String full_name;

    /**
     * 部门名称
     */
    @SerializedName("department_name")
    public String department_name;

    /**
     * 部门ID
     */
    @SerializedName("department_id")
    public String department_id;

    /**
     * 职位名称
     */
    @SerializedName("job_name")
    public String job_name;

    /**
     * 职位id
     */
    @SerializedName("job_id")
    public String job_id;

    /**
     * 创建时间， 时间戳
     */
    @SerializedName("create_time")
    public String create_time;

    /**
     * 物理工位ID
     */
    @SerializedName("work_site_id")
    public String work_site_id;

    /**
     * 物理工位位置名称
     */
    @SerializedName("work_site_name")
    public String work_site_name;

    /**
     * 工号
     */
    @SerializedName("job_number")
    public String job_number;

    /**
     * 联系电话
     */
    @SerializedName("contact_phone")
    public String contact_phone;

    /**
     * Gson can use this no-arg constructor to create the instance before assigning the annotated
     * fields, so primitives start at their zero defaults.
     */
    public GetApprovalUser() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the Contact's class before its own data, and a null modifier is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.last_modify_user, flags);
        dest.writeInt(this.status);
        dest.writeString(this.usert_id);
        dest.writeString(this.account_id);
        dest.writeString(this.avatar);
        dest.writeString(this.mobile_phone);
        dest.writeString(this.email);
        dest.writeString(this.project_id);
        dest.writeString(this.full_name);
        dest.writeString(this.department_name);
        dest.writeString(this.department_id);
        dest.writeString(this.job_name);
        dest.writeString(this.job_id);
        dest.writeString(this.create_time);
        dest.writeString(this.work_site_id);
        dest.writeString(this.work_site_name);
        dest.writeString(this.job_number);
        dest.writeString(this.contact_phone);
    }

    /**
     * Reads in exactly the write order; the Contact class loader lets the framework resolve the
     * Contact type recorded in the parcel. Reading one field out of place would shift every later
     * string into the wrong field.
     */
    protected GetApprovalUser(Parcel in) {
        this.last_modify_user = in.readParcelable(Contact.class.getClassLoader());
        this.status = in.readInt();
        this.usert_id = in.readString();
        this.account_id = in.readString();
        this.avatar = in.readString();
        this.mobile_phone = in.readString();
        this.email = in.readString();
        this.project_id = in.readString();
        this.full_name = in.readString();
        this.department_name = in.readString();
        this.department_id = in.readString();
        this.job_name = in.readString();
        this.job_id = in.readString();
        this.create_time = in.readString();
        this.work_site_id = in.readString();
        this.work_site_name = in.readString();
        this.job_number = in.readString();
        this.contact_phone = in.readString();
    }

    /**
     * The Parcel framework looks up this static field by the name CREATOR to rebuild instances and
     * arrays. createFromParcel delegates to the protected Parcel constructor above.
     */
    public static final Creator<GetApprovalUser> CREATOR = new Creator<GetApprovalUser>() {
        @Override
        public GetApprovalUser createFromParcel(Parcel source) {
            return new GetApprovalUser(source);
        }

        @Override
        public GetApprovalUser[] newArray(int size) {
            return new GetApprovalUser[size];
        }
    };
}
