/*
 * Describes one workflow form property: its id and name, two integer codes, and three permission
 * flags that Gson fills as strings. The isAllow methods turn those string flags into booleans.
 * writeToParcel, readFromParcel and the Parcel constructor all use one field order: id, name,
 * property, type, allowAdd, allowCancel, allowEdit. A new field has to go at the same position in
 * all three methods, or every later read is shifted.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WorkflowFormProperties implements Parcelable {
    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mName;
    /**
     * A plain int, so when the JSON has no "property" or "type" key the value stays 0.
     */
    @SerializedName("property")
    public int mProperty;
    @SerializedName("type")
    public int mType;

    /**
     * The flags stay as raw strings; only the isAllow methods below turn them into booleans.
     */
    @SerializedName("allowAdd")
    public String allowAdd;
    @SerializedName("allowCancel")
    public String allowCancel;
    @SerializedName("allowEdit")
    public String allowEdit;

    /**
     * Returns true only for the exact string "1". Null, "", "0", "true" and " 1" all give false;
     * isAllowEdit and isAllowCancel apply the same rule to their own fields.
     */
    public boolean isAllowAdd() {
        return !TextUtils.isEmpty(allowAdd) && "1".equals(allowAdd);
    }

    public boolean isAllowEdit() {
        return !TextUtils.isEmpty(allowEdit) && "1".equals(allowEdit);
    }

    public boolean isAllowCancel() {
        return !TextUtils.isEmpty(allowCancel) && "1".equals(allowCancel);
    }

    public WorkflowFormProperties() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeInt(this.mProperty);
        dest.writeInt(this.mType);
        dest.writeString(this.allowAdd);
        dest.writeString(this.allowCancel);
        dest.writeString(this.allowEdit);
    }

    /**
     * Fills an instance that already exists, overwriting all seven fields in write order. It does
     * not read into a new object the way the Parcel constructor does.
     */
    public void readFromParcel(Parcel source) {
        this.mId = source.readString();
        this.mName = source.readString();
        this.mProperty = source.readInt();
        this.mType = source.readInt();
        this.allowAdd = source.readString();
        this.allowCancel = source.readString();
        this.allowEdit = source.readString();
    }

    protected WorkflowFormProperties(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mProperty = in.readInt();
        this.mType = in.readInt();
        this.allowAdd = in.readString();
        this.allowCancel = in.readString();
        this.allowEdit = in.readString();
    }

    /**
     * createFromParcel builds a fresh object through the protected constructor rather than through
     * readFromParcel.
     */
    public static final Creator<WorkflowFormProperties> CREATOR = new Creator<WorkflowFormProperties>() {
        @Override
        public WorkflowFormProperties createFromParcel(Parcel source) {
            return new WorkflowFormProperties(source);
        }

        @Override
        public WorkflowFormProperties[] newArray(int size) {
            return new WorkflowFormProperties[size];
        }
    };
}
