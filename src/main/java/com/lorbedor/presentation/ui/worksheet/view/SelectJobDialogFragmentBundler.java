/*
 * Converts the job dialog's four arguments to and from an Android Bundle under fixed string keys.
 * Builder collects the values, bundle() writes only the non-null ones, and create() makes the
 * fragment with that bundle as its arguments. Parser wraps a bundle, and into() copies back only
 * the values whose keys are present. The Class value goes through Serializable and a silent cast,
 * while the other values use typed Bundle accessors. saveState and restoreState leave the
 * fragment's fields untouched.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.local.CompanyJob;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectJobDialogFragmentBundler {
    public static final String TAG = "SelectJobDialogFragmentBundler";

    public static void restoreState(SelectJobDialogFragment fragment, Bundle savedInstanceState) {
    }

    /**
     * Returns the bundle it is given, or a new empty one when it is given null.
     */
    public static Bundle saveState(SelectJobDialogFragment fragment, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * The same keys serve Builder and Parser, so a value is only read back if both use the same
     * constant.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String M_CLASS = "m_class";
        String M_ROW_ID = "m_row_id";
        String M_SELECT_JOBS = "m_select_jobs";
    }

    /**
     * With a null bundle every has check returns false and every getter returns null, so into
     * changes nothing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(SelectJobDialogFragment fragment) {
            if (hasMProjectId()) {
                fragment.mProjectId = mProjectId();
            }
            if (hasMClass()) {
                fragment.mClass = mClass();
            }
            if (hasMRowId()) {
                fragment.mRowId = mRowId();
            }
            if (hasMSelectJobs()) {
                fragment.mSelectJobs = mSelectJobs();
            }
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            if (hasMClass()) {
                // The value is read as a Serializable and converted by the library's silentCast
                // helper, which is given the field name and TAG.
                return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            } else {
                return null;
            }
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ROW_ID);
        }

        /**
         * isNull is checked first so that containsKey is never called on a null bundle.
         */
        public boolean hasMSelectJobs() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_JOBS);
        }

        public ArrayList<CompanyJob> mSelectJobs() {
            if (isNull()) return null;
            // The list is read with getParcelableArrayList, matching how bundle() stores it.
            return bundle.getParcelableArrayList(Keys.M_SELECT_JOBS);
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * All fields start null, and bundle() writes only the ones that were set.
     */
    public static class Builder {
        private String mProjectId;
        private Class mClass;
        private String mRowId;
        private ArrayList<CompanyJob> mSelectJobs;

        private Builder() {
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mSelectJobs(ArrayList<CompanyJob> mSelectJobs) {
            this.mSelectJobs = mSelectJobs;
            return this;
        }

        /**
         * Skipping null fields lets the Parser's has checks tell which arguments were never given.
         */
        public Bundle bundle() {
            Bundle bundle_ = new Bundle();
            if (mProjectId != null) {
                bundle_.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mClass != null) {
                // A Class is Serializable, and the Parser reads it back the same way.
                bundle_.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mRowId != null) {
                bundle_.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mSelectJobs != null) {
                bundle_.putParcelableArrayList(Keys.M_SELECT_JOBS, mSelectJobs);
            }
            return bundle_;
        }

        /**
         * The arguments are attached before the fragment is returned, so Bundler.inject can find
         * them in onViewCreated.
         */
        public SelectJobDialogFragment create() {
            SelectJobDialogFragment fragment = new SelectJobDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
