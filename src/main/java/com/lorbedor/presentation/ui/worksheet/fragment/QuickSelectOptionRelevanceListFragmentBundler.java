/*
 * Packs the arguments of a QuickSelectOptionRelevanceListFragment into a Bundle and reads them
 * back out. A caller chains setters on the Builder from build(), then calls create() to get a
 * fragment whose arguments hold each non-null value. On the fragment side,
 * parse(bundle).into(fragment) copies each key that is present into the matching field. Builder
 * and Parser share only the key names, so the literal strings in bundle() and the constants in
 * Keys must stay equal. saveState and restoreState keep no fields: saveState only returns the
 * given state, or a new empty Bundle.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class QuickSelectOptionRelevanceListFragmentBundler {
    public static final String TAG = "QuickSelectOptionRelevanceListFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    /**
     * Collects four optional arguments; each field stays null until its setter runs.
     */
    public static class Builder {
        private WorkSheetFilterItem mWorkSheetFilterItem;

        private String mWorkSheetId;

        private WorksheetTemplateControl mCurrentControl;

        private String mAppId;

        /**
         * Private so that instances come only from build().
         */
        private Builder() {
        }

        /**
         * Builds a new Bundle on every call, and a null field is left out rather than stored, so
         * with no setter called the result is empty.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetFilterItem != null) {
                bundle.putParcelable("m_work_sheet_filter_item", mWorkSheetFilterItem);
            }
            if (mWorkSheetId != null) {
                bundle.putString("m_work_sheet_id", mWorkSheetId);
            }
            if (mCurrentControl != null) {
                bundle.putParcelable("m_current_control", mCurrentControl);
            }
            if (mAppId != null) {
                bundle.putString("m_app_id", mAppId);
            }
            return bundle;
        }

        /**
         * Because absent values are never written, a key missing from the arguments later means
         * its setter was never called or was given null.
         */
        public QuickSelectOptionRelevanceListFragment create() {
            QuickSelectOptionRelevanceListFragment mQuickSelectOptionRelevanceListFragment = new QuickSelectOptionRelevanceListFragment();
            mQuickSelectOptionRelevanceListFragment.setArguments(bundle());
            return mQuickSelectOptionRelevanceListFragment;
        }

        /**
         * Each setter returns this same Builder so calls chain, and a second call for the same
         * field overwrites the first value.
         */
        public Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
            this.mWorkSheetFilterItem = mWorkSheetFilterItem;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mCurrentControl(WorksheetTemplateControl mCurrentControl) {
            this.mCurrentControl = mCurrentControl;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }
    }

    /**
     * The bundle may be null; the Parser then reports every key as absent and every getter returns
     * null.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Checks that the key exists, not that its value is non-null.
         */
        public boolean hasMWorkSheetFilterItem() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public WorkSheetFilterItem mWorkSheetFilterItem() {
            if (isNull()) {
                return null;
            }
            // Returns null when the key is missing, so check hasMWorkSheetFilterItem to tell
            // missing apart from a stored null.
            return bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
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

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Writes only the fields whose key is present, so a target field keeps its earlier value
         * when its key is missing; with a null bundle nothing is written.
         */
        public void into(QuickSelectOptionRelevanceListFragment target) {
            if (hasMWorkSheetFilterItem()) {
                target.mWorkSheetFilterItem = mWorkSheetFilterItem();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMCurrentControl()) {
                target.mCurrentControl = mCurrentControl();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Key names the Parser reads; they must match the literals written in Builder.bundle(), or the
     * Parser misses the value.
     */
    public interface Keys {
        String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_CURRENT_CONTROL = "m_current_control";
        String M_APP_ID = "m_app_id";
    }

    /**
     * Returns state unchanged, or a new empty Bundle when state is null; target is never read, so
     * no field is saved.
     */
    public static Bundle saveState(QuickSelectOptionRelevanceListFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Restores nothing, matching saveState, which writes no field.
     */
    public static void restoreState(QuickSelectOptionRelevanceListFragment target, Bundle state) {
    }
}
