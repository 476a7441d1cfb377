/*
 * Describes one app entity within a task template: template and config ids, display name, display
 * number, icon, icon color and entity id. Gson maps it from JSON, and it moves between components
 * as a Parcelable. The parcel holds seven strings and one int in declaration order, and the parcel
 * constructor reads them back in the same order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppEntityData implements Parcelable {
    @SerializedName(value = "taskTemplateId") public String taskTemplateId;
    @SerializedName(value = "taskTemplateName") public String taskTemplateName;
    @SerializedName(value = "appConfigId") public String appConfigId;
    @SerializedName(value = "displayName") public String displayName;
    @SerializedName(value = "displayNo") public int displayNo;

    /**
     * The JSON key "iconUrl" fills the field named icon. Renaming the field keeps the mapping, but
     * changing the key breaks it.
     */
    @SerializedName(value = "iconUrl") public String icon;
    @SerializedName(value = "iconColor") public String iconColor;
    @SerializedName(value = "appEntityId") public String appEntityId;

    public AppEntityData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskTemplateId);
        dest.writeString(this.taskTemplateName);
        dest.writeString(this.appConfigId);
        dest.writeString(this.displayName);
        // displayNo is the only int among the written values, so moving it shifts every later
        // read.
        dest.writeInt(this.displayNo);
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.appEntityId);
    }

    protected AppEntityData(Parcel in) {
        this.taskTemplateId = in.readString();
        this.taskTemplateName = in.readString();
        this.appConfigId = in.readString();
        this.displayName = in.readString();
        this.displayNo = in.readInt();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.appEntityId = in.readString();
    }

    public static final Creator<AppEntityData> CREATOR = new Creator<AppEntityData>() {
        @Override
        public AppEntityData createFromParcel(Parcel source) {
            return new AppEntityData(source);
        }

        @Override
        public AppEntityData[] newArray(int size) {
            return new AppEntityData[size];
        }
    };
}
