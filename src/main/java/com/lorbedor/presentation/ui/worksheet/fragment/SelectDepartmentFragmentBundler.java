/*
 * Builds and reads the argument Bundle for SelectDepartmentFragment. Builder holds each optional
 * value in a nullable field, and bundle() writes only the fields that were set, each under its
 * Keys string. create() attaches that Bundle to a new fragment as its arguments. Parser wraps a
 * Bundle that may be null, and into() copies back to the fragment only the keys that are present,
 * so a field whose key is absent keeps its current value. saveState and restoreState keep no extra
 * state: saveState returns the given Bundle, or a new empty one when given null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectDepartmentFragmentBundler {

    public static void restoreState(SelectDepartmentFragment f, Bundle savedInstanceState) {
    }

    /**
     * Passed to Utils.silentCast with each cast that Parser makes.
     */
    public static final String TAG = "SelectDepartmentFragmentBundler";

    public static Bundle saveState(SelectDepartmentFragment f, Bundle outState) {
        return outState != null ? outState : new Bundle();
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Key strings shared by Builder.bundle() and Parser. If a key changes on one side only, Parser
     * reports that value as absent.
     */
    public interface Keys {
        String IS_MULITIPLE_SELECT = "is_mulitiple_select";
        String M_CLASS = "m_class";
        String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";
        String M_COMPANY_ID = "m_company_id";
        String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";
    }

    /**
     * Every field is a boxed or reference type so that null can mean "not set". bundle() skips
     * null fields, and the fragment then keeps its own default for them.
     */
    public static class Builder {
        private Boolean isMulitipleSelect;
        private String mCompanyId;
        private Class mClass;
        private Boolean mCanCancelSelected;
        private ArrayList<SelectDepartment> mSelectedDepartMents;

        private Builder() {
        }

        public Builder isMulitipleSelect(boolean isMulitipleSelect) {
            this.isMulitipleSelect = isMulitipleSelect;
            return this;
        }

        /**
         * When no setter was called, the result is an empty Bundle, not null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (isMulitipleSelect != null) {
                bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
            }
            if (mSelectedDepartMents != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
            }
            if (mCanCancelSelected != null) {
                // mCanCancelSelected is stored as a Serializable Boolean, while isMulitipleSelect
                // is stored as a primitive boolean. Each Parser getter reads its key with the
                // matching call, so the put and get calls must change together.
                bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);
            }
            if (mClass != null) {
                // A Class object is Serializable, which is why putSerializable can carry it.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            return bundle;
        }

        public SelectDepartmentFragment create() {
            SelectDepartmentFragment f = new SelectDepartmentFragment();
            f.setArguments(bundle());
            return f;
        }

        public Builder mCanCancelSelected(Boolean mCanCancelSelected) {
            this.mCanCancelSelected = mCanCancelSelected;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
            this.mSelectedDepartMents = mSelectedDepartMents;
            return this;
        }
    }

    /**
     * Each getter checks isNull() first. Over a null Bundle it returns null, false or the caller's
     * default instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public String mCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        /**
         * The default covers both a null Bundle and a missing key. For example,
         * isMulitipleSelect(true) on an empty Bundle returns true.
         */
        public boolean isMulitipleSelect(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultValue);
        }

        public boolean hasIsMulitipleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
        }

        public ArrayList<SelectDepartment> mSelectedDepartMents() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
        }

        public boolean hasMSelectedDepartMents() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
        }

        public Boolean mCanCancelSelected() {
            // The value is read only when the key exists; otherwise the result is null. The stored
            // object goes through Utils.silentCast with the Boolean type name.
            return hasMCanCancelSelected() ? Utils.<Boolean>silentCast("mCanCancelSelected", bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED), "java.lang.Boolean", null, TAG) : null;
        }

        public boolean hasMCanCancelSelected() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
        }

        public Class mClass() {
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Copies only the keys that are present. Calling into() with an empty or null Bundle
         * leaves every fragment field untouched.
         */
        public void into(SelectDepartmentFragment f) {
            if (hasMCompanyId()) {
                f.mCompanyId = mCompanyId();
            }
            if (hasIsMulitipleSelect()) {
                // The fragment's current value is passed as the default, so this call has no
                // fallback value of its own.
                f.isMulitipleSelect = isMulitipleSelect(f.isMulitipleSelect);
            }
            if (hasMSelectedDepartMents()) {
                f.mSelectedDepartMents = mSelectedDepartMents();
            }
            if (hasMCanCancelSelected()) {
                f.mCanCancelSelected = mCanCancelSelected();
            }
            if (hasMClass()) {
                f.mClass = mClass();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
