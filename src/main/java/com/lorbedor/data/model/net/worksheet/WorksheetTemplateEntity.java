/*
 * Holds a worksheet template: id, name, source id, version and its list of controls. Gson accepts
 * each JSON key in lowerCamel or UpperCamel form through the alternate names, and Parcelable
 * carries the same five values in a fixed order. The getters and setters read and replace fields
 * directly, and setControls swaps the list reference rather than copying the list.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorksheetTemplateEntity implements Parcelable {

    /**
     * alternate lets Gson read either "templateId" or "TemplateId"; when serialising, Gson writes
     * only the primary name.
     */
    @SerializedName(value = "templateId", alternate = {"TemplateId"}) public String mTemplateId;
    @SerializedName(value = "templateName", alternate = {"TemplateName"}) public String mTemplateName;
    @SerializedName(value = "sourceId", alternate = {"SourceId"}) public String mSourceId;
    @SerializedName(value = "version", alternate = {"Version"}) public int mVersion;

    /**
     * Starts as an empty list, but the list constructor or setControls can set it to null if the
     * caller passes null.
     */
    @SerializedName(value = "controls", alternate = {"Controls"})
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();

    /**
     * Keeps the caller's list by reference, so later changes to that list show up in this entity.
     */
    public WorksheetTemplateEntity(ArrayList<WorksheetTemplateControl> list) {
        this.mControls = list;
    }

    public WorksheetTemplateEntity() {
        this.mControls = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTemplateId);
        dest.writeString(this.mTemplateName);
        dest.writeString(this.mSourceId);
        dest.writeInt(this.mVersion);
        // The controls list goes last; a null list comes back as null and an empty one as empty.
        dest.writeTypedList(this.mControls);
    }

    protected WorksheetTemplateEntity(Parcel in) {
        this.mTemplateId = in.readString();
        this.mTemplateName = in.readString();
        this.mSourceId = in.readString();
        this.mVersion = in.readInt();
        this.mControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
    }

    public static final Creator<WorksheetTemplateEntity> CREATOR = new Creator<WorksheetTemplateEntity>() {
        @Override
        public WorksheetTemplateEntity createFromParcel(Parcel source) {
            return new WorksheetTemplateEntity(source);
        }

        @Override
        public WorksheetTemplateEntity[] newArray(int size) {
            return new WorksheetTemplateEntity[size];
        }
    };

    /**
     * Returns the live list, not a copy, so a caller that edits it changes this entity.
     */
    public ArrayList<WorksheetTemplateControl> getControls() {
        return mControls;
    }

    public String getSourceId() {
        return mSourceId;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    public String getTemplateName() {
        return mTemplateName;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setControls(ArrayList<WorksheetTemplateControl> controls) {
        this.mControls = controls;
    }

    public void setSourceId(String sourceId) {
        this.mSourceId = sourceId;
    }

    public void setTemplateId(String templateId) {
        this.mTemplateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.mTemplateName = templateName;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }
}
