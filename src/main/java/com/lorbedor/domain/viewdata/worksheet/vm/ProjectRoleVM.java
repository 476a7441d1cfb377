/*
 * List-item view model around ProjectRole. It reports item type 2 and implements Parcelable, but
 * its own members write and read no fields, so the Parcel constructor and readFromParcel do
 * nothing.
 */
package com.lorbedor.domain.viewdata.worksheet.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ProjectRoleVM extends ViewModel<ProjectRole> implements IListItem, Parcelable {

    @Override
    public int getType() {
        // The same type code that ApiSearchResultVM returns.
        return 2;
    }

    public void readFromParcel(Parcel in) {
    }

    public ProjectRoleVM() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected ProjectRoleVM(Parcel in) {
    }

    /**
     * createFromParcel uses the empty Parcel constructor, so the source contributes no data.
     */
    public static final Parcelable.Creator<ProjectRoleVM> CREATOR = new Parcelable.Creator<ProjectRoleVM>() {
        @Override
        public ProjectRoleVM createFromParcel(Parcel source) {
            return new ProjectRoleVM(source);
        }

        @Override
        public ProjectRoleVM[] newArray(int size) {
            return new ProjectRoleVM[size];
        }
    };
}
