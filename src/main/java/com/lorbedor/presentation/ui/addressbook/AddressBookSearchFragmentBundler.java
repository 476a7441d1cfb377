/*
 * Moves the search fragment's arguments into and out of an Android Bundle under fixed string keys.
 * Builder collects values and writes only those that were set, and create attaches that bundle to
 * a new fragment. Parser reads a bundle back, and into copies onto the fragment only the keys
 * present in it. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class AddressBookSearchFragmentBundler {
    public static final String TAG = "AddressBookSearchFragmentBundler";

    /**
     * Builder.bundle writes with these keys and Parser reads with them, so changing a key on only
     * one side stops that argument from arriving.
     */
    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
        String M_WORK_SHEET_CONTROL = "m_work_sheet_control";
        String M_PROJECT_ID = "m_project_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_IS_EXTERNAL_USER_SEARCH = "m_is_external_user_search";
        String M_APP_ID = "m_app_id";
        String M_WORK_FLOW_USER_RANGE_IDS = "m_work_flow_user_range_ids";
    }

    /**
     * Writes nothing: it returns the given bundle, or a new empty one when state is null.
     */
    public static Bundle saveState(AddressBookSearchFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing and leaves the target unchanged.
     */
    public static void restoreState(AddressBookSearchFragment target, Bundle savedState) {
        return;
    }
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Wraps a bundle that may be null. Each accessor checks isNull first, so a null bundle reads
     * as if every key were absent and yields the default or null.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        /**
         * Returns the caller's default when the bundle is null or lacks the key. For example,
         * mSelectType(0) on a bundle without the key gives 0.
         */
        public int mSelectType(int _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getInt(Keys.M_SELECT_TYPE, _default);
        }

        public boolean hasMWorkSheetControl() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
        }

        public WorksheetTemplateControl mWorkSheetControl() {
            if (isNull()) {
               return null;
            }
            // Returns null when the key is missing; hasMWorkSheetControl is the separate way to
            // tell missing from present.
            return (WorksheetTemplateControl)bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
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

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
               return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMIsExternalUserSearch() {
            return !isNull() && bundle.containsKey(Keys.M_IS_EXTERNAL_USER_SEARCH);
        }

        public boolean mIsExternalUserSearch(boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.M_IS_EXTERNAL_USER_SEARCH, _default);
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

        public boolean hasMWorkFlowUserRangeIds() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_USER_RANGE_IDS);
        }

        public ArrayList<String> mWorkFlowUserRangeIds() {
            if (isNull()) {
               return null;
            }
            return bundle.getStringArrayList(Keys.M_WORK_FLOW_USER_RANGE_IDS);
        }

        /**
         * Copies every argument present in the bundle into the target fragment.
         *
         * @param target The instance to be injected.
         */
        public void into(AddressBookSearchFragment target) {
            // Each field changes only when its key exists, so field initializers such as the empty
            // range list survive otherwise. The primitive reads get the current field value as
            // their default, and Bundle returns that default when the stored value has another
            // type.
            if (hasMSelectType()) {
                target.mSelectType = mSelectType(target.mSelectType);
            }
            if (hasMWorkSheetControl()) {
                target.mWorkSheetControl = mWorkSheetControl();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMIsExternalUserSearch()) {
                target.mIsExternalUserSearch = mIsExternalUserSearch(target.mIsExternalUserSearch);
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkFlowUserRangeIds()) {
                // A key stored with a null list still counts as present, so this assignment can
                // set the field to null.
                target.mWorkFlowUserRangeIds = mWorkFlowUserRangeIds();
            }
        }
        /**
         * True when no bundle was given; every has method then returns false.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        /**
         * Boxed types let null mean "not set", so an explicit 0 or false is still written, while
         * an untouched value is left out of the bundle.
         */
        private Integer mSelectType;
        private WorksheetTemplateControl mWorkSheetControl;
        private String mProjectId;
        private String mWorkSheetId;
        private Boolean mIsExternalUserSearch;
        private String mAppId;
        private ArrayList<String> mWorkFlowUserRangeIds;

        private Builder() {
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
            this.mWorkSheetControl = mWorkSheetControl;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mIsExternalUserSearch(boolean mIsExternalUserSearch) {
            this.mIsExternalUserSearch = mIsExternalUserSearch;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkFlowUserRangeIds(ArrayList<String> mWorkFlowUserRangeIds) {
            this.mWorkFlowUserRangeIds = mWorkFlowUserRangeIds;
            return this;
        }

        /**
         * Populates a Bundle with all the data added to this builder.
         *
         * @return A Bundle with all the data provided to this builder.
         */
        public Bundle bundle() {
            // Only non-null values get a key, so Parser.into later leaves the matching fragment
            // fields at their initial values.
            Bundle bundle = new Bundle();
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mWorkSheetControl != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mIsExternalUserSearch != null) {
                bundle.putBoolean(Keys.M_IS_EXTERNAL_USER_SEARCH, mIsExternalUserSearch);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkFlowUserRangeIds != null) {
                bundle.putStringArrayList(Keys.M_WORK_FLOW_USER_RANGE_IDS, mWorkFlowUserRangeIds);
            }
            return bundle;
        }

        /**
         * @return A new instance of Fragment AddressBookSearchFragment with data you provided.
         */
        public AddressBookSearchFragment create() {
            AddressBookSearchFragment target = new AddressBookSearchFragment();
            // The arguments are set on the new fragment before it is returned, which Android
            // requires to happen before the fragment is attached.
            target.setArguments(bundle());
            return target;
        }
    }
}
