/*
 * Writes and reads the launch extras of WorkSheetStageViewRecordFullScreenActivity: string ids,
 * Parcelable worksheet models, a list of control permissions, an int type and three flags. Builder
 * holds each value as a nullable object, so only values that were actually set reach the Bundle
 * under the names in Keys. start then launches the activity with optional options and transition
 * animations. On the receiving side, parse wraps the extras in a Parser, and into copies each key
 * that is present onto the activity's fields and leaves the others alone.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetStageViewRecordFullScreenActivityBundler {

    public static final String TAG = "WorkSheetStageViewRecordFullScreenActivityBundler";

    public static class Builder {
        private String                           mAppId;
        private AppWorkSheet                     mAppWorkSheet;
        private WorkSheetView                    mWorkSheetView;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        /**
         * These fields are boxed so that null can mean "never set", apart from 0 or false. The
         * setters take primitives, so after one call the value is always written; for example,
         * mIsExpire(false) stores false explicitly.
         */
        private Integer                          mGetType;
        private Boolean                          mHasOneMoreView;
        private WorksheetTemplateControl         mViewGroupControl;
        private Boolean                          mIsAppLock;
        private Boolean                          mIsExpire;
        private String                           mChartId;

        /**
         * Built up by addFlag with OR, e.g. 0x1 then 0x4 gives 0x5, and applied with setFlags in
         * intent, which replaces the Intent's own flags.
         */
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation was chosen; start overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {

        }

        /**
         * Builds a new Bundle from the current fields on every call; each null field leaves its
         * key out completely, and the Parser then treats that key as absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (null != mAppId) {
                bundle.putString(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_APP_ID, mAppId);
            }
            if (null != mAppWorkSheet) {
                // Worksheet models go in through putParcelable, so AppWorkSheet, WorkSheetView and
                // WorksheetTemplateControl must be Parcelable.
                bundle.putParcelable(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (null != mWorkSheetView) {
                bundle.putParcelable(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (null != mControlPermissions) {
                // Stored as a parcelable array list, which needs an ArrayList whose elements are
                // Parcelable.
                bundle.putParcelableArrayList(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (null != mGetType) {
                // The value is unboxed here; the null check above keeps an unset Integer or
                // Boolean from throwing.
                bundle.putInt(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_GET_TYPE, mGetType);
            }
            if (null != mHasOneMoreView) {
                bundle.putBoolean(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
            }
            if (null != mViewGroupControl) {
                bundle.putParcelable(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_VIEW_GROUP_CONTROL, mViewGroupControl);
            }
            if (null != mIsAppLock) {
                bundle.putBoolean(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_IS_APP_LOCK, mIsAppLock);
            }
            if (null != mIsExpire) {
                bundle.putBoolean(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_IS_EXPIRE, mIsExpire);
            }
            if (null != mChartId) {
                bundle.putString(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_CHART_ID, mChartId);
            }
            return bundle;
        }

        /**
         * Each call builds a new Intent with a new bundle.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetStageViewRecordFullScreenActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // options is passed only when it is set; otherwise the plain overload is used.
                context.startActivity(intent(context), options);
            }
            // The override needs an Activity, so any other Context ignores the animations. If only
            // one animation is set, the other is passed as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        /**
         * The int is boxed, so after this call bundle always includes M_GET_TYPE. The boolean
         * setters below work the same way.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mHasOneMoreView(boolean mHasOneMoreView) {
            this.mHasOneMoreView = mHasOneMoreView;
            return this;
        }

        public Builder mViewGroupControl(WorksheetTemplateControl mViewGroupControl) {
            this.mViewGroupControl = mViewGroupControl;
            return this;
        }

        public Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return this;
        }

        public Builder mIsExpire(boolean mIsExpire) {
            this.mIsExpire = mIsExpire;
            return this;
        }

        public Builder mChartId(String mChartId) {
            this.mChartId = mChartId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    /**
     * Builder.bundle and Parser share these names. Renaming one means extras written under the old
     * name are no longer found.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_GET_TYPE = "m_get_type";
        String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
        String M_VIEW_GROUP_CONTROL = "m_view_group_control";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_IS_EXPIRE = "m_is_expire";
        String M_CHART_ID = "m_chart_id";
    }

    /**
     * None of the extras is saved: this returns the incoming bundle unchanged, or a new empty one
     * when state is null.
     */
    public static Bundle saveState(WorkSheetStageViewRecordFullScreenActivity injectionTarget,
                                   Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Restores nothing; the fields keep whatever into or the activity itself assigned.
     */
    public static void restoreState(WorkSheetStageViewRecordFullScreenActivity injectionTarget,
                                    Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent still gives a Parser, whose has checks all return false and whose getters
     * return null or the given default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Returns false on a null bundle instead of throwing. containsKey would also be true for a
         * key stored with null, though Builder never stores null.
         */
        public boolean hasMAppId() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getString(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            if (isNull()) {
                return null;
            }

            // getParcelable returns null when the key is missing.
            return this.bundle.getParcelable(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getParcelable(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMControlPermissions() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            if (isNull()) {
                return null;
            }

            // Returns null when the key is missing, just like the single-object getters.
            return this.bundle.getParcelableArrayList(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMGetType() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_GET_TYPE);
        }

        /**
         * The caller's default is returned when the bundle is null or the key is missing;
         * Bundle.getInt also returns it when the key holds a value that is not an int.
         */
        public int mGetType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return this.bundle.getInt(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasMHasOneMoreView() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_HAS_ONE_MORE_VIEW);
        }

        /**
         * Same default rule as mGetType; the same holds for mIsAppLock and mIsExpire below.
         */
        public boolean mHasOneMoreView(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return this.bundle.getBoolean(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_HAS_ONE_MORE_VIEW, defaultValue);
        }

        public boolean hasMViewGroupControl() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_VIEW_GROUP_CONTROL);
        }

        public WorksheetTemplateControl mViewGroupControl() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getParcelable(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_VIEW_GROUP_CONTROL);
        }

        public boolean hasMIsAppLock() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_IS_APP_LOCK);
        }

        public boolean mIsAppLock(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return this.bundle.getBoolean(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_IS_APP_LOCK, defaultValue);
        }

        public boolean hasMIsExpire() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_IS_EXPIRE);
        }

        public boolean mIsExpire(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return this.bundle.getBoolean(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_IS_EXPIRE, defaultValue);
        }

        public boolean hasMChartId() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_CHART_ID);
        }

        public String mChartId() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getString(WorkSheetStageViewRecordFullScreenActivityBundler.Keys.M_CHART_ID);
        }

        /**
         * Each field is assigned only when its key is present. For the primitive fields, the
         * target's current value is also passed as the default. For example, a target whose
         * mGetType is 0 ends with 3 when launched with mGetType(3), and keeps 0 when launched
         * without it.
         */
        public void into(WorkSheetStageViewRecordFullScreenActivity target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMControlPermissions()) {
                target.mControlPermissions = mControlPermissions();
            }
            if (hasMGetType()) {
                target.mGetType = mGetType(target.mGetType);
            }
            if (hasMHasOneMoreView()) {
                target.mHasOneMoreView = mHasOneMoreView(target.mHasOneMoreView);
            }
            if (hasMViewGroupControl()) {
                target.mViewGroupControl = mViewGroupControl();
            }
            if (hasMIsAppLock()) {
                target.mIsAppLock = mIsAppLock(target.mIsAppLock);
            }
            if (hasMIsExpire()) {
                target.mIsExpire = mIsExpire(target.mIsExpire);
            }
            if (hasMChartId()) {
                target.mChartId = mChartId();
            }
        }

        /**
         * Every has check and getter tests this first, so a Parser built from a null bundle or
         * intent never throws.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
