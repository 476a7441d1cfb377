/*
 * Holds project, worksheet and control ids, keywords, a page index and size, and three id lists,
 * all as public fields. Callers either fill the fields one by one after the empty constructor or
 * pass all nine to the full constructor, which keeps the given list references without copying
 * them. Parcelling writes the four strings, then the two ints, then the three lists, and
 * readFromParcel and the Parcel constructor read them back in exactly that order.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetUserByAppWorkSheetParam implements Parcelable {
    public String project_id;
    public String worksheet_id;
    public String worksheet_control_id;
    public String keywords;
    public int pageindex;
    public int pagesize;

    public List<String> appointed_accountids;
    public List<String> appointed_departmentids;
    public List<String> appointed_organizeids;

    /**
     * Leaves every field at its default (null for strings and lists, 0 for the page values) for
     * callers that set the public fields directly.
     */
    public GetUserByAppWorkSheetParam() {

    }

    /**
     * The parameters follow the same order as the parcel layout: four strings, two ints, then
     * three lists.
     */
    public GetUserByAppWorkSheetParam(String project_id, String worksheet_id, String worksheet_control_id, String keywords, int pageindex, int pagesize, List<String> appointed_accountids, List<String> appointed_departmentids, List<String> appointed_organizeids) {
        this.project_id = project_id;
        this.worksheet_id = worksheet_id;
        this.worksheet_control_id = worksheet_control_id;
        this.keywords = keywords;
        this.pageindex = pageindex;
        this.pagesize = pagesize;
        this.appointed_accountids = appointed_accountids;
        this.appointed_departmentids = appointed_departmentids;
        this.appointed_organizeids = appointed_organizeids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.project_id);
        dest.writeString(this.worksheet_id);
        dest.writeString(this.worksheet_control_id);
        dest.writeString(this.keywords);
        // The two ints come right after the four strings, so for example a reader that skipped
        // keywords would take pageindex from the wrong bytes and shift every field after it.
        dest.writeInt(this.pageindex);
        dest.writeInt(this.pagesize);
        // Each list is written as a length followed by its strings, and a null list is written as
        // -1 and read back as null, so each of the three lists may be absent on its own.
        dest.writeStringList(this.appointed_accountids);
        dest.writeStringList(this.appointed_departmentids);
        dest.writeStringList(this.appointed_organizeids);
    }

    /**
     * Overwrites all nine fields of an existing instance in the write order.
     */
    public void readFromParcel(Parcel source) {
        this.project_id = source.readString();
        this.worksheet_id = source.readString();
        this.worksheet_control_id = source.readString();
        this.keywords = source.readString();
        this.pageindex = source.readInt();
        this.pagesize = source.readInt();
        this.appointed_accountids = source.createStringArrayList();
        this.appointed_departmentids = source.createStringArrayList();
        this.appointed_organizeids = source.createStringArrayList();
    }

    protected GetUserByAppWorkSheetParam(Parcel in) {
        this.project_id = in.readString();
        this.worksheet_id = in.readString();
        this.worksheet_control_id = in.readString();
        this.keywords = in.readString();
        this.pageindex = in.readInt();
        this.pagesize = in.readInt();
        this.appointed_accountids = in.createStringArrayList();
        this.appointed_departmentids = in.createStringArrayList();
        this.appointed_organizeids = in.createStringArrayList();
    }

    public static final Parcelable.Creator<GetUserByAppWorkSheetParam> CREATOR = new Parcelable.Creator<GetUserByAppWorkSheetParam>() {
        @Override
        public GetUserByAppWorkSheetParam createFromParcel(Parcel source) {
            return new GetUserByAppWorkSheetParam(source);
        }

        @Override
        public GetUserByAppWorkSheetParam[] newArray(int size) {
            return new GetUserByAppWorkSheetParam[size];
        }
    };
}
