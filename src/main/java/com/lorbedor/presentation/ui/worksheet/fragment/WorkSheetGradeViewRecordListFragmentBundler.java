/*
 * Moves the nine launch arguments of WorkSheetGradeViewRecordListFragment through an Android
 * Bundle: an app id, an AppWorkSheet, a WorkSheetView, a list of WorkSheetControlPermission, an
 * int get type and four booleans. Builder holds each value in a nullable field, bundle writes only
 * the values that were set under the names in Keys, and create attaches that bundle as a new
 * fragment's arguments. Parser reads a bundle back. Its into copies each key that is present onto
 * the fragment's package-private fields and leaves the other fields as they were. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetGradeViewRecordListFragmentBundler {

    public static final String TAG = "WorkSheetGradeViewRecordListFragmentBundler";

    public static WorkSheetGradeViewRecordListFragmentBundler.Builder build() {
        return new WorkSheetGradeViewRecordListFragmentBundler.Builder();
    }

    public static WorkSheetGradeViewRecordListFragmentBundler.Parser parse(Bundle bundle) {
        return new WorkSheetGradeViewRecordListFragmentBundler.Parser(bundle);
    }

    /**
     * Stores nothing. Its only effect is to replace a null state with an empty Bundle, so callers
     * always get a non-null Bundle back.
     */
    public static Bundle saveState(WorkSheetGradeViewRecordListFragment instance, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Empty, so none of the nine values comes back from saved state here. They reach the fragment
     * through its arguments and Parser.into instead.
     */
    public static void restoreState(WorkSheetGradeViewRecordListFragment instance, Bundle state) {
    }

    /**
     * Builder.bundle and every Parser method share these key strings. Changing one makes bundles
     * written under the old name read as absent.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_GET_TYPE = "m_get_type";
        String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_IS_EXPIRE = "m_is_expire";
        String IS_ADMIN_OR_OWNER = "is_admin_or_owner";
    }

    public static class Builder {

        /**
         * Every field is a reference type, including the boxed Integer and Booleans. That way null
         * can mean "not set" and keeps the key out of the bundle.
         */
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private Integer mGetType;
        private Boolean mHasOneMoreView;
        private Boolean mIsAppLock;
        private Boolean mIsExpire;
        private Boolean isAdminOrOwner;

        private Builder() {
        }

        public WorkSheetGradeViewRecordListFragmentBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return (WorkSheetGradeViewRecordListFragmentBundler.Builder) this;
        }

        public WorkSheetGradeViewRecordListFragmentBundler.Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return (WorkSheetGradeViewRecordListFragmentBundler.Builder) this;
        }

        public WorkSheetGradeViewRecordListFragmentBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return (WorkSheetGradeViewRecordListFragmentBundler.Builder) this;
        }

        public WorkSheetGradeViewRecordListFragmentBundler.Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return (WorkSheetGradeViewRecordListFragmentBundler.Builder) this;
        }

        /**
         * The primitive int is boxed on assignment, so after this call the field is non-null and
         * m_get_type will be written. The boolean setters below work the same way.
         */
        public WorkSheetGradeViewRecordListFragmentBundler.Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return (WorkSheetGradeViewRecordListFragmentBundler.Builder) this;
        }

        public WorkSheetGradeViewRecordListFragmentBundler.Builder mHasOneMoreView(boolean mHasOneMoreView) {
            this.mHasOneMoreView = mHasOneMoreView;
            return (WorkSheetGradeViewRecordListFragmentBundler.Builder) this;
        }

        public WorkSheetGradeViewRecordListFragmentBundler.Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return (WorkSheetGradeViewRecordListFragmentBundler.Builder) this;
        }

        public WorkSheetGradeViewRecordListFragmentBundler.Builder mIsExpire(boolean mIsExpire) {
            this.mIsExpire = mIsExpire;
            return (WorkSheetGradeViewRecordListFragmentBundler.Builder) this;
        }

        public WorkSheetGradeViewRecordListFragmentBundler.Builder isAdminOrOwner(boolean isAdminOrOwner) {
            this.isAdminOrOwner = isAdminOrOwner;
            return (WorkSheetGradeViewRecordListFragmentBundler.Builder) this;
        }

        /**
         * Example: build().mAppId("a").mGetType(2).bundle() gives a Bundle holding only m_app_id
         * and m_get_type. The other seven keys are absent, not stored as null or false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                // putParcelable needs AppWorkSheet to be Parcelable. Its contents are flattened
                // whenever the Bundle is parcelled, for example when fragment state is saved.
                bundle.putParcelable(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mControlPermissions != null) {
                // The list is written the same way, with each WorkSheetControlPermission as a
                // Parcelable element.
                bundle.putParcelableArrayList(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (mGetType != null) {
                bundle.putInt(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_GET_TYPE, mGetType);
            }
            if (mHasOneMoreView != null) {
                bundle.putBoolean(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
            }
            if (mIsAppLock != null) {
                bundle.putBoolean(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_IS_APP_LOCK, mIsAppLock);
            }
            if (mIsExpire != null) {
                bundle.putBoolean(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_IS_EXPIRE, mIsExpire);
            }
            if (isAdminOrOwner != null) {
                bundle.putBoolean(WorkSheetGradeViewRecordListFragmentBundler.Keys.IS_ADMIN_OR_OWNER, isAdminOrOwner);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment with a freshly built Bundle, so one Builder can create
         * several fragments with the same values.
         */
        public com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment create() {
            WorkSheetGradeViewRecordListFragment fragment = new WorkSheetGradeViewRecordListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {

        /**
         * May be null. Every accessor checks isNull before touching the bundle, so parsing a null
         * bundle reports each key as absent instead of throwing.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && this.bundle.containsKey(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_APP_ID);
        }

        /**
         * Returns null both for a null bundle and for a missing key. Use hasMAppId to tell the two
         * apart from a stored value.
         */
        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && this.bundle.containsKey(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getParcelable(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && this.bundle.containsKey(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getParcelable(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMControlPermissions() {
            return !isNull() && this.bundle.containsKey(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getParcelableArrayList(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMGetType() {
            return !isNull() && this.bundle.containsKey(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_GET_TYPE);
        }

        /**
         * Primitive getters take a default instead of returning null. With no bundle or no
         * m_get_type key, the caller's default comes back, and Bundle.getInt also returns it when
         * the key holds a value that is not an int.
         */
        public int mGetType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getInt(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasMHasOneMoreView() {
            return !isNull() && this.bundle.containsKey(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_HAS_ONE_MORE_VIEW);
        }

        /**
         * Same pattern as mGetType. The default covers a null bundle, a missing key and a value
         * that is not a boolean.
         */
        public boolean mHasOneMoreView(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_HAS_ONE_MORE_VIEW, defaultValue);
        }

        public boolean hasMIsAppLock() {
            return !isNull() && this.bundle.containsKey(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_IS_APP_LOCK);
        }

        public boolean mIsAppLock(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_IS_APP_LOCK, defaultValue);
        }

        public boolean hasMIsExpire() {
            return !isNull() && this.bundle.containsKey(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_IS_EXPIRE);
        }

        public boolean mIsExpire(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(WorkSheetGradeViewRecordListFragmentBundler.Keys.M_IS_EXPIRE, defaultValue);
        }

        public boolean hasIsAdminOrOwner() {
            return !isNull() && this.bundle.containsKey(WorkSheetGradeViewRecordListFragmentBundler.Keys.IS_ADMIN_OR_OWNER);
        }

        public boolean isAdminOrOwner(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(WorkSheetGradeViewRecordListFragmentBundler.Keys.IS_ADMIN_OR_OWNER, defaultValue);
        }

        /**
         * Copies only the keys that are present. Example: if instance.mGetType is 1 and the bundle
         * holds m_get_type = 4, the field becomes 4. If the key is missing, hasMGetType is false
         * and the field stays 1.
         */
        public void into(WorkSheetGradeViewRecordListFragment instance) {
            if (hasMAppId()) {
                instance.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                instance.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                instance.mWorkSheetView = mWorkSheetView();
            }
            if (hasMControlPermissions()) {
                instance.mControlPermissions = mControlPermissions();
            }
            if (hasMGetType()) {
                // Passing the field's current value as the default means the field is left
                // unchanged if the stored value cannot be read as an int.
                instance.mGetType = mGetType(instance.mGetType);
            }
            if (hasMHasOneMoreView()) {
                instance.mHasOneMoreView = mHasOneMoreView(instance.mHasOneMoreView);
            }
            if (hasMIsAppLock()) {
                instance.mIsAppLock = mIsAppLock(instance.mIsAppLock);
            }
            if (hasMIsExpire()) {
                instance.mIsExpire = mIsExpire(instance.mIsExpire);
            }
            if (hasIsAdminOrOwner()) {
                // Bundle.getBoolean gives back the default for a value of another type, so
                // isAdminOrOwner keeps its prior value in that case.
                instance.isAdminOrOwner = isAdminOrOwner(instance.isAdminOrOwner);
            }
        }
    }
}
