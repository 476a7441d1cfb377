/*
 * Parcelable event wrapping a ProjectBoardVM, which is written and read back as a nested
 * Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;

public class EventModifyStage implements Parcelable {
    /**
     * Creates an empty event; mProjectBoardVM stays null until it is assigned.
     */
    public EventModifyStage() {
    }

    public EventModifyStage(ProjectBoardVM projectBoardVM) {
        mProjectBoardVM = projectBoardVM;
    }

    public ProjectBoardVM mProjectBoardVM;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested write records the object's class, so a null view model is written as null and
        // read back as null.
        dest.writeParcelable(this.mProjectBoardVM, flags);
    }

    protected EventModifyStage(Parcel in) {
        // ProjectBoardVM's class loader lets the nested object be resolved when reading.
        this.mProjectBoardVM = in.readParcelable(ProjectBoardVM.class.getClassLoader());
    }

    public static final Creator<EventModifyStage> CREATOR = new Creator<EventModifyStage>() {
        @Override
        public EventModifyStage createFromParcel(Parcel source) {
            return new EventModifyStage(source);
        }

        @Override
        public EventModifyStage[] newArray(int size) {
            return new EventModifyStage[size];
        }
    };
}
