/*
 * Groups project templates under one template type: the type's id and name plus a ProjectTemplate
 * list, mapped from snake_case JSON keys. It is parcelled as two strings and then the typed list,
 * and read back in that order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.ProjectTemplate;

import java.util.ArrayList;

public class AppFolderTemplateOutData implements Parcelable {
    @SerializedName("template_type_id") public String mTemplateTypeId;
    @SerializedName("template_type_name") public String mTemplateTypeName;
    @SerializedName("templates") public ArrayList<ProjectTemplate> mTemplates;

    public AppFolderTemplateOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTemplateTypeId);
        dest.writeString(this.mTemplateTypeName);
        // ProjectTemplate elements are written without class names, so reading relies on
        // ProjectTemplate.CREATOR. A null list is written as -1 and restored as null.
        dest.writeTypedList(this.mTemplates);
    }

    protected AppFolderTemplateOutData(Parcel in) {
        this.mTemplateTypeId = in.readString();
        this.mTemplateTypeName = in.readString();
        this.mTemplates = in.createTypedArrayList(ProjectTemplate.CREATOR);
    }

    public static final Creator<AppFolderTemplateOutData> CREATOR = new Creator<AppFolderTemplateOutData>() {
        @Override
        public AppFolderTemplateOutData createFromParcel(Parcel source) {
            return new AppFolderTemplateOutData(source);
        }

        @Override
        public AppFolderTemplateOutData[] newArray(int size) {
            return new AppFolderTemplateOutData[size];
        }
    };
}
