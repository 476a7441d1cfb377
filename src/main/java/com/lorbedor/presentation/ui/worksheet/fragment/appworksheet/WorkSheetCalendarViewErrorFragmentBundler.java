/*
 * Carries the calendar view error fragment's launch arguments in an Android Bundle. Builder
 * collects up to five optional values, and bundle() writes only the values that were set, under
 * the key strings listed in Keys. create() attaches that Bundle to a new
 * WorkSheetCalendarViewErrorFragment as its arguments. On the receiving side, parse() wraps a
 * Bundle in a Parser, whose into() copies each key that is present back onto the fragment's
 * package-visible fields. bundle() writes literals while Parser reads the Keys constants, so the
 * two sets of strings must stay identical.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarViewErrorFragmentBundler {

    public static final String TAG = "WorkSheetCalendarViewErrorFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        /**
         * A boxed Boolean, so null means "never set". isAdminOrOwner is then left out of the
         * Bundle rather than written as false.
         */
        private Boolean isAdminOrOwner;

        private String mProjectId;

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

        /**
         * Each null check skips its key. For example, a builder given mAppId("a") and
         * isAdminOrOwner(false) produces a Bundle with m_app_id and is_admin_or_owner only, so the
         * Parser reports no worksheet, view or project id.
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
            return bundle;
        }

        /**
         * The framework keeps arguments set here across fragment recreation, so the values reach
         * the fragment again after a restore.
         */
        public WorkSheetCalendarViewErrorFragment create() {
            WorkSheetCalendarViewErrorFragment fragment = new WorkSheetCalendarViewErrorFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * No fields are marked for saved state, so there is nothing to restore.
     */
    public static void restoreState(WorkSheetCalendarViewErrorFragment target, Bundle state) {
    }

    /**
     * Returns the given Bundle, or a new empty one when state is null. Callers never get null
     * back.
     */
    public static Bundle saveState(WorkSheetCalendarViewErrorFragment target, Bundle state) {
        Bundle newState = (state == null) ? new Bundle() : state;
        return newState;
    }

    /**
     * These names must match the literals in bundle(). A mismatch makes Parser silently miss that
     * value.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String IS_ADMIN_OR_OWNER = "is_admin_or_owner";
        String M_PROJECT_ID = "m_project_id";
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * Works on a possibly null Bundle: with null, every has* method returns false and every getter
     * returns null or its given default.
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
         * The default covers both a null Bundle and a missing key. It also covers a value that is
         * not a boolean, since Bundle.getBoolean returns the default in that case too.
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

        /**
         * Writes only the keys present in the Bundle, so an unset argument never overwrites the
         * field's declared value. For isAdminOrOwner, the field's current value is passed as the
         * fallback and stays if the stored value cannot be read as a boolean.
         */
        public void into(WorkSheetCalendarViewErrorFragment target) {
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
                target.isAdminOrOwner = isAdminOrOwner(target.isAdminOrOwner);
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }

        /**
         * Checked at the start of every accessor, so a Parser built from null arguments never
         * dereferences the Bundle.
         */
        public boolean isNull() {
            boolean isNull = bundle == null;
            return isNull;
        }
    }
}
