/*
 * Packs the launch arguments of QuickSearchContainerFragment into a Bundle and reads them back
 * onto the fragment. Builder collects optional values, bundle() writes only those that were set,
 * under fixed string keys, and create() makes the fragment with that Bundle as its arguments.
 * Parser wraps a Bundle that may be null: each has-method checks for a key, each getter falls back
 * to null or a caller's default, and into() copies only the keys that are present onto the
 * fragment's fields. saveState and restoreState write and read no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class QuickSearchContainerFragmentBundler {
    public static final String TAG = "QuickSearchContainerFragmentBundler";

    /**
     * Returns the given state unchanged, or a new empty Bundle when state is null, so the result
     * is never null; nothing from target is stored in it.
     */
    public static Bundle saveState(QuickSearchContainerFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static QuickSearchContainerFragmentBundler.Builder build() {
        return new QuickSearchContainerFragmentBundler.Builder();
    }

    /**
     * bundle may be null; the Parser then reports every key as absent and returns null or the
     * caller's default from each getter.
     */
    public static QuickSearchContainerFragmentBundler.Parser parse(Bundle bundle) {
        return new QuickSearchContainerFragmentBundler.Parser(bundle);
    }

    public static void restoreState(QuickSearchContainerFragment target, Bundle savedState) {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMWorkSheetView() {
            return !this.isNull() && this.bundle.containsKey("m_work_sheet_view");
        }

        /**
         * getParcelable gives null both when the bundle is null and when the key is missing, so
         * call hasMWorkSheetView first to tell those cases apart.
         */
        public WorkSheetView mWorkSheetView() {
            return this.isNull() ? null : (WorkSheetView)this.bundle.getParcelable("m_work_sheet_view");
        }

        public boolean hasMWorkSheetId() {
            return !this.isNull() && this.bundle.containsKey("m_work_sheet_id");
        }

        public String mWorkSheetId() {
            return this.isNull() ? null : this.bundle.getString("m_work_sheet_id");
        }

        public boolean hasMAppId() {
            return !this.isNull() && this.bundle.containsKey("m_app_id");
        }

        public String mAppId() {
            return this.isNull() ? null : this.bundle.getString("m_app_id");
        }

        public boolean hasMProjectId() {
            return !this.isNull() && this.bundle.containsKey("m_project_id");
        }

        public String mProjectId() {
            return this.isNull() ? null : this.bundle.getString("m_project_id");
        }

        public boolean hasMPermissionType() {
            return !this.isNull() && this.bundle.containsKey("m_permission_type");
        }

        /**
         * defaultReturn comes back when the bundle is null or has no m_permission_type entry, for
         * example when the Builder's mPermissionType(int) was never called.
         */
        public int mPermissionType(int defaultReturn) {
            return this.isNull() ? defaultReturn : this.bundle.getInt("m_permission_type", defaultReturn);
        }

        public boolean hasUserLocalFilters() {
            return !this.isNull() && this.bundle.containsKey("user_local_filters");
        }

        public boolean userLocalFilters(boolean defaultReturn) {
            return this.isNull() ? defaultReturn : this.bundle.getBoolean("user_local_filters", defaultReturn);
        }

        /**
         * A field is overwritten only when its key is present, so a bundle holding just m_app_id
         * changes mAppId and leaves the other five fields as they were. The int and boolean reads
         * pass the target's current value as the default, so a missing or mistyped entry keeps
         * that value.
         */
        public void into(QuickSearchContainerFragment target) {
            if (this.hasMWorkSheetView()) {
                target.mWorkSheetView = this.mWorkSheetView();
            }

            if (this.hasMWorkSheetId()) {
                target.mWorkSheetId = this.mWorkSheetId();
            }

            if (this.hasMAppId()) {
                target.mAppId = this.mAppId();
            }

            if (this.hasMProjectId()) {
                target.mProjectId = this.mProjectId();
            }

            if (this.hasMPermissionType()) {
                target.mPermissionType = this.mPermissionType(target.mPermissionType);
            }

            if (this.hasUserLocalFilters()) {
                target.userLocalFilters = this.userLocalFilters(target.userLocalFilters);
            }

        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    /**
     * These values match the string literals written out in Parser and Builder, but neither class
     * reads these constants, so renaming a key means changing the literals as well.
     */
    public interface Keys {
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_APP_ID = "m_app_id";
        String M_PROJECT_ID = "m_project_id";
        String M_PERMISSION_TYPE = "m_permission_type";
        String USER_LOCAL_FILTERS = "user_local_filters";
    }

    /**
     * The fields are null until their setter is called; Integer and Boolean are used instead of
     * int and boolean so an unset value can be told apart from 0 or false.
     */
    public static class Builder {
        private WorkSheetView mWorkSheetView;
        private String mWorkSheetId;
        private String mAppId;
        private String mProjectId;
        private Integer mPermissionType;
        private Boolean userLocalFilters;

        private Builder() {
        }

        public QuickSearchContainerFragmentBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public QuickSearchContainerFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public QuickSearchContainerFragmentBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public QuickSearchContainerFragmentBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public QuickSearchContainerFragmentBundler.Builder mPermissionType(int mPermissionType) {
            this.mPermissionType = mPermissionType;
            return this;
        }

        public QuickSearchContainerFragmentBundler.Builder userLocalFilters(boolean userLocalFilters) {
            this.userLocalFilters = userLocalFilters;
            return this;
        }

        /**
         * A new Bundle is built on each call, and null fields are skipped. Example:
         * build().mAppId("a").mPermissionType(0).bundle() holds m_app_id="a" and
         * m_permission_type=0 and no other keys; without the mPermissionType call there is no
         * m_permission_type key, and Parser.into keeps the fragment's own value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (null != this.mWorkSheetView) {
                bundle.putParcelable("m_work_sheet_view", this.mWorkSheetView);
            }

            if (null != this.mWorkSheetId) {
                bundle.putString("m_work_sheet_id", this.mWorkSheetId);
            }

            if (null != this.mAppId) {
                bundle.putString("m_app_id", this.mAppId);
            }

            if (null != this.mProjectId) {
                bundle.putString("m_project_id", this.mProjectId);
            }

            if (null != this.mPermissionType) {
                bundle.putInt("m_permission_type", this.mPermissionType);
            }

            if (null != this.userLocalFilters) {
                bundle.putBoolean("user_local_filters", this.userLocalFilters);
            }

            return bundle;
        }

        /**
         * The Bundle comes from bundle(), so each created fragment gets its own arguments, built
         * from the Builder's values at the time of the call.
         */
        public QuickSearchContainerFragment create() {
            QuickSearchContainerFragment fragment = new QuickSearchContainerFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }
}
