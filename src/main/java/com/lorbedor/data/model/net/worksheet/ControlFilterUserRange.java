/*
 * Describes the range of people a control may pick from, read from JSON by Gson and passed as a
 * Parcelable. The type field chooses how staticValue is read: for user, department and role ranges
 * getStaticValue parses the stored JSON into the matching local model and returns just its id.
 * Dynamic and unknown types, empty text, a missing id or a parse failure all fall back to the raw
 * staticValue. The deprecated value field is returned only when a caller asks for the old form.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ControlFilterUserRange implements Parcelable {

    public static final Creator<ControlFilterUserRange> CREATOR
            = new Creator<ControlFilterUserRange>() {
        public ControlFilterUserRange createFromParcel(Parcel in) {
            return new ControlFilterUserRange(in);
        }

        public ControlFilterUserRange[] newArray(int size) {
            return new ControlFilterUserRange[size];
        }
    };

    /**
     * Allowed values for the type field; Gson fills type as a plain int, so a value outside 1 to 4
     * is not rejected and simply reaches the default branch.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControlFilterUserRangeType {
        int User = 1;
        int Department = 2;
        int Role = 3;
        int Dynamic = 4;
    }

    @SerializedName("value")
    @Deprecated
    //字段已过时，请勿使用
    public String value;

    /**
     * Raw JSON text whose shape depends on type; getStaticValue turns it into an id.
     */
    @SerializedName("staticValue")
    private String staticValue;
    //    配置为固定人员时 静态值（格式可参考人员、回填字段）
//    配置为所有部门时 列表中部门对象
//    配置为所有角色时 列表中角色对象
    @SerializedName("type")
    public int type; // 1 人员  2 部门  3 角色

    @SerializedName("cid")
    public String cid;
    @SerializedName("rcid")
    public String rcid;


    public ControlFilterUserRange() {
    }

    /**
     * Example: type 2 with staticValue holding a department object whose id is set returns that
     * id; type 2 with text Gson cannot parse prints the stack trace and returns the text
     * unchanged; type 4 returns staticValue as it is. With isOld true, type and staticValue are
     * ignored.
     */
    public String getStaticValue(boolean isOld) {
        if (isOld) {
            return value;
        }
        try {
            // 组件设置了选人范围，需要自己对staticValue进行处理
            switch (type) {
                case ControlFilterUserRangeType.User:
                    // 人员：从staticValue中解析出人员id
                    try {
                        // Empty or null text skips parsing, so a null staticValue is returned as
                        // null.
                        if (!TextUtils.isEmpty(staticValue)) {
                            Contact contact = new Gson().fromJson(staticValue, Contact.class);
                            // A parsed object without an id counts as no match and also falls back
                            // to the raw string.
                            if (contact != null && !TextUtils.isEmpty(contact.contactId)) {
                                return contact.contactId;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ControlFilterUserRangeType.Department:
                    try {
                        // 部门：从staticValue中解析出部门id
                        if (!TextUtils.isEmpty(staticValue)) {
                            CompanyDepartment department = new Gson().fromJson(staticValue, CompanyDepartment.class);
                            if (department != null && !TextUtils.isEmpty(department.department_id)) {
                                return department.department_id;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ControlFilterUserRangeType.Role:
                    // 角色：从staticValue中解析出角色id
                    try {
                        if (!TextUtils.isEmpty(staticValue)) {
                            ProjectRole role = new Gson().fromJson(staticValue, ProjectRole.class);
                            if (role != null && !TextUtils.isEmpty(role.mOrganizeId)) {
                                return role.mOrganizeId;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ControlFilterUserRangeType.Dynamic:
                    // 动态值不做处理，直接返回staticValue
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached by every path that has not returned: dynamic or unknown type, empty input,
        // missing id or a caught parse error.
        return staticValue;
    }

    /**
     * Type, value, cid, rcid and staticValue are carried through the Parcel, in this order.
     * The order must match writeToParcel and readFromParcel.
     */
    protected ControlFilterUserRange(Parcel in) {
        type = in.readInt();
        value = in.readString();
        cid = in.readString();
        rcid = in.readString();
        staticValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(value);
        dest.writeString(cid);
        dest.writeString(rcid);
        dest.writeString(staticValue);
    }

    public void readFromParcel(Parcel source) {
        type = source.readInt();
        value = source.readString();
        cid = source.readString();
        rcid = source.readString();
        staticValue = source.readString();
    }
}
