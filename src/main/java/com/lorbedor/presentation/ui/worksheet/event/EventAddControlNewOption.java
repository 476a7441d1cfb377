/*
 * Pairs a worksheet template control with a task project option so the pair can travel through a
 * Parcel as one event. writeToParcel, readFromParcel and the Parcel constructor must agree on
 * order: the control first, then the option.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventAddControlNewOption implements Parcelable {
    public WorksheetTemplateControl mControl;
    public TaskProjectOption mTaskProjectOption;

    public EventAddControlNewOption(TaskProjectOption taskProjectOption, WorksheetTemplateControl control) {
        mTaskProjectOption = taskProjectOption;
        mControl = control;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its data, so the reading side
        // passes each type's class loader to resolve it. Either field may be null and is read back
        // as null.
        dest.writeParcelable(this.mControl, flags);
        dest.writeParcelable(this.mTaskProjectOption, flags);
    }

    /**
     * Refills the fields of an existing instance in the same order the Parcel constructor reads
     * them. The Creator does not call it; it builds new instances through the protected
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.mControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mTaskProjectOption = source.readParcelable(TaskProjectOption.class.getClassLoader());
    }

    protected EventAddControlNewOption(Parcel in) {
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mTaskProjectOption = in.readParcelable(TaskProjectOption.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventAddControlNewOption> CREATOR = new Parcelable.Creator<EventAddControlNewOption>() {
        @Override
        public EventAddControlNewOption createFromParcel(Parcel source) {
            return new EventAddControlNewOption(source);
        }

        @Override
        public EventAddControlNewOption[] newArray(int size) {
            return new EventAddControlNewOption[size];
        }
    };
}
