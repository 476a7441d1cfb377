/*
 * Describes one project template that Gson parses from JSON keys such as "template_id" and
 * "color", plus a local isAdd flag that JSON does not set. Instances are built empty, from five
 * constructor arguments, or from a Parcel through CREATOR. CREATOR reads the strings back in the
 * order writeToParcel wrote them.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProjectTemplate implements Parcelable {
    @SerializedName("template_id")
    public String templateId;
    @SerializedName("template_name")
    public String templateName;

    @SerializedName("title")
    public String title;

    @SerializedName("icon")
    public String icon;
    @SerializedName("color")
    public String color;

    public boolean isAdd;

    public ProjectTemplate() {
    }

    /**
     * color is not a parameter, so it stays null until assigned.
     */
    public ProjectTemplate(String templateId, String templateName, String title,
            String icon, boolean isAdd) {
        this.templateId = templateId;
        this.templateName = templateName;
        this.title = title;
        this.icon = icon;
        this.isAdd = isAdd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is templateId, templateName, title, color, icon; the Parcel constructor reads the
        // same sequence, so reordering either side alone would shift every value into the wrong
        // field.
        dest.writeString(this.templateId);
        dest.writeString(this.templateName);
        dest.writeString(this.title);
        dest.writeString(this.color);
        dest.writeString(this.icon);
    }

    protected ProjectTemplate(Parcel in) {
        this.templateId = in.readString();
        this.templateName = in.readString();
        this.title = in.readString();
        this.color = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<ProjectTemplate> CREATOR = new Parcelable.Creator<ProjectTemplate>() {
        @Override
        public ProjectTemplate createFromParcel(Parcel source) {
            return new ProjectTemplate(source);
        }

        @Override
        public ProjectTemplate[] newArray(int size) {
            return new ProjectTemplate[size];
        }
    };
}
