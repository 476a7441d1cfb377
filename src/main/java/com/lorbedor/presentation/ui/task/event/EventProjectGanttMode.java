/*
 * Parcelable event carrying Gantt chart display settings: two int settings, a weekend flag and a
 * Company. The fields sit at the end of the class. writeToParcel and the Parcel constructor handle
 * them in one fixed order, so a change to one must be matched in the other.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Company;

//改变甘特图显示模式
public class EventProjectGanttMode implements Parcelable {

    /**
     * All fields keep their defaults (0, 0, false and null) until they are assigned.
     */
    public EventProjectGanttMode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is showMode, showGrade, the weekend flag as one byte, and then the Company as
        // a nested Parcelable.
        dest.writeInt(this.showMode);
        dest.writeInt(this.showGrade);
        dest.writeByte(this.isShowWeekend ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mCompany, flags);
    }

    protected EventProjectGanttMode(Parcel in) {
        this.showMode = in.readInt();
        this.showGrade = in.readInt();
        this.isShowWeekend = in.readByte() != 0;
        // Company's class loader resolves the nested object; a null company is written and read
        // back as null.
        this.mCompany = in.readParcelable(Company.class.getClassLoader());
    }

    public static final Creator<EventProjectGanttMode> CREATOR = new Creator<EventProjectGanttMode>() {
        @Override
        public EventProjectGanttMode createFromParcel(Parcel source) {
            return new EventProjectGanttMode(source);
        }

        @Override
        public EventProjectGanttMode[] newArray(int size) {
            return new EventProjectGanttMode[size];
        }
    };

    public int showMode;
    public int showGrade;
    public boolean isShowWeekend;
    public Company mCompany;
}
