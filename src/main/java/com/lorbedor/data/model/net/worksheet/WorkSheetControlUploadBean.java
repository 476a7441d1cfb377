/*
 * Carries one edited control value for upload. toString builds the JSON object text for it by
 * hand, and the Parcelable members copy controlid, controlname, type and value across a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonPrimitive;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkSheetControlUploadBean implements Parcelable {
    public String controlid;
    public int type;
    public int editType;
    public String value;
    public String controlname;


    @Override
    public String toString() {
        // Only controlid, type and value go into the text. controlid passes through String.valueOf
        // and then JsonPrimitive, so a null id is written as the quoted string "null".
        StringBuilder sb = new StringBuilder();
        sb.append("{")
                .append("\"controlid\":")
                .append(new JsonPrimitive(String.valueOf(controlid)))
                .append(",")
                .append("\"type\":")
                .append(type);
        // A null or empty value becomes an empty JSON string, for example
        // {"controlid":"c1","type":2,"value":""}.
        if (TextUtils.isEmpty(value)) {
            sb.append(",")
                    .append("\"value\":")
                    .append("\"\"");
        } else {
            // Values starting with '[' or '{' are embedded raw as JSON arrays or objects, and
            // everything else is quoted as a JSON string. For example, [1] gives "value":[1] and
            // abc gives "value":"abc"; a quote, backslash or line break inside is escaped.
            sb.append(",")
                    .append("\"value\":")
                    .append(value.startsWith("[") || value.startsWith("{") ? value : new JsonPrimitive(value).toString());
        }
        sb.append("}");

        return sb.toString();
    }

    /**
     * These codes name the kind of row edit held in editType. RetentionPolicy.SOURCE keeps the
     * annotation out of compiled classes, so at run time the values are plain int constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditType {
        // 编辑行
        int EditRow = 0;
        // 新增行
        int AddRow = 1;
        // 删除行
        int DeleteRow = 2;
        // 全量保存
        int AllSave = 9;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these fields in exactly this order, or each later field
        // receives the wrong bytes.
        dest.writeString(this.controlid);
        dest.writeString(this.controlname);
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    public WorkSheetControlUploadBean() {
    }

    protected WorkSheetControlUploadBean(Parcel in) {
        this.controlid = in.readString();
        this.controlname = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetControlUploadBean> CREATOR = new Parcelable.Creator<WorkSheetControlUploadBean>() {
        @Override
        public WorkSheetControlUploadBean createFromParcel(Parcel source) {
            return new WorkSheetControlUploadBean(source);
        }

        @Override
        public WorkSheetControlUploadBean[] newArray(int size) {
            return new WorkSheetControlUploadBean[size];
        }
    };
}
