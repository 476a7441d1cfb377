/*
 * Groups project templates under one template type with a name, icon and id, as Gson reads them
 * from JSON. The object travels through a Parcel as three strings followed by a typed list.
 * ProjectTemplate's own parcel code writes and reads each list element through its CREATOR.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectTemplateTypeData implements Parcelable {
    @SerializedName("template_type_name")
    public String templateTypeName;
    @SerializedName("template_type_icon")
    public String templateTypeIcon;
    @SerializedName("template_type_id")
    public String templateTypeId;
    @SerializedName("templates")
    public List<ProjectTemplate> templates;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.templateTypeName);
        dest.writeString(this.templateTypeIcon);
        dest.writeString(this.templateTypeId);
        // writeTypedList stores the element count and then each element; a null list is written as
        // a marker, and createTypedArrayList then returns null rather than an empty list.
        dest.writeTypedList(this.templates);
    }

    public ProjectTemplateTypeData() {
    }

    protected ProjectTemplateTypeData(Parcel in) {
        this.templateTypeName = in.readString();
        this.templateTypeIcon = in.readString();
        this.templateTypeId = in.readString();
        this.templates = in.createTypedArrayList(ProjectTemplate.CREATOR);
    }

    public static final Parcelable.Creator<ProjectTemplateTypeData> CREATOR = new Parcelable.Creator<ProjectTemplateTypeData>() {
        @Override
        public ProjectTemplateTypeData createFromParcel(Parcel source) {
            return new ProjectTemplateTypeData(source);
        }

        @Override
        public ProjectTemplateTypeData[] newArray(int size) {
            return new ProjectTemplateTypeData[size];
        }
    };
}
