/*
 * Packs and unpacks the arguments of AddWorkSheetFilterConditionContainerFragment. Builder
 * collects optional values and writes only the non-null ones into a Bundle under the Keys names.
 * create() attaches that Bundle to a new fragment as its arguments. Parser reads the same keys
 * back, and into() copies the ones present onto the fragment's fields, leaving the rest unchanged.
 * saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class AddWorkSheetFilterConditionContainerFragmentBundler {

    public static final String TAG = "AddWorkSheetFilterConditionContainerFragmentBundler";

    /**
     * Both Builder.bundle and Parser look values up by these strings. Changing one makes bundles
     * already written under the old string unreadable for that field.
     */
    public interface Keys {

        String M_ADD_FILTER_TYPE = "m_add_filter_type";
        String M_SOURCE_ID = "m_source_id";
        String M_CAN_SELECT_CONTROLS = "m_can_select_controls";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_CURRENT_CONTROL = "m_current_control";
        String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
        String M_PROJECT_ID = "m_project_id";

    }

    /**
     * Empty: nothing on the target is restored from savedInstanceState.
     */
    public static void restoreState(AddWorkSheetFilterConditionContainerFragment target, Bundle savedInstanceState) {
    }

    /**
     * Only guarantees a non-null result: the given Bundle is returned untouched, or a new empty
     * one if it was null.
     */
    public static Bundle saveState(AddWorkSheetFilterConditionContainerFragment target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Each field stays null until its setter runs, and null means "not supplied": bundle() leaves
     * that key out entirely.
     */
    public static class Builder {

        /**
         * Boxed so that an unset value can be told apart from an explicit 0; a primitive int would
         * always be written.
         */
        private Integer mAddFilterType;

        private String mSourceId;

        private ArrayList<WorksheetTemplateControl> mCanSelectControls;

        private String mAppId;

        private String mWorkSheetId;

        private WorksheetTemplateControl mCurrentControl;

        private WorkSheetFilterItem mWorkSheetFilterItem;

        private String mProjectId;

        private Builder() {
        }

        public Builder mAddFilterType(int addFilterType) {
            this.mAddFilterType = addFilterType;
            return this;
        }

        public Builder mSourceId(String sourceId) {
            this.mSourceId = sourceId;
            return this;
        }

        /**
         * Stores the caller's list reference, so changes the caller makes to it before bundle()
         * runs are included.
         */
        public Builder mCanSelectControls(ArrayList<WorksheetTemplateControl> canSelectControls) {
            this.mCanSelectControls = canSelectControls;
            return this;
        }

        public Builder mAppId(String appId) {
            this.mAppId = appId;
            return this;
        }

        public Builder mWorkSheetId(String workSheetId) {
            this.mWorkSheetId = workSheetId;
            return this;
        }

        public Builder mCurrentControl(WorksheetTemplateControl currentControl) {
            this.mCurrentControl = currentControl;
            return this;
        }

        public Builder mWorkSheetFilterItem(WorkSheetFilterItem workSheetFilterItem) {
            this.mWorkSheetFilterItem = workSheetFilterItem;
            return this;
        }

        public Builder mProjectId(String projectId) {
            this.mProjectId = projectId;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call. Keys are absent for unset fields, so Parser's has
         * methods return false for them and into() keeps the fragment's defaults.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAddFilterType != null) {
                bundle.putInt(Keys.M_ADD_FILTER_TYPE, mAddFilterType);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mCanSelectControls != null) {
                // This compiles only because WorksheetTemplateControl is Parcelable; the list is
                // written as parcelables, not serialized.
                bundle.putParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS, mCanSelectControls);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mCurrentControl != null) {
                bundle.putParcelable(Keys.M_CURRENT_CONTROL, mCurrentControl);
            }
            if (mWorkSheetFilterItem != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        /**
         * Every call makes a new fragment with its own arguments Bundle built from the current
         * field values.
         */
        public AddWorkSheetFilterConditionContainerFragment create() {
            AddWorkSheetFilterConditionContainerFragment fragment = new AddWorkSheetFilterConditionContainerFragment();
            fragment.setArguments(bundle());

            return fragment;
        }
    }

    /**
     * Wraps a possibly null Bundle. Every getter checks isNull first, so a null bundle gives null
     * or the supplied default instead of throwing.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAddFilterType() {
            return !isNull() && bundle.containsKey(Keys.M_ADD_FILTER_TYPE);
        }

        /**
         * Returns defaultValue both when the bundle is null and when the key is absent, so the
         * result alone cannot tell "stored" from "missing"; use hasMAddFilterType for that.
         */
        public int mAddFilterType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_ADD_FILTER_TYPE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        /**
         * Null here means either no bundle or no value stored under this key.
         */
        public String mSourceId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMCanSelectControls() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SELECT_CONTROLS);
        }

        public ArrayList<WorksheetTemplateControl> mCanSelectControls() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMCurrentControl() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_CONTROL);
        }

        public WorksheetTemplateControl mCurrentControl() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_CURRENT_CONTROL);
        }

        public boolean hasMWorkSheetFilterItem() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public WorkSheetFilterItem mWorkSheetFilterItem() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Only keys present in the bundle are copied. A bundle holding just an app id of "a1" sets
         * target.mAppId to "a1" and leaves every other field as it was.
         */
        public void into(AddWorkSheetFilterConditionContainerFragment target) {
            if (hasMAddFilterType()) {
                // The fragment's current value is passed as the default, so even a missing int
                // cannot overwrite it with 0.
                target.mAddFilterType = mAddFilterType(target.mAddFilterType);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMCanSelectControls()) {
                target.mCanSelectControls = mCanSelectControls();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMCurrentControl()) {
                target.mCurrentControl = mCurrentControl();
            }
            if (hasMWorkSheetFilterItem()) {
                target.mWorkSheetFilterItem = mWorkSheetFilterItem();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }
}
