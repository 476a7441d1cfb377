/*
 * Wraps a ProjectBoard as a view model that can be passed through an Android Parcel. The Parcel
 * round trip carries no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so CREATOR returns a new instance with no data set by this class.
 */
package com.lorbedor.domain.viewdata.task.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ProjectBoardVM extends ViewModel<ProjectBoard> implements Parcelable {

    public ProjectBoardVM (){}

    protected ProjectBoardVM(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ProjectBoardVM> CREATOR = new Creator<ProjectBoardVM>() {
        @Override
        public ProjectBoardVM createFromParcel(Parcel in) {
            return new ProjectBoardVM(in);
        }

        @Override
        public ProjectBoardVM[] newArray(int size) {
            return new ProjectBoardVM[size];
        }
    };
}
