/*
 * Packs a worksheet template control and three string ids into a Bundle that becomes the arguments
 * of a new SelectWorkSheetOptionFragment, and reads them back from such a Bundle into the
 * fragment's fields. Builder collects values through chained setters. bundle() writes only the
 * non-null ones under the Keys names, and create() attaches that bundle with setArguments. Parser
 * wraps a Bundle that may be null: each has method checks whether its key is present, and each
 * getter returns null when the Bundle is null. into() copies only the keys that are present, so
 * any field missing from the Bundle keeps its current value in the fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetOptionFragmentBundler {
    @SuppressWarnings("UnusedDeclaration")
    public static final String TAG = "SelectWorkSheetOptionFragmentBundler";

    /**
     * Builder and the has checks use these key strings, while the Parser getters read the same
     * text as literals, so renaming a key means changing both places.
     */
    public interface Keys {
        String M_CONTROL = "m_control";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_PROJECT_ID = "m_project_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder   {
        private WorksheetTemplateControl mControl;

        private String mAppId;

        private String mWorkSheetId;

        private String mProjectId;

        private Builder() {
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Null fields are skipped rather than stored, so a Parser reading this bundle reports
         * false from the matching has method, and into() leaves that fragment field untouched.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        /**
         * Each call builds a fresh Bundle from the values set so far, so the same builder can
         * produce several fragments with equal arguments.
         */
        public SelectWorkSheetOptionFragment create() {
            SelectWorkSheetOptionFragment selectWorkSheetOptionFragment = new SelectWorkSheetOptionFragment();
            selectWorkSheetOptionFragment.setArguments(bundle());
            return selectWorkSheetOptionFragment;
        }
    }

    public static class Parser {
        private Bundle mBundle;

        /**
         * The Bundle may be null; every method then answers false or null instead of throwing.
         */
        private Parser(Bundle bundle) {
            mBundle = bundle;
        }

        public boolean hasMControl() {
            return !isNull() && mBundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            // Returns null both when the Bundle is null and when the key is absent; the cast
            // relies on Builder having stored a WorksheetTemplateControl under this key.
            return isNull() ? null : (WorksheetTemplateControl) mBundle.getParcelable("m_control");
        }

        public boolean hasMAppId() {
            return !isNull() && mBundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : mBundle.getString("m_app_id");
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && mBundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : mBundle.getString("m_work_sheet_id");
        }

        public boolean hasMProjectId() {
            return !isNull() && mBundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : mBundle.getString("m_project_id");
        }

        public void into(SelectWorkSheetOptionFragment selectWorkSheetOptionFragment) {
            if (hasMControl()) {
                selectWorkSheetOptionFragment.mControl = mControl();
            }
            if (hasMAppId()) {
                selectWorkSheetOptionFragment.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                selectWorkSheetOptionFragment.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                selectWorkSheetOptionFragment.mProjectId = mProjectId();
            }
        }

        public boolean isNull() {
            return mBundle == null;
        }

    }

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null; no fragment field is
     * written into it, so nothing survives recreation through this path.
     */
    public static Bundle saveState(SelectWorkSheetOptionFragment selectWorkSheetOptionFragment, Bundle bundle) {
        if (bundle != null) {
            return bundle;
        }
        return new Bundle();
    }

    public static void restoreState(SelectWorkSheetOptionFragment selectWorkSheetOptionFragment, Bundle bundle) {
    }

}
