/*
 * Carries the launch arguments of WorkSheetFilterDialogFragment in an Android Bundle under the
 * string keys in Keys. A caller chains setters on the Builder from build(), then calls bundle() or
 * create(), which write only the values that were set; create() also makes the fragment and
 * attaches that bundle as its arguments. On the reading side, parse() wraps a bundle in a Parser
 * whose has and get methods tolerate a null bundle, and whose into() copies each present value
 * onto the fragment field of the same name. Both sides look values up through the same Keys
 * entries.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetFilterDialogFragmentBundler {

    /**
     * Passed to Utils.silentCast in Parser.mClass() as the tag for that call.
     */
    public static final String TAG = "WorkSheetFilterDialogFragmentBundler";

    /**
     * Each constant is the bundle key for one argument, and Builder.bundle() and Parser use the
     * same string. Renaming one here changes both sides together, but a bundle stored under the
     * old string would no longer be found.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_PROJECT_ID = "m_project_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_FILTERS = "m_filters";
        String M_IS_UNREAD = "m_is_unread";
        String M_IS_MY = "m_is_my";
        String M_FILTER_ID = "m_filter_id";
        String M_CLASS = "m_class";
        String M_CURRENT_USER_ID = "m_current_user_id";
        String M_APP_ID = "m_app_id";
        String M_PERMISSION_TYPE = "m_permission_type";
        String M_CUSTOM_FILTER_ITEMS = "m_custom_filter_items";
    }

    /**
     * Each call gives a fresh Builder with every value unset, so values chosen for one launch
     * never carry into another.
     */
    public static Builder build() {
        return new Builder();
    }

    public static void restoreState(WorkSheetFilterDialogFragment target, Bundle state) {
    }

    public static Bundle saveState(WorkSheetFilterDialogFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * The bundle may be null, as for a fragment with no arguments; every Parser method checks for
     * that instead of touching the bundle.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Reads arguments back from one bundle. The has methods tell an absent key apart from a stored
     * default, which the plain getters cannot do.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Bundle.getString gives null when the key is absent, so a null result here can mean
         * missing or stored null; hasMWorkSheetId tells the two apart. The other String and list
         * getters below work the same way.
         */
        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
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

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMFilters() {
            return !isNull() && bundle.containsKey(Keys.M_FILTERS);
        }

        public ArrayList<WorkSheetFilterList> mFilters() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_FILTERS);
        }

        public boolean hasMIsUnread() {
            return !isNull() && bundle.containsKey(Keys.M_IS_UNREAD);
        }

        /**
         * Primitive values need a fallback: def comes back when the bundle is null, when the key
         * is missing, or when Bundle.getBoolean finds a value of another type.
         */
        public boolean mIsUnread(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean(Keys.M_IS_UNREAD, def);
        }

        public boolean hasMIsMy() {
            return !isNull() && bundle.containsKey(Keys.M_IS_MY);
        }

        public boolean mIsMy(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean(Keys.M_IS_MY, def);
        }

        public boolean hasMFilterId() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_ID);
        }

        public String mFilterId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_FILTER_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one checks hasMClass first, which also covers a null
         * bundle. It then passes the stored Serializable to Utils.silentCast with the expected
         * type name java.lang.Class, a null fallback and TAG.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            } else {
                return null;
            }
        }

        public boolean hasMCurrentUserId() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_USER_ID);
        }

        public String mCurrentUserId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_CURRENT_USER_ID);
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

        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        /**
         * Same fallback rule as the boolean getters: def when there is no bundle or no int under
         * M_PERMISSION_TYPE.
         */
        public int mPermissionType(int def) {
            if (isNull()) {
                return def;
            }
            return bundle.getInt(Keys.M_PERMISSION_TYPE, def);
        }

        public boolean hasMCustomFilterItems() {
            return !isNull() && bundle.containsKey(Keys.M_CUSTOM_FILTER_ITEMS);
        }

        public ArrayList<WorkSheetFilterItem> mCustomFilterItems() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_CUSTOM_FILTER_ITEMS);
        }

        /**
         * Copies only the keys that are present, so any field the caller never set keeps the value
         * the fragment already holds. With a null bundle every has check fails and the target is
         * left untouched.
         */
        public void into(WorkSheetFilterDialogFragment target) {
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMFilters()) {
                target.mFilters = mFilters();
            }
            if (hasMIsUnread()) {
                // The field's current value is passed as the default, so a key holding a
                // non-boolean leaves the field as it was.
                target.mIsUnread = mIsUnread(target.mIsUnread);
            }
            if (hasMIsMy()) {
                target.mIsMy = mIsMy(target.mIsMy);
            }
            if (hasMFilterId()) {
                target.mFilterId = mFilterId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMCurrentUserId()) {
                target.mCurrentUserId = mCurrentUserId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMPermissionType()) {
                target.mPermissionType = mPermissionType(target.mPermissionType);
            }
            if (hasMCustomFilterItems()) {
                target.mCustomFilterItems = mCustomFilterItems();
            }
        }

        /**
         * The one null check behind every has and get method above.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Collects optional arguments; nothing touches a Bundle until bundle() or create() is called.
     */
    public static class Builder {
        private String mWorkSheetId;
        private String mProjectId;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private ArrayList<WorkSheetFilterList> mFilters;
        /**
         * Boxed rather than primitive so that null can mean never set. A primitive false or 0
         * would always be written, and on parsing would override the fragment's own default.
         */
        private Boolean mIsUnread;
        private Boolean mIsMy;
        private String mFilterId;
        private Class mClass;
        private String mCurrentUserId;
        private String mAppId;
        private Integer mPermissionType;
        private ArrayList<WorkSheetFilterItem> mCustomFilterItems;

        private Builder() {
        }

        /**
         * Every setter returns this so calls can be chained; calling the same setter twice keeps
         * the last value.
         */
        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mFilters(ArrayList<WorkSheetFilterList> mFilters) {
            this.mFilters = mFilters;
            return this;
        }

        public Builder mIsUnread(boolean mIsUnread) {
            this.mIsUnread = mIsUnread;
            return this;
        }

        public Builder mIsMy(boolean mIsMy) {
            this.mIsMy = mIsMy;
            return this;
        }

        public Builder mFilterId(String mFilterId) {
            this.mFilterId = mFilterId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mCurrentUserId(String mCurrentUserId) {
            this.mCurrentUserId = mCurrentUserId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mPermissionType(int mPermissionType) {
            this.mPermissionType = mPermissionType;
            return this;
        }

        public Builder mCustomFilterItems(ArrayList<WorkSheetFilterItem> mCustomFilterItems) {
            this.mCustomFilterItems = mCustomFilterItems;
            return this;
        }

        /**
         * Builds a new Bundle on each call and skips every null field, so unset keys stay absent
         * for Parser. For example, build().mIsUnread(true).mProjectId("p").bundle() holds exactly
         * two entries, M_IS_UNREAD true and M_PROJECT_ID "p", and into() then sets only those two
         * fragment fields.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mFilters != null) {
                bundle.putParcelableArrayList(Keys.M_FILTERS, mFilters);
            }
            if (mIsUnread != null) {
                bundle.putBoolean(Keys.M_IS_UNREAD, mIsUnread);
            }
            if (mIsMy != null) {
                bundle.putBoolean(Keys.M_IS_MY, mIsMy);
            }
            if (mFilterId != null) {
                bundle.putString(Keys.M_FILTER_ID, mFilterId);
            }
            if (mClass != null) {
                // Class implements Serializable, so it is stored with putSerializable and read
                // back with getSerializable in Parser.mClass.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mCurrentUserId != null) {
                bundle.putString(Keys.M_CURRENT_USER_ID, mCurrentUserId);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mPermissionType != null) {
                bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
            }
            if (mCustomFilterItems != null) {
                bundle.putParcelableArrayList(Keys.M_CUSTOM_FILTER_ITEMS, mCustomFilterItems);
            }
            return bundle;
        }

        /**
         * Creates the fragment with its no-argument constructor and hands the values over only
         * through setArguments.
         */
        public WorkSheetFilterDialogFragment create() {
            WorkSheetFilterDialogFragment fragment = new WorkSheetFilterDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
