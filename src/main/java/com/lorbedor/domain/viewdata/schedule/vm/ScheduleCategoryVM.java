/*
 * View model for a schedule category, wrapping a ScheduleCategory and a selection flag. Two
 * factories build the preset categories: work (id "1", colour 99) and task (id "2", colour 5).
 * Each factory wraps the new data through VMUtil.toVM. Equality is decided by the wrapped data, so
 * a view model can be compared directly with a raw ScheduleCategory. The wrapped data and the
 * selection flag travel through a Parcel.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.lorbedor.domain.viewdata.util.VMUtil;

public class ScheduleCategoryVM extends ViewModel<ScheduleCategory> implements Parcelable {


    public static final String SCHEDULE_WORK_CATE_ID = "1";
    public static final String SCHEDULE_TASK_CATE_ID = "2";
    public static final int SCHEDULE_WORK_COLOR_TYPE = 99;
    public static final int SCHEDULE_TASK_COLOR_TYPE = 5;


    public static ScheduleCategoryVM createTaskCategory() {
        ScheduleCategory category = new ScheduleCategory();
        category.categoryId = SCHEDULE_TASK_CATE_ID;
        category.color = SCHEDULE_TASK_COLOR_TYPE;
        return VMUtil.toVM(category, ScheduleCategoryVM.class);
    }

    public static ScheduleCategoryVM createWorkCategory() {
        ScheduleCategory category = new ScheduleCategory();
        category.categoryId = SCHEDULE_WORK_CATE_ID;
        category.color = SCHEDULE_WORK_COLOR_TYPE;
        return VMUtil.toVM(category, ScheduleCategoryVM.class);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ScheduleCategoryVM) {
            // Two view models are equal when their wrapped categories are equal, whatever their
            // selection state.
            return getData().equals(((ScheduleCategoryVM) obj).getData());
        }
        if (obj instanceof ScheduleCategory) {
            return getData().equals(obj);
        }
        return false;
    }

    public ScheduleCategoryVM() {
    }

    /**
     * Reads mT before mIsSelected, matching the order writeToParcel uses.
     */
    protected ScheduleCategoryVM(Parcel in) {
        mT = in.readParcelable(ScheduleCategory.class.getClassLoader());
        mIsSelected = in.readByte() != 0;
    }

    public static final Creator<ScheduleCategoryVM> CREATOR = new Creator<ScheduleCategoryVM>() {
        @Override
        public ScheduleCategoryVM createFromParcel(Parcel in) {
            return new ScheduleCategoryVM(in);
        }

        @Override
        public ScheduleCategoryVM[] newArray(int size) {
            return new ScheduleCategoryVM[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mT, flags);
        dest.writeByte((byte) (mIsSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new ScheduleCategory from color, categoryName and categoryId, so the copy shares no
     * data object with this one. The selection flag is not carried over.
     */
    public ScheduleCategoryVM cloneNewOne() {
        ScheduleCategory category = new ScheduleCategory();
        category.color = getData().color;
        category.categoryName = getData().categoryName;
        category.categoryId = getData().categoryId;
        return VMUtil.toVM(category, ScheduleCategoryVM.class);
    }
}
