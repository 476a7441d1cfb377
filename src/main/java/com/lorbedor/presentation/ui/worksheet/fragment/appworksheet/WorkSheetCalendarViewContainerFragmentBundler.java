/*
 * Carries the calendar view container fragment's launch arguments in an Android Bundle. Builder
 * collects up to seven optional values. bundle() writes only the values that were set, under the
 * key strings listed in Keys, and create() attaches that Bundle to a new fragment as its
 * arguments. On the receiving side, parse() wraps a Bundle in a Parser, and its into() copies each
 * key that is present back onto the fragment's fields. bundle() writes string literals while
 * Parser reads the Keys constants, so the two sets of strings must stay identical.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarViewContainerFragmentBundler {

    public static final String TAG = "WorkSheetCalendarViewContainerFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        /**
         * The boxed Boolean, like mGetType's Integer below, lets null mean "never set". An unset
         * value leaves the key out of the Bundle instead of writing false or 0.
         */
        private Boolean isAdminOrOwner;

        private String mProjectId;

        private Integer mGetType;

        private String mChartId;

        private Builder() {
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

        public Builder isAdminOrOwner(boolean IsAdminOrOwner) {
            this.isAdminOrOwner = IsAdminOrOwner;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mGetType(int getType) {
            this.mGetType = getType;
            return this;
        }

        public Builder mChartId(String mChartId) {
            this.mChartId = mChartId;
            return this;
        }

        /**
         * Each null check skips its key entirely, so the matching has* method in Parser returns
         * false and into() leaves that fragment field alone. For example, a builder given only
         * mAppId("a") produces a Bundle holding just m_app_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString("m_app_id", mAppId);
            }
            if (mAppWorkSheet != null) {
                bundle.putParcelable("m_app_work_sheet", mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable("m_work_sheet_view", mWorkSheetView);
            }
            if (isAdminOrOwner != null) {
                bundle.putBoolean("is_admin_or_owner", isAdminOrOwner);
            }
            if (mProjectId != null) {
                bundle.putString("m_project_id", mProjectId);
            }
            if (mGetType != null) {
                bundle.putInt("m_get_type", mGetType);
            }
            if (mChartId != null) {
                bundle.putString("m_chart_id", mChartId);
            }
            return bundle;
        }

        /**
         * The framework keeps a fragment's arguments when it recreates the fragment, so these
         * values reach it again after a restore.
         */
        public WorkSheetCalendarViewContainerFragment create() {
            WorkSheetCalendarViewContainerFragment fragment = new WorkSheetCalendarViewContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * No fields are marked for saved state, so restoring does nothing.
     */
    public static void restoreState(WorkSheetCalendarViewContainerFragment target, Bundle state) {
    }

    /**
     * Returns the given Bundle unchanged, or a new empty one when state is null, so the caller
     * always gets a non-null Bundle.
     */
    public static Bundle saveState(WorkSheetCalendarViewContainerFragment target, Bundle state) {
        Bundle newState = (state == null) ? new Bundle() : state;
        return newState;
    }

    /**
     * These names must match the literals in bundle(). If one changes without the other, Parser
     * stops finding that value.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String IS_ADMIN_OR_OWNER = "is_admin_or_owner";
        String M_PROJECT_ID = "m_project_id";
        String M_GET_TYPE = "m_get_type";
        String M_CHART_ID = "m_chart_id";
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * Tolerates a null Bundle: every has* method then returns false, and every getter returns null
     * or the default it was given.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            String mAppId = bundle.getString(Keys.M_APP_ID);
            return mAppId;
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            if (isNull()) return null;
            AppWorkSheet mAppWorkSheet = bundle.getParcelable(Keys.M_APP_WORK_SHEET);
            return mAppWorkSheet;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            WorkSheetView mWorkSheetView = bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
            return mWorkSheetView;
        }

        public boolean hasIsAdminOrOwner() {
            return !isNull() && bundle.containsKey(Keys.IS_ADMIN_OR_OWNER);
        }

        /**
         * The default covers both a null Bundle and a missing key. into() passes the fragment's
         * current value here, so an absent key keeps that value.
         */
        public boolean isAdminOrOwner(boolean defaultReturn) {
            if (isNull()) return defaultReturn;
            boolean IsAdminOrOwner = bundle.getBoolean(Keys.IS_ADMIN_OR_OWNER, defaultReturn);
            return IsAdminOrOwner;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            String mProjectId = bundle.getString(Keys.M_PROJECT_ID);
            return mProjectId;
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        public int mGetType(int defaultReturn) {
            if (isNull()) return defaultReturn;
            int mGetType = bundle.getInt(Keys.M_GET_TYPE, defaultReturn);
            return mGetType;
        }

        public boolean hasMChartId() {
            return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
        }

        public String mChartId() {
            if (isNull()) return null;
            String mChartId = bundle.getString(Keys.M_CHART_ID);
            return mChartId;
        }

        /**
         * Writes only the keys present in the Bundle, so any field the caller never set keeps the
         * value the fragment declared. With a null Bundle nothing is written.
         */
        public void into(WorkSheetCalendarViewContainerFragment target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasIsAdminOrOwner()) {
                // The key is known to exist at this point. The fallback only applies if the stored
                // value is not a boolean, in which case Bundle.getBoolean returns the default and
                // the field keeps its current value.
                target.isAdminOrOwner = isAdminOrOwner(target.isAdminOrOwner);
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMGetType()) {
                // Same pattern as isAdminOrOwner: the current mGetType is the fallback if the
                // stored value is not an int.
                target.mGetType = mGetType(target.mGetType);
            }
            if (hasMChartId()) {
                target.mChartId = mChartId();
            }
        }

        public boolean isNull() {
            boolean isNull = bundle == null;
            return isNull;
        }
    }
}
