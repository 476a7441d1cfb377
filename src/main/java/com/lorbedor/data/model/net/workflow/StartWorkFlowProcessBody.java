/*
 * Request body for starting a workflow, serialized by Gson under JSON names that differ from some
 * field names: rowIds travels as "sources" and btnId as "triggerId". The same four fields can also
 * be parceled, written and read in the order appId, rowIds, btnId, push id.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * <pre>
 *     desc  : 启动流程body
 * </pre>
 */
public class StartWorkFlowProcessBody implements Parcelable {

    @SerializedName("appId")
    public String appId;
    /**
     * The list starts empty, so callers can add row ids to a new body without a null check.
     */
    @SerializedName("sources")
    public ArrayList<String> rowIds = new ArrayList<>();
    @SerializedName("triggerId")
    public String btnId;



    @SerializedName("pushUniqueId")
    public String mPushUniqueId;

    public StartWorkFlowProcessBody() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeStringList(this.rowIds);
        dest.writeString(this.btnId);
        dest.writeString(this.mPushUniqueId);
    }

    protected StartWorkFlowProcessBody(Parcel in) {
        this.appId = in.readString();
        // createStringArrayList returns a fresh ArrayList, or null when a null list was written.
        this.rowIds = in.createStringArrayList();
        this.btnId = in.readString();
        this.mPushUniqueId = in.readString();
    }

    public static final Parcelable.Creator<StartWorkFlowProcessBody> CREATOR = new Parcelable.Creator<StartWorkFlowProcessBody>() {
        @Override
        public StartWorkFlowProcessBody createFromParcel(Parcel source) {
            return new StartWorkFlowProcessBody(source);
        }

        @Override
        public StartWorkFlowProcessBody[] newArray(int size) {
            return new StartWorkFlowProcessBody[size];
        }
    };
}
