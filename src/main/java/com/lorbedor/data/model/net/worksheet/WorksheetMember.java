/*
 * Describes a member of a worksheet or app: account id, role id and name, origin id and type,
 * status, role type and the linked Contact. Gson maps it from JSON and it can be passed as a
 * Parcelable. The plain fields are written first and the nested Contact last, and the Parcel
 * constructor reads them in that same order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorksheetMember implements Parcelable {
    @SerializedName("accountId") public String accountId;
    @SerializedName("roleId") public String roleId;
    @SerializedName("roleName") public String roleName;
    @SerializedName("originId") public String originId;
    /**
     * Compare against the OriginType constants; the int field itself accepts any value, including
     * ones not listed there.
     */
    @SerializedName("originType") public int originType;
    @SerializedName("status") public int status;
    @SerializedName("roleType") public int roleType;
    @SerializedName("account") public Contact account;

    /**
     * SOURCE retention keeps this annotation out of the compiled class; it only names the known
     * originType values 0 and 2 as constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OriginType {
        int WORK_SHEET = 0;// 工作表
        int APK = 2;
    }

    public WorksheetMember() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this.originId);
        dest.writeInt(this.originType);
        dest.writeInt(this.status);
        dest.writeInt(this.roleType);
        // Contact is written as a nested Parcelable after the ints, so a null account is allowed
        // and comes back as null.
        dest.writeParcelable(this.account, flags);
    }

    protected WorksheetMember(Parcel in) {
        this.accountId = in.readString();
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.originId = in.readString();
        this.originType = in.readInt();
        this.status = in.readInt();
        this.roleType = in.readInt();
        // Uses Contact's class loader so that the stored class name can be resolved when
        // unparcelling.
        this.account = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorksheetMember> CREATOR = new Parcelable.Creator<WorksheetMember>() {
        @Override
        public WorksheetMember createFromParcel(Parcel source) {
            return new WorksheetMember(source);
        }

        @Override
        public WorksheetMember[] newArray(int size) {
            return new WorksheetMember[size];
        }
    };
}
