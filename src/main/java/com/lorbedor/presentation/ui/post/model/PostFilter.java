/*
 * Holds a post list's filter choices: a type, an inner filter type, a selected group and a date
 * range, plus an mMaxId. The value -1 or null means a choice is unset. checkSame compares only the
 * choices, checkIsDefault tells whether all of them are unset, and getSelectCount counts how many
 * of the three categories (type, dates, filter type) are active. The filter is Parcelable, so it
 * can be passed between components with its fields written and read in one order.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.util.Calendar;

public class PostFilter implements Parcelable {

    public Calendar mStartDate;
    public Calendar mEndDate;
    /**
     * -1 means no filter type was chosen. checkIsDefault and getSelectCount both test against it.
     */
    public int mFilterType = -1;
    public int mType = -1;

    public PostGroupVM mSelectedGroupVM;
    /**
     * The constructors never set this. checkSame and checkIsDefault ignore it, and copy drops it,
     * so only the Parcel carries it.
     */
    public long mMaxId;

    public PostFilter() {
    }

    public PostFilter(int type, int innerType, PostGroupVM selectedGroupVM, Calendar startDate, Calendar endDate) {
        mType = type;
        mFilterType = innerType;
        mSelectedGroupVM = selectedGroupVM;
        mEndDate = endDate;
        mStartDate = startDate;
    }

    /**
     * Equal means the same type, filter type, group and both dates. Calendar.equals compares the
     * time value together with calendar settings such as the time zone.
     */
    public boolean checkSame(PostFilter postFilter) {
        return postFilter != null &&
                mType == postFilter.mType
                && mFilterType == postFilter.mFilterType
                && checkSelectedGroup(postFilter.mSelectedGroupVM)
                && checkDate(mStartDate, postFilter.mStartDate)
                && checkDate(mEndDate, postFilter.mEndDate);
    }

    /**
     * A null group matches only another null. Otherwise equality rests on PostGroupVM.equals.
     */
    private boolean checkSelectedGroup(PostGroupVM postGroupVM) {
        if (mSelectedGroupVM == null) {
            return postGroupVM == null;
        } else {
            return mSelectedGroupVM.equals(postGroupVM);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and a null is never equal to a set date.
     */
    private boolean checkDate(Calendar calendar1, Calendar calendar2) {
        if (calendar1 == null) {
            return calendar2 == null;
        } else {
            return calendar1.equals(calendar2);
        }
    }

    /**
     * The copy shares the same Calendar and group objects and does not clone them, and its mMaxId
     * is 0.
     */
    public PostFilter copy() {
        return new PostFilter(mType, mFilterType, mSelectedGroupVM, mStartDate, mEndDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Calendar is written as a Serializable. This order must match the Parcel
        // constructor.
        dest.writeSerializable(this.mStartDate);
        dest.writeSerializable(this.mEndDate);
        dest.writeInt(this.mFilterType);
        dest.writeInt(this.mType);
        dest.writeParcelable(this.mSelectedGroupVM, flags);
        dest.writeLong(this.mMaxId);
    }

    protected PostFilter(Parcel in) {
        this.mStartDate = (Calendar) in.readSerializable();
        this.mEndDate = (Calendar) in.readSerializable();
        this.mFilterType = in.readInt();
        this.mType = in.readInt();
        this.mSelectedGroupVM = in.readParcelable(PostGroupVM.class.getClassLoader());
        this.mMaxId = in.readLong();
    }

    public static final Parcelable.Creator<PostFilter> CREATOR = new Parcelable.Creator<PostFilter>() {
        @Override
        public PostFilter createFromParcel(Parcel source) {
            return new PostFilter(source);
        }

        @Override
        public PostFilter[] newArray(int size) {
            return new PostFilter[size];
        }
    };

    public boolean checkIsDefault() {
        return mType == -1
                && mStartDate == null
                && mEndDate == null
                && mFilterType == -1
                && mSelectedGroupVM == null;
    }

    /**
     * Example: type 3, a start date only, and filter type 5 with no group give 2. Selecting a
     * group raises the count to 3.
     */
    public int getSelectCount() {
        int count = 0;
        if (mType != -1) {
            count++;
        }
        if (mStartDate != null || mEndDate != null) {
            count++;
        }
        // filter type 5 only counts once a group has been selected
        if (mFilterType != -1 && (mFilterType != 5 || mSelectedGroupVM != null)) {
            count++;
        }
        return count;
    }
}
