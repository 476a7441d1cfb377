/*
 * Holds a project id, keywords, a page index and size, two id lists and a range type id as public
 * fields with no JSON annotations, so Gson would use the field names exactly as spelled, mixed
 * casing included. The class passes between components as a Parcelable, and the writer and both
 * readers share one fixed field order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetCompanyByAppWorkSheetParam implements Parcelable {
    public String ProjectId;
    public String keywords;
    public int Pageindex;
    public int PageSize;
    public List<String> AppointedDepartmentIds;
    public List<String> AppointedUserIds;
    public int RangeTypeId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings come first, then the page index and size as ints, then the two id lists and the range type. The
        // readers below follow this exact sequence.
        dest.writeString(this.ProjectId);
        dest.writeString(this.keywords);
        dest.writeInt(this.Pageindex);
        dest.writeInt(this.PageSize);
        // writeStringList writes -1 for a null list, so an unset id list comes back from
        // createStringArrayList as null, not as an empty list.
        dest.writeStringList(this.AppointedDepartmentIds);
        dest.writeStringList(this.AppointedUserIds);
        dest.writeInt(this.RangeTypeId);
    }

    /**
     * Applies the same read sequence as the Parcel constructor to an existing instance,
     * overwriting every public field.
     */
    public void readFromParcel(Parcel source) {
        this.ProjectId = source.readString();
        this.keywords = source.readString();
        this.Pageindex = source.readInt();
        this.PageSize = source.readInt();
        this.AppointedDepartmentIds = source.createStringArrayList();
        this.AppointedUserIds = source.createStringArrayList();
        this.RangeTypeId = source.readInt();
    }

    /**
     * Leaves the ints at 0 and the strings and lists at null until the caller assigns the public
     * fields.
     */
    public GetCompanyByAppWorkSheetParam() {
    }

    protected GetCompanyByAppWorkSheetParam(Parcel in) {
        this.ProjectId = in.readString();
        this.keywords = in.readString();
        this.Pageindex = in.readInt();
        this.PageSize = in.readInt();
        this.AppointedDepartmentIds = in.createStringArrayList();
        this.AppointedUserIds = in.createStringArrayList();
        this.RangeTypeId = in.readInt();
    }

    public static final Parcelable.Creator<GetCompanyByAppWorkSheetParam> CREATOR = new Parcelable.Creator<GetCompanyByAppWorkSheetParam>() {
        @Override
        public GetCompanyByAppWorkSheetParam createFromParcel(Parcel source) {
            return new GetCompanyByAppWorkSheetParam(source);
        }

        @Override
        public GetCompanyByAppWorkSheetParam[] newArray(int size) {
            return new GetCompanyByAppWorkSheetParam[size];
        }
    };
}
