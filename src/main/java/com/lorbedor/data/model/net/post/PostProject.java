/*
 * Describes a project with its status code, id, company name and list of PostGroup entries, filled
 * by Gson and passed on as a Parcelable. The group list is written and read through PostGroup's
 * own Parcelable code.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PostProject implements Parcelable {

    @SerializedName("project_status")
    public int projectStatus;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("groups")
    public List<PostGroup> groups;

    /**
     * Five integer codes from 0 to 4, grouped as constants; SOURCE retention means the annotation
     * type leaves nothing in the compiled class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{
        int TRIAL  = 0;
        int WAIT_OPEN = 1;
        int USING = 2;
        int WAIT_CHARGE = 3;
        int CANCEL = 4;
    }

    public PostProject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.projectStatus);
        dest.writeString(this.projectId);
        dest.writeString(this.companyName);
        // A null groups list is written as a -1 count and comes back as null from
        // createTypedArrayList, not as an empty list.
        dest.writeTypedList(this.groups);
    }

    protected PostProject(Parcel in) {
        this.projectStatus = in.readInt();
        this.projectId = in.readString();
        this.companyName = in.readString();
        this.groups = in.createTypedArrayList(PostGroup.CREATOR);
    }

    public static final Parcelable.Creator<PostProject> CREATOR = new Parcelable.Creator<PostProject>() {
        @Override
        public PostProject createFromParcel(Parcel source) {
            return new PostProject(source);
        }

        @Override
        public PostProject[] newArray(int size) {
            return new PostProject[size];
        }
    };
}
