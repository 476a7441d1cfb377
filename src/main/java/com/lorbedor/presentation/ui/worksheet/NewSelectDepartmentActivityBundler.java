/*
 * Carries the launch arguments of NewSelectDepartmentActivity through an Intent's extras under the
 * string keys in Keys. A caller chains Builder setters, then calls bundle(), intent() or start(),
 * which write only the values that were set. On the receiving side parse() wraps the extras in a
 * Parser. Its has and getter methods read the values back, and its into() copies each present
 * value onto the activity's fields. Builder and Parser share nothing but the Keys constants, so a
 * key changed for one side must match the other, and restoreState and saveState keep no state of
 * their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class NewSelectDepartmentActivityBundler {

    public static final String TAG = "NewSelectDepartmentActivityBundler";

    /**
     * Each constant is the extras key for the activity field of the same name; Builder.bundle and
     * every Parser method read and write these same strings.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String M_CLASS = "m_class";
        String M_ROW_ID = "m_row_id";
        String IS_MULITIPLE_SELECT = "is_mulitiple_select";
        String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";
        String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";
        String M_HIDE_SELECT_CURRENT_DEPARTMENT = "m_hide_select_current_department";
        String M_SHOW_ALL_GROUP_DEPARTMENT = "m_show_all_group_department";
        String M_IS_TREE_SELECT_MODE = "m_is_tree_select_mode";
        String M_CONTROL = "m_control";
    }

    /**
     * The body is empty, so nothing is restored from the bundle; launch values reach the activity
     * only through Parser.into.
     */
    @SuppressWarnings({"unused", "ConstantConditions"})
    public static void restoreState(NewSelectDepartmentActivity targetObject, Bundle bundle) {
    }

    /**
     * Returns the given bundle, or a new one when it is null; no state is stored.
     */
    @SuppressWarnings("unused")
    public static Bundle saveState(NewSelectDepartmentActivity targetObject, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Passed as the second argument to startActivity when non-null; null means the activity
         * starts without options.
         */
        private Bundle options;
        /**
         * Intent flags gathered by addFlag and applied with setFlags in intent().
         */
        private int flags;
        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private String mProjectId;
        private Class mClass;
        private String mRowId;
        /**
         * Boxed types let null mean "never set", so bundle() writes only the options the caller
         * chose, and the receiving activity keeps its own field values for the rest.
         */
        private Boolean isMulitipleSelect;
        private ArrayList<SelectDepartment> mSelectedDepartMents;
        private Boolean mCanCancelSelected;
        private Boolean mHideSelectCurrentDepartment;
        private Boolean mShowAllGroupDepartment;
        private Boolean mIsTreeSelectMode;
        private WorksheetTemplateControl mControl;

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

        /**
         * The primitive argument is boxed, so once this is called the value is always written to
         * the bundle, even when it is false.
         */
        public Builder isMulitipleSelect(boolean isMulitipleSelect) {
            this.isMulitipleSelect = isMulitipleSelect;

            return this;
        }

        public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
            this.mSelectedDepartMents = mSelectedDepartMents;

            return this;
        }

        /**
         * Unlike the other flag setters this takes a Boolean, so passing null leaves the option
         * unset and it is not written.
         */
        public Builder mCanCancelSelected(Boolean mCanCancelSelected) {
            this.mCanCancelSelected = mCanCancelSelected;

            return this;
        }

        public Builder mHideSelectCurrentDepartment(boolean mHideSelectCurrentDepartment) {
            this.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment;

            return this;
        }

        public Builder mShowAllGroupDepartment(boolean mShowAllGroupDepartment) {
            this.mShowAllGroupDepartment = mShowAllGroupDepartment;

            return this;
        }

        public Builder mIsTreeSelectMode(boolean mIsTreeSelectMode) {
            this.mIsTreeSelectMode = mIsTreeSelectMode;

            return this;
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;

            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;

            return this;
        }


        /**
         * ORs the flag into the gathered set, so calls add up: addFlag(0x1) then addFlag(0x4)
         * gives 0x5.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;

            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;

            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;

            return this;
        }

        /**
         * Builds a fresh Bundle on each call holding only the non-null values; if nothing was set
         * the bundle is empty.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mRowId != null) bundle.putString(Keys.M_ROW_ID, mRowId);
            if (isMulitipleSelect != null) bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
            if (mSelectedDepartMents != null) bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
            // Stored with putSerializable, matching Parser.mCanCancelSelected, which reads it back
            // as a nullable Boolean through getSerializable.
            if (mCanCancelSelected != null) bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);
            if (mHideSelectCurrentDepartment != null) bundle.putBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, mHideSelectCurrentDepartment);
            if (mShowAllGroupDepartment != null) bundle.putBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, mShowAllGroupDepartment);
            if (mIsTreeSelectMode != null) bundle.putBoolean(Keys.M_IS_TREE_SELECT_MODE, mIsTreeSelectMode);
            if (mControl != null) bundle.putParcelable(Keys.M_CONTROL, mControl);
            return bundle;
        }

        /**
         * setFlags replaces any flags the Intent already had with the gathered value, and the
         * extras are rebuilt from bundle() on every call.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewSelectDepartmentActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity */
        public void start(Context context) {
            // The options bundle is passed only when set; otherwise the one-argument startActivity
            // is used.
            if (this.options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), this.options);

            // The override needs an Activity context and at least one animation set; if only one
            // was set, -1 is passed for the other.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * A null intent, or one with no extras, yields a Parser whose isNull() is true, so every
     * getter returns null or its given default.
     */
    public static Parser parse(Intent intent) {
        if(intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull(){
            return bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if(isNull())
                return null;

            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Reads only when the key is present, passing the stored Serializable to
            // Utils.silentCast with the field name, the expected type name, null and TAG.
            if(hasMClass()) return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            else return null;
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if(isNull())
                return null;

            return bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasIsMulitipleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
        }

        /**
         * The caller's default comes back when there is no bundle or no boolean under the key.
         */
        public boolean isMulitipleSelect(boolean defaultValue) {
            if(isNull())
                return defaultValue;

            return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultValue);
        }

        public boolean hasMSelectedDepartMents() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
        }

        public ArrayList<SelectDepartment> mSelectedDepartMents() {
            if(isNull())
                return null;

            return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
        }

        public boolean hasMCanCancelSelected() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
        }

        public Boolean mCanCancelSelected() {
            // Returns null when the key is absent, so a caller can tell "unset" apart from false.
            if(hasMCanCancelSelected()) return Utils.<Boolean>silentCast("mCanCancelSelected", bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED), "java.lang.Boolean", null, TAG);
            else return null;
        }

        public boolean hasMHideSelectCurrentDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT);
        }

        public boolean mHideSelectCurrentDepartment(boolean defaultValue) {
            if(isNull())
                return defaultValue;

            return bundle.getBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, defaultValue);
        }

        public boolean hasMShowAllGroupDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_ALL_GROUP_DEPARTMENT);
        }

        public boolean mShowAllGroupDepartment(boolean defaultValue) {
            if(isNull())
                return defaultValue;

            return bundle.getBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, defaultValue);
        }

        public boolean hasMIsTreeSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_IS_TREE_SELECT_MODE);
        }

        public boolean mIsTreeSelectMode(boolean defaultValue) {
            if(isNull())
                return defaultValue;

            return bundle.getBoolean(Keys.M_IS_TREE_SELECT_MODE, defaultValue);
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if(isNull())
                return null;

            return bundle.getParcelable(Keys.M_CONTROL);
        }

        /**
         * Assigns each value present in the bundle directly to the activity's fields and leaves
         * fields for absent keys untouched. For the primitive booleans, the field's current value
         * is the getBoolean default, so a key that holds no boolean leaves the field as it was.
         */
        public void into(NewSelectDepartmentActivity targetObject) {
            if(hasMProjectId()) {
                targetObject.mProjectId = mProjectId();
            }
            if(hasMClass()) {
                targetObject.mClass = mClass();
            }
            if(hasMRowId()) {
                targetObject.mRowId = mRowId();
            }
            if(hasIsMulitipleSelect()) {
                targetObject.isMulitipleSelect = isMulitipleSelect(targetObject.isMulitipleSelect);
            }
            if(hasMSelectedDepartMents()) {
                targetObject.mSelectedDepartMents = mSelectedDepartMents();
            }
            if(hasMCanCancelSelected()) {
                targetObject.mCanCancelSelected = mCanCancelSelected();
            }
            if(hasMHideSelectCurrentDepartment()) {
                targetObject.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment(targetObject.mHideSelectCurrentDepartment);
            }
            if(hasMShowAllGroupDepartment()) {
                targetObject.mShowAllGroupDepartment = mShowAllGroupDepartment(targetObject.mShowAllGroupDepartment);
            }
            if(hasMIsTreeSelectMode()) {
                targetObject.mIsTreeSelectMode = mIsTreeSelectMode(targetObject.mIsTreeSelectMode);
            }
            if(hasMControl()) {
                targetObject.mControl = mControl();
            }
        }
    }
}
