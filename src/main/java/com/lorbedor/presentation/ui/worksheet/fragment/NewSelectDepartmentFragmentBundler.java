/*
 * Carries the arguments of NewSelectDepartmentFragment through an Android Bundle in both
 * directions. Builder collects values through chained setters, bundle() writes only the values
 * that were set under the string keys in Keys, and create() attaches that bundle to a new fragment
 * as its arguments. Parser wraps a received bundle and offers a presence check and a getter for
 * each key. into() copies only the keys that are present onto a fragment's fields, so any field
 * without a key keeps its current value. The key strings are the only link between the writing and
 * reading sides.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Auto-generated helpers for fields defined in {@link com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment}.
 */
public class NewSelectDepartmentFragmentBundler {
    /**
     * Simple class name, passed to Utils.silentCast when mCanCancelSelected is read back.
     */
    public static final String TAG = NewSelectDepartmentFragmentBundler.class.getSimpleName();
    /**
     * Each key is written by Builder.bundle() and read by the matching Parser methods, so a string
     * changed on one side must change on the other.
     */
    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String IS_MULITIPLE_SELECT = "is_mulitiple_select";
        String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";
        String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";
        String M_PARENT_DEPART = "m_parent_depart";
        String M_HIDE_SELECT_CURRENT_DEPARTMENT = "m_hide_select_current_department";
        String M_SHOW_ALL_GROUP_DEPARTMENT = "m_show_all_group_department";
        String M_SELECTED_DEPARTMENT_TABS = "m_selected_department_tabs";
        String M_IS_TREE_SELECT_MODE = "m_is_tree_select_mode";
    }

    /**
     * Reachable only through build(), since its constructor is private.
     */
    public static class Builder {

        /**
         * Every field is a reference type, so null marks a value that was never set; the primitive
         * setters box their argument, which lets bundle() tell an explicit false from an unset
         * value.
         */
        private String mCompanyId;
        private Boolean isMulitipleSelect;
        private ArrayList<SelectDepartment> mSelectedDepartMents;
        private Boolean mCanCancelSelected;
        private SelectDepartment mParentDepart;
        private Boolean mHideSelectCurrentDepartment;
        private Boolean mShowAllGroupDepartment;
        private ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs;
        private Boolean mIsTreeSelectMode;

        private Builder() {
        }

        /**
         * Set value for mCompanyId
         */
        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        /**
         * Set value for isMulitipleSelect
         */
        public Builder isMulitipleSelect(boolean isMulitipleSelect) {
            this.isMulitipleSelect = isMulitipleSelect;
            return this;
        }

        /**
         * Set value for mSelectedDepartMents
         */
        public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
            this.mSelectedDepartMents = mSelectedDepartMents;
            return this;
        }

        /**
         * Set value for mCanCancelSelected
         */
        public Builder mCanCancelSelected(Boolean mCanCancelSelected) {
            // Takes a Boolean, so passing null clears an earlier value and leaves the key out of
            // the bundle.
            this.mCanCancelSelected = mCanCancelSelected;
            return this;
        }

        /**
         * Set value for mParentDepart
         */
        public Builder mParentDepart(SelectDepartment mParentDepart) {
            this.mParentDepart = mParentDepart;
            return this;
        }

        /**
         * Set value for mHideSelectCurrentDepartment
         */
        public Builder mHideSelectCurrentDepartment(boolean mHideSelectCurrentDepartment) {
            this.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment;
            return this;
        }

        /**
         * Set value for mShowAllGroupDepartment
         */
        public Builder mShowAllGroupDepartment(boolean mShowAllGroupDepartment) {
            this.mShowAllGroupDepartment = mShowAllGroupDepartment;
            return this;
        }

        /**
         * Set value for mSelectedDepartmentTabs
         */
        public Builder mSelectedDepartmentTabs(ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs) {
            this.mSelectedDepartmentTabs = mSelectedDepartmentTabs;
            return this;
        }

        /**
         * Set value for mIsTreeSelectMode
         */
        public Builder mIsTreeSelectMode(boolean mIsTreeSelectMode) {
            this.mIsTreeSelectMode = mIsTreeSelectMode;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and writes a key only for a non-null field. For
         * example, build().mCompanyId("c1").isMulitipleSelect(false).bundle() holds exactly two
         * keys, and false is stored rather than skipped.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCompanyId != null) bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            if (isMulitipleSelect != null) bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
            if (mSelectedDepartMents != null) bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
            // Written with putSerializable rather than putBoolean, so Parser reads it back with
            // getSerializable; both sides must change together.
            if (mCanCancelSelected != null) bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);
            if (mParentDepart != null) bundle.putParcelable(Keys.M_PARENT_DEPART, mParentDepart);
            if (mHideSelectCurrentDepartment != null) bundle.putBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, mHideSelectCurrentDepartment);
            if (mShowAllGroupDepartment != null) bundle.putBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, mShowAllGroupDepartment);
            if (mSelectedDepartmentTabs != null) bundle.putParcelableArrayList(Keys.M_SELECTED_DEPARTMENT_TABS, mSelectedDepartmentTabs);
            if (mIsTreeSelectMode != null) bundle.putBoolean(Keys.M_IS_TREE_SELECT_MODE, mIsTreeSelectMode);
            return bundle;
        }

        /**
         * Arguments are set before the fragment is returned, so the caller can attach the fragment
         * without setting anything else.
         */
        public NewSelectDepartmentFragment create() {
            NewSelectDepartmentFragment fragment = new NewSelectDepartmentFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Each call starts a new Builder with every value unset.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Wraps the bundle without checking it; a null bundle is allowed and makes every getter return
     * null or its given default.
     */
    public static NewSelectDepartmentFragmentBundler.Parser parse(Bundle bundle) {
        return new NewSelectDepartmentFragmentBundler.Parser(bundle);
    }

    /**
     * Returns the passed state bundle, or a new empty one when state is null, so the caller always
     * gets a non-null Bundle.
     */
    public static Bundle saveState(NewSelectDepartmentFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(NewSelectDepartmentFragment target, Bundle state)  {
    }

    public static class Parser {
        private Bundle bundle;

        /**
         * Only parse() creates a Parser.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every has-method and getter runs this guard, so a missing arguments bundle yields
         * defaults instead of a NullPointerException.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /* mCompanyId */
        public boolean hasMCompanyId() {
            // Checks whether the key is present, not its value; bundle() never writes nulls, so a
            // present key always carries a value from the Builder.
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_COMPANY_ID);
        }
        /* isMulitipleSelect */
        public boolean hasIsMulitipleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
        }

        /**
         * Returns defaultReturn both for a null bundle and for a missing key, so
         * hasIsMulitipleSelect() is needed to tell a stored value from the default.
         */
        public boolean isMulitipleSelect(boolean defaultReturn) {
            if (isNull()) {
                return defaultReturn;
            }
            return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultReturn);
        }
        /* mSelectedDepartMents */
        public boolean hasMSelectedDepartMents() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
        }

        /**
         * Returns null for a null bundle or an absent key; the elements are read back as the
         * Parcelable SelectDepartment objects that were written.
         */
        public ArrayList<SelectDepartment> mSelectedDepartMents() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
        }
        /* mCanCancelSelected */
        public boolean hasMCanCancelSelected() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
        }

        /**
         * Unlike the other getters, it first calls hasMCanCancelSelected(), which also covers a
         * null bundle, and returns null when the key is absent. The stored Serializable is passed
         * to Utils.silentCast with the expected type name java.lang.Boolean, a null fallback
         * argument and TAG.
         */
        public Boolean mCanCancelSelected() {
            if (hasMCanCancelSelected()) {
                return Utils.<Boolean>silentCast("mCanCancelSelected", bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED), "java.lang.Boolean", null, NewSelectDepartmentFragmentBundler.TAG);
            }
            return null;
        }
        /* mParentDepart */
        public boolean hasMParentDepart() {
            return !isNull() && bundle.containsKey(Keys.M_PARENT_DEPART);
        }

        public SelectDepartment mParentDepart() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_PARENT_DEPART);
        }
        /* mHideSelectCurrentDepartment */
        public boolean hasMHideSelectCurrentDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT);
        }

        public boolean mHideSelectCurrentDepartment(boolean defaultReturn) {
            if (isNull()) {
                return defaultReturn;
            }
            return bundle.getBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, defaultReturn);
        }
        /* mShowAllGroupDepartment */
        public boolean hasMShowAllGroupDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_ALL_GROUP_DEPARTMENT);
        }

        public boolean mShowAllGroupDepartment(boolean defaultReturn) {
            if (isNull()) {
                return defaultReturn;
            }
            return bundle.getBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, defaultReturn);
        }
        /* mSelectedDepartmentTabs */
        public boolean hasMSelectedDepartmentTabs() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPARTMENT_TABS);
        }

        public ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPARTMENT_TABS);
        }
        /* mIsTreeSelectMode */
        public boolean hasMIsTreeSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_IS_TREE_SELECT_MODE);
        }

        public boolean mIsTreeSelectMode(boolean defaultReturn) {
            if (isNull()) {
                return defaultReturn;
            }
            return bundle.getBoolean(Keys.M_IS_TREE_SELECT_MODE, defaultReturn);
        }

        /**
         * Copies each present key onto the target and skips absent ones, so values the fragment
         * sets itself survive missing arguments. For boolean fields the current field value is
         * passed as the default. For example, if mIsTreeSelectMode has no key the field is
         * untouched, and if it was stored as true the field becomes true. Fields are assigned
         * directly, so they must stay visible to this package.
         */
        public void into(NewSelectDepartmentFragment target) {
            if (hasMCompanyId()) target.mCompanyId = mCompanyId();
            if (hasIsMulitipleSelect()) target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);
            if (hasMSelectedDepartMents()) target.mSelectedDepartMents = mSelectedDepartMents();
            if (hasMCanCancelSelected()) target.mCanCancelSelected = mCanCancelSelected();
            if (hasMParentDepart()) target.mParentDepart = mParentDepart();
            if (hasMHideSelectCurrentDepartment()) target.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment(target.mHideSelectCurrentDepartment);
            if (hasMShowAllGroupDepartment()) target.mShowAllGroupDepartment = mShowAllGroupDepartment(target.mShowAllGroupDepartment);
            if (hasMSelectedDepartmentTabs()) target.mSelectedDepartmentTabs = mSelectedDepartmentTabs();
            if (hasMIsTreeSelectMode()) target.mIsTreeSelectMode = mIsTreeSelectMode(target.mIsTreeSelectMode);
        }
    }
}
