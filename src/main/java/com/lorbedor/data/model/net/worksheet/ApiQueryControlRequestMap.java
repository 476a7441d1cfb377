/*
 * Parameters of a control query: a type code, the control id, a default source, a parent id and
 * two cid fields, each mapped to a short JSON key by Gson. The object can also travel in a Parcel;
 * writeToParcel, readFromParcel and the Parcel constructor all use the order type, id, defsource,
 * pid, cid, subid, and must be changed together.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 查询控件请求的参数对象
 */
public class ApiQueryControlRequestMap implements Parcelable {
    public ApiQueryControlRequestMap() {
    }

    /**
     * 类型
     */
    @SerializedName("type")
    public int mType;
    @SerializedName("id")
    public String mControlId;
    /**
     * 默认加载表单类型
     */
    @SerializedName("defsource")
    public String defsource;
    /**
     * 父级ID
     */
    @SerializedName("pid")
    public String parentId;
    @SerializedName("cid")
    public String respCid;
    @SerializedName("subid")
    public String respSubCid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mType is a primitive int, so an instance with no type set parcels and serializes as 0.
        dest.writeInt(this.mType);
        dest.writeString(this.mControlId);
        dest.writeString(this.defsource);
        dest.writeString(this.parentId);
        dest.writeString(this.respCid);
        dest.writeString(this.respSubCid);
    }

    /**
     * Overwrites every field of this instance in place, letting a caller reuse an object instead
     * of creating a new one through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.mType = source.readInt();
        this.mControlId = source.readString();
        this.defsource = source.readString();
        this.parentId = source.readString();
        this.respCid = source.readString();
        this.respSubCid = source.readString();
    }

    protected ApiQueryControlRequestMap(Parcel in) {
        this.mType = in.readInt();
        this.mControlId = in.readString();
        this.defsource = in.readString();
        this.parentId = in.readString();
        this.respCid = in.readString();
        this.respSubCid = in.readString();
    }

    public static final Creator<ApiQueryControlRequestMap> CREATOR = new Creator<ApiQueryControlRequestMap>() {
        @Override
        public ApiQueryControlRequestMap createFromParcel(Parcel source) {
            return new ApiQueryControlRequestMap(source);
        }

        @Override
        public ApiQueryControlRequestMap[] newArray(int size) {
            return new ApiQueryControlRequestMap[size];
        }
    };
}
