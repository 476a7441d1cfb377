/*
 * Converts the department dialog's six arguments to and from an Android Bundle under fixed string
 * keys. Builder collects the values, bundle() writes only the non-null ones, and create() makes
 * the fragment with that bundle as its arguments. Parser wraps a bundle, and into() copies back
 * each value whose key is present, so field initializers in the fragment remain for absent keys.
 * Strings, the flag and the department list use typed Bundle accessors, while the Class and
 * Boolean values go through Serializable. saveState and restoreState leave the fragment's fields
 * untouched.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectDepartmentDialogFragmentBundler {
    public static final String TAG = "SelectDepartmentDialogFragmentBundler";

    public static void restoreState(SelectDepartmentDialogFragment fragment, Bundle savedInstanceState) {
    }

    /**
     * Returns the bundle it is given unchanged, or a new empty one when it is given null.
     */
    public static Bundle saveState(SelectDepartmentDialogFragment fragment, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Builder and Parser both use these keys, so a value is only read back if both sides use the
     * same constant.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String M_CLASS = "m_class";
        String M_ROW_ID = "m_row_id";
        String IS_MULITIPLE_SELECT = "is_mulitiple_select";
        String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";
        String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";
    }

    /**
     * With a null bundle every has check returns false, so into leaves the fragment unchanged.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(SelectDepartmentDialogFragment fragment) {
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
                // The current field value is passed as the default, so getBoolean falls back to it
                // if the stored value is missing.
                fragment.isMulitipleSelect = isMulitipleSelect(fragment.isMulitipleSelect);
            }
            if (hasMSelectedDepartMents()) {
                fragment.mSelectedDepartMents = mSelectedDepartMents();
            }
            if (hasMCanCancelSelected()) {
                fragment.mCanCancelSelected = mCanCancelSelected();
            }
        }

        public boolean hasMProjectId() {
            // Checking isNull first keeps containsKey from being called on a null bundle.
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

        public boolean hasIsMulitipleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
        }

        /**
         * The parameter is returned when the bundle is null and is also the getBoolean default.
         * For example, passing false for an empty bundle yields false.
         */
        public boolean isMulitipleSelect(boolean isMulitipleSelect) {
            if (isNull()) return isMulitipleSelect;
            return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
        }

        public boolean hasMSelectedDepartMents() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
        }

        public ArrayList<SelectDepartment> mSelectedDepartMents() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
        }

        public boolean hasMCanCancelSelected() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
        }

        /**
         * Returns null when the key is absent; into only calls this after hasMCanCancelSelected is
         * true.
         */
        public Boolean mCanCancelSelected() {
            if (hasMCanCancelSelected()) {
                return Utils.<Boolean>silentCast("mCanCancelSelected", bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED), "java.lang.Boolean", null, TAG);
            } else {
                return null;
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Every field starts null, and bundle() writes only the fields that were set.
     */
    public static class Builder {
        private String mProjectId;
        private Class mClass;
        private String mRowId;
        /**
         * The boxed Boolean lets an unset flag be told apart from false, so bundle() can leave the
         * key out.
         */
        private Boolean isMulitipleSelect;
        private ArrayList<SelectDepartment> mSelectedDepartMents;
        private Boolean mCanCancelSelected;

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

        public Builder mCanCancelSelected(Boolean mCanCancelSelected) {
            this.mCanCancelSelected = mCanCancelSelected;
            return this;
        }

        /**
         * Skipping null fields makes the Parser's has checks return false for them, so the
         * fragment keeps its own defaults.
         */
        public Bundle bundle() {
            Bundle bundle_ = new Bundle();
            if (mProjectId != null) {
                bundle_.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mClass != null) {
                bundle_.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mRowId != null) {
                bundle_.putString(Keys.M_ROW_ID, mRowId);
            }
            if (isMulitipleSelect != null) {
                // isMulitipleSelect is unboxed here, which is safe from a null error only because
                // of the check above.
                bundle_.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
            }
            if (mSelectedDepartMents != null) {
                bundle_.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
            }
            if (mCanCancelSelected != null) {
                // It is stored with putSerializable to match the Parser, which reads it back with
                // getSerializable.
                bundle_.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);
            }
            return bundle_;
        }

        /**
         * The arguments are attached before the fragment is returned, so Bundler.inject can find
         * them later.
         */
        public SelectDepartmentDialogFragment create() {
            SelectDepartmentDialogFragment fragment = new SelectDepartmentDialogFragment();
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
