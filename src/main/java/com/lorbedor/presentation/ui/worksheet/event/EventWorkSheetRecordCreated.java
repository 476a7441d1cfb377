/*
 * Carries the result of creating or updating a worksheet record between screens, and can be
 * flattened into an Android Parcel. The constructors form a ladder of overloads. Each longer form
 * sets the same leading fields plus a few more, so any field that a shorter form skips keeps its
 * Java default. writeToParcel, the Parcel constructor and readFromParcel must all use the same
 * field order, because a Parcel holds values by position only. A receiver calls check to decide
 * whether the event was meant for it, by comparing the stored class and id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

import java.util.ArrayList;

public class EventWorkSheetRecordCreated implements Parcelable {

    /**
     * Set only by the longest constructor; every other constructor leaves it null.
     */
    public String mUpdateSunRowCrlIds;
    public int mUpdateSunPosition;
    public boolean mIsCreateOrUpdateSunRow;
    public boolean mCreateNext;
    public int mAutoCount;
    public boolean mIsAutoSubmit;
    public Class mClass;
    public String mId;
    public String mBtnId;
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public boolean mIsAddSun;
    /**
     * Starts as an empty list, so the one-argument and seven-argument constructors never leave it
     * null. The longer constructors replace it with the caller's list by reference, so later
     * changes to that list show up here.
     */
    public ArrayList<WorkSheetControlUploadBean> mUploadControlBeans = new ArrayList<>();
    /**
     * No constructor sets this, so it stays false unless it is assigned directly or restored from
     * a Parcel.
     */
    public boolean mIsFromDraft;

    /**
     * Matches when the stored class equals cls and the ids are equal by TextUtils.equals, which
     * counts two nulls as equal. For example, a stored id "a" checked against "a" with the same
     * class gives true, and against "b" gives false.
     */
    public boolean check(Class cls, String id) {
        return mClass.equals(cls) && TextUtils.equals(mId, id);
    }

    /**
     * Sets only the history entity, so mClass and mId stay null.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity historyEntity) {
        mWorkSheetRecordHistoryEntity = historyEntity;
    }

    /**
     * Leaves mIsAddSun false, the upload list empty, and the row update fields at false, 0 and
     * null.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity historyEntity, Class cls, String id, String btnId, boolean isAutoSubmit, int autoCount, boolean createNext) {
        mWorkSheetRecordHistoryEntity = historyEntity;
        mClass = cls;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mCreateNext = createNext;
    }

    /**
     * Adds the mIsAddSun flag and the upload list on top of the seven-argument form.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity historyEntity, Class cls, String id, String btnId, boolean isAutoSubmit, int autoCount, boolean isAddSun, ArrayList<WorkSheetControlUploadBean> uploadControlBeans, boolean createNext) {
        mWorkSheetRecordHistoryEntity = historyEntity;
        mClass = cls;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mIsAddSun = isAddSun;
        mUploadControlBeans = uploadControlBeans;
        mCreateNext = createNext;
    }

    /**
     * Adds the row create-or-update flag and position, while mUpdateSunRowCrlIds stays null.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity historyEntity, Class cls, String id, String btnId, boolean isAutoSubmit, int autoCount, boolean isAddSun,
                                       ArrayList<WorkSheetControlUploadBean> uploadControlBeans, boolean createNext, boolean isCreateOrUpdateSunRow, int updateSunPosition) {
        mWorkSheetRecordHistoryEntity = historyEntity;
        mClass = cls;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mIsAddSun = isAddSun;
        mUploadControlBeans = uploadControlBeans;
        mCreateNext = createNext;
        mIsCreateOrUpdateSunRow = isCreateOrUpdateSunRow;
        mUpdateSunPosition = updateSunPosition;
    }

    /**
     * Sets every field except mIsFromDraft.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity historyEntity, Class cls, String id, String btnId, boolean isAutoSubmit, int autoCount, boolean isAddSun,
                                       ArrayList<WorkSheetControlUploadBean> uploadControlBeans, boolean createNext, boolean isCreateOrUpdateSunRow, int updateSunPosition, String updateSunRowCrlIds) {
        mWorkSheetRecordHistoryEntity = historyEntity;
        mClass = cls;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mIsAddSun = isAddSun;
        mUploadControlBeans = uploadControlBeans;
        mCreateNext = createNext;
        mIsCreateOrUpdateSunRow = isCreateOrUpdateSunRow;
        mUpdateSunPosition = updateSunPosition;
        mUpdateSunRowCrlIds = updateSunRowCrlIds;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUpdateSunRowCrlIds);
        dest.writeInt(this.mUpdateSunPosition);
        dest.writeByte(this.mIsCreateOrUpdateSunRow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCreateNext ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mAutoCount);
        dest.writeByte(this.mIsAutoSubmit ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeString(this.mBtnId);
        dest.writeByte(this.mIsAddSun ? (byte) 1 : (byte) 0);
        // writeTypedList records a length and then each bean, and a null list is recorded so that
        // createTypedArrayList gives null back rather than an empty list.
        dest.writeTypedList(this.mUploadControlBeans);
        dest.writeByte(this.mIsFromDraft ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a Parcel, using the same reads in the same order as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.mUpdateSunRowCrlIds = source.readString();
        this.mUpdateSunPosition = source.readInt();
        // Any non-zero byte reads as true, which matches the 1 or 0 that was written.
        this.mIsCreateOrUpdateSunRow = source.readByte() != 0;
        this.mCreateNext = source.readByte() != 0;
        this.mAutoCount = source.readInt();
        this.mIsAutoSubmit = source.readByte() != 0;
        // The entity's own class loader is passed so the Parcel can find its CREATOR when
        // rebuilding it.
        this.mWorkSheetRecordHistoryEntity = source.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
        this.mBtnId = source.readString();
        this.mIsAddSun = source.readByte() != 0;
        this.mUploadControlBeans = source.createTypedArrayList(WorkSheetControlUploadBean.CREATOR);
        this.mIsFromDraft = source.readByte() != 0;
    }

    /**
     * Called through CREATOR, and reads the fields in exactly the order writeToParcel wrote them.
     */
    protected EventWorkSheetRecordCreated(Parcel in) {
        this.mUploadControlBeans = new ArrayList<>();
        this.mUpdateSunRowCrlIds = in.readString();
        this.mUpdateSunPosition = in.readInt();
        this.mIsCreateOrUpdateSunRow = in.readByte() != 0;
        this.mCreateNext = in.readByte() != 0;
        this.mAutoCount = in.readInt();
        this.mIsAutoSubmit = in.readByte() != 0;
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mBtnId = in.readString();
        this.mIsAddSun = in.readByte() != 0;
        this.mUploadControlBeans = in.createTypedArrayList(WorkSheetControlUploadBean.CREATOR);
        this.mIsFromDraft = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<EventWorkSheetRecordCreated> CREATOR = new Creator<EventWorkSheetRecordCreated>() {
        @Override
        public EventWorkSheetRecordCreated createFromParcel(Parcel source) {
            return new EventWorkSheetRecordCreated(source);
        }

        @Override
        public EventWorkSheetRecordCreated[] newArray(int size) {
            return new EventWorkSheetRecordCreated[size];
        }
    };
}
