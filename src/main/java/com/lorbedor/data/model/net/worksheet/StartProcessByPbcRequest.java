/*
 * Holds the data for starting a process: app id, process id, title, trigger id, the template
 * controls that go with it and a push unique id, each mapped to a JSON key by @SerializedName. The
 * object is also Parcelable. Its Parcel layout is four strings, then the controls list, then the
 * push id.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StartProcessByPbcRequest implements Parcelable {

    /**
     * Empty constructor for Gson and for callers that set the public fields directly.
     */
    public StartProcessByPbcRequest() {

    }

    @SerializedName(value = "appId")
    public String appId;
    @SerializedName(value = "processId")
    public String processId;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "triggerId")
    public String triggerId;
    @SerializedName(value = "controls")
    public ArrayList<WorksheetTemplateControl> controls;
    /**
     * The Java name differs from the key, but Gson reads and writes this field under pushUniqueId.
     */
    @SerializedName(value = "pushUniqueId")
    public String mPushUniqueId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.processId);
        dest.writeString(this.title);
        dest.writeString(this.triggerId);
        // A null controls list is written as length -1 and read back as null by
        // createTypedArrayList.
        dest.writeTypedList(this.controls);
        dest.writeString(this.mPushUniqueId);
    }

    /**
     * Refills this instance in write order, with WorksheetTemplateControl.CREATOR rebuilding each
     * control.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.processId = source.readString();
        this.title = source.readString();
        this.triggerId = source.readString();
        this.controls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mPushUniqueId = source.readString();
    }

    protected StartProcessByPbcRequest(Parcel in) {
        this.appId = in.readString();
        this.processId = in.readString();
        this.title = in.readString();
        this.triggerId = in.readString();
        this.controls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mPushUniqueId = in.readString();
    }

    public static final Parcelable.Creator<StartProcessByPbcRequest> CREATOR = new Parcelable.Creator<StartProcessByPbcRequest>() {
        @Override
        public StartProcessByPbcRequest createFromParcel(Parcel source) {
            return new StartProcessByPbcRequest(source);
        }

        @Override
        public StartProcessByPbcRequest[] newArray(int size) {
            return new StartProcessByPbcRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
