/*
 * Describes one workflow node action as field id, value and node descriptors that Gson maps from
 * camelCase JSON keys. Parcelable support lets the object pass through a Parcel. writeToParcel and
 * the Parcel constructor share one fixed order: nine strings followed by the int type.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActionNodeEntity implements Parcelable {

    @SerializedName("fieldId")
    public String mFieldId;
    @SerializedName("fieldValue")
    public String mFieldValue;
    @SerializedName("fieldValueId")
    public String mFieldValueId;
    @SerializedName("fieldValueName")
    public String mFieldValueName;
    @SerializedName("fieldValueType")
    public String mFieldValueType;
    @SerializedName("nodeAppId")
    public String mNodeAppId;
    @SerializedName("nodeAppType")
    public String mNodeAppType;
    @SerializedName("nodeId")
    public String mNodeId;
    @SerializedName("nodeName")
    public String mNodeName;
    /**
     * Primitive int, so a missing "type" key leaves it 0 after Gson parsing, and a null can never
     * be parceled here.
     */
    @SerializedName("type")
    public int mType;

    public static final Creator<ActionNodeEntity> CREATOR = new Creator<ActionNodeEntity>() {
        @Override
        public ActionNodeEntity createFromParcel(Parcel in) {
            return new ActionNodeEntity(in);
        }

        @Override
        public ActionNodeEntity[] newArray(int size) {
            return new ActionNodeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int goes last. If it moved here without the reader moving too, readInt would consume
     * string data and every following field would be misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFieldId);
        dest.writeString(mFieldValue);
        dest.writeString(mFieldValueId);
        dest.writeString(mFieldValueName);
        dest.writeString(mFieldValueType);
        dest.writeString(mNodeAppId);
        dest.writeString(mNodeAppType);
        dest.writeString(mNodeId);
        dest.writeString(mNodeName);
        dest.writeInt(mType);
    }

    public ActionNodeEntity() {
    }

    /**
     * Mirrors the write order field for field; the value strings can come back null when null was
     * written, since readString preserves null.
     */
    protected ActionNodeEntity(Parcel in) {
        mFieldId = in.readString();
        mFieldValue = in.readString();
        mFieldValueId = in.readString();
        mFieldValueName = in.readString();
        mFieldValueType = in.readString();
        mNodeAppId = in.readString();
        mNodeAppType = in.readString();
        mNodeId = in.readString();
        mNodeName = in.readString();
        mType = in.readInt();
    }
}
