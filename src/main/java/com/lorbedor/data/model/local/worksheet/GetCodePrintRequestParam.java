/*
 * Carries an id and a project id as public fields, set through the two-argument constructor and
 * passed between components as a Parcelable that writes id, then projectId.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCodePrintRequestParam implements Parcelable {
    public String id;
    public String projectId;

    /**
     * There is no no-argument constructor, so new instances come only from this constructor or
     * from the Parcel one that CREATOR uses.
     */
    public GetCodePrintRequestParam(String id, String projectId) {
        this.id = id;
        this.projectId = projectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.projectId);
    }

    /**
     * Overwrites both public fields of an existing instance, reading in the same id, projectId
     * order.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.projectId = source.readString();
    }

    protected GetCodePrintRequestParam(Parcel in) {
        this.id = in.readString();
        this.projectId = in.readString();
    }

    public static final Creator<GetCodePrintRequestParam> CREATOR = new Creator<GetCodePrintRequestParam>() {
        @Override
        public GetCodePrintRequestParam createFromParcel(Parcel source) {
            return new GetCodePrintRequestParam(source);
        }

        @Override
        public GetCodePrintRequestParam[] newArray(int size) {
            return new GetCodePrintRequestParam[size];
        }
    };
}
