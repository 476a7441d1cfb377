/*
 * Moves the arguments of SelectFilterDepartmentDialogFragment into and out of a Bundle. Builder
 * collects the values, writes only the ones that were set under the Keys names, and create
 * attaches that bundle as the new fragment's arguments. Parser reads a bundle back, and its into
 * method copies each present value onto the fragment's fields. The Keys names are the shared
 * contract that keeps the writing and reading sides in step. saveState and restoreState move no
 * fields: the first only guarantees a non-null bundle, and the second does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFilterDepartmentDialogFragmentBundler {
    public static final String TAG = "SelectFilterDepartmentDialogFragmentBundler";

    @SuppressWarnings("unchecked")
    public static Bundle saveState(SelectFilterDepartmentDialogFragment fragment, Bundle bundle) {
        // A null bundle is replaced with a new one, so callers always get a non-null Bundle back,
        // though no entries are added here.
        if (bundle == null)
            bundle = new Bundle();
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public static void restoreState(SelectFilterDepartmentDialogFragment fragment, Bundle bundle) {
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Both Builder and Parser use these strings, so changing a value means bundles written under
     * the old name are no longer read.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String M_CLASS = "m_class";
        String M_ROW_ID = "m_row_id";
        String IS_MULITIPLE_SELECT = "is_mulitiple_select";
        String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";
        String M_SHOW_BACK = "m_show_back";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every getter checks this, directly or through its has method. A Parser built on a null
         * bundle therefore answers false, null or the caller's default for the booleans, instead
         * of throwing.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        @Nullable
        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMClass() {
            return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
        }

        @Nullable
        public Class mClass() {
            // Unlike the String getters, this checks for the key itself, so a missing entry
            // returns null before any cast is attempted.
            if (hasMClass() == false) {
                return null;
            }
            // The stored Serializable is handed to Utils.silentCast together with the expected
            // type name java.lang.Class.
            return Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SelectFilterDepartmentDialogFragmentBundler");
        }

        public boolean hasMRowId() {
            return !isNull() && this.bundle.containsKey(Keys.M_ROW_ID);
        }

        @Nullable
        public String mRowId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasIsMulitipleSelect() {
            return !isNull() && this.bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
        }

        /**
         * Bundle.getBoolean returns defaultValue when the key is absent, so the caller's default
         * covers both a null bundle and a missing entry.
         */
        public boolean isMulitipleSelect(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultValue);
        }

        public boolean hasMSelectedDepartMents() {
            return !isNull() && this.bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
        }

        @Nullable
        public ArrayList<SelectDepartment> mSelectedDepartMents() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
        }

        public boolean hasMShowBack() {
            return !isNull() && this.bundle.containsKey(Keys.M_SHOW_BACK);
        }

        public boolean mShowBack(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_SHOW_BACK, defaultValue);
        }

        /**
         * Only keys present in the bundle overwrite fragment fields; absent keys leave the
         * fragment's own values in place. For example, a bundle built with just mRowId("r1") sets
         * fragment.mRowId to r1 and touches nothing else. The boolean getters get the field's
         * current value as their default.
         */
        public void into(SelectFilterDepartmentDialogFragment fragment) {
            if (hasMProjectId()) {
                fragment.mProjectId = mProjectId();
            }
            if (hasMClass()) {
                fragment.mClass = mClass();
            }
            if (hasMRowId()) {
                fragment.mRowId = mRowId();
            }
            if (hasIsMulitipleSelect()) {
                fragment.isMulitipleSelect = isMulitipleSelect(fragment.isMulitipleSelect);
            }
            if (hasMSelectedDepartMents()) {
                fragment.mSelectedDepartMents = mSelectedDepartMents();
            }
            if (hasMShowBack()) {
                fragment.mShowBack = mShowBack(fragment.mShowBack);
            }
        }
    }

    public static class Builder {
        private String mProjectId;

        private Class mClass;

        private String mRowId;

        /**
         * Boxed so that null means never set. bundle() then skips the key, and into keeps the
         * fragment's default instead of forcing false.
         */
        private Boolean isMulitipleSelect;

        private ArrayList<SelectDepartment> mSelectedDepartMents;

        private Boolean mShowBack;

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

        public Builder isMulitipleSelect(boolean isMulitipleSelect) {
            this.isMulitipleSelect = isMulitipleSelect;
            return this;
        }

        public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
            this.mSelectedDepartMents = mSelectedDepartMents;
            return this;
        }

        public Builder mShowBack(boolean mShowBack) {
            this.mShowBack = Boolean.valueOf(mShowBack);
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and puts only non-null values, which is what lets
         * Parser.into tell set values from unset ones.
         */
        public Bundle bundle() {
            Bundle bundle_ = new Bundle();
            if (this.mProjectId != null) {
                bundle_.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (this.mClass != null) {
                bundle_.putSerializable(Keys.M_CLASS, mClass);
            }
            if (this.mRowId != null) {
                bundle_.putString(Keys.M_ROW_ID, mRowId);
            }
            if (this.isMulitipleSelect != null) {
                bundle_.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
            }
            if (this.mSelectedDepartMents != null) {
                bundle_.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
            }
            if (this.mShowBack != null) {
                bundle_.putBoolean(Keys.M_SHOW_BACK, mShowBack.booleanValue());
            }
            return bundle_;
        }

        /**
         * Each call makes a new fragment with its own newly built arguments bundle.
         */
        public SelectFilterDepartmentDialogFragment create() {
            SelectFilterDepartmentDialogFragment fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
