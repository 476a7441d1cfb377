/*
 * Carries a project id and a list of account ids, named projectId and accountIds in JSON, and
 * moves them through an Android Parcel. writeToParcel, the Parcel constructor and readFromParcel
 * share one field order: the project id string first, then the string list.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetProjectRolesByAccountRequestBody implements Parcelable {
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("accountIds")
    public ArrayList<String> accountIds;

    /**
     * Refills an existing instance from a parcel and must stay in step with writeToParcel; a list
     * written as null comes back as null, not as an empty list.
     */
    public void readFromParcel(Parcel source) {
        this.projectId = source.readString();
        this.accountIds = source.createStringArrayList();
    }

    public GetProjectRolesByAccountRequestBody() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeStringList(this.accountIds);
    }

    protected GetProjectRolesByAccountRequestBody(Parcel in) {
        this.projectId = in.readString();
        this.accountIds = in.createStringArrayList();
    }

    public static final Creator<GetProjectRolesByAccountRequestBody> CREATOR = new Creator<GetProjectRolesByAccountRequestBody>() {
        @Override
        public GetProjectRolesByAccountRequestBody createFromParcel(Parcel source) {
            return new GetProjectRolesByAccountRequestBody(source);
        }

        @Override
        public GetProjectRolesByAccountRequestBody[] newArray(int size) {
            return new GetProjectRolesByAccountRequestBody[size];
        }
    };
}
