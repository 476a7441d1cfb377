/*
 * Carries the three string arguments of RowWokFlowListFragment through an Android Bundle in both
 * directions. Builder collects optional values, bundle() writes only the non-null ones under the
 * Keys names, and create() attaches that bundle to a new fragment as its arguments. Parser wraps a
 * received bundle, which may be null, and into() copies each present key onto the fragment's
 * package-visible fields. The key strings used by the writer and the reader must therefore stay
 * identical.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class RowWokFlowListFragmentBundler {

    public static final String TAG = "RowWokFlowListFragmentBundler";

    /**
     * Keys shared by Builder.bundle() and Parser. Renaming one means arguments written under the
     * old name are no longer read.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, without adding entries.
     * Callers therefore never get null back.
     */
    public static Bundle saveState(RowWokFlowListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(RowWokFlowListFragment target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle reports every key as absent rather than throwing.
         */
        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }

            // Bundle.getString returns null both when the key is missing and when it holds a
            // non-string value.
            return (String) this.bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }

            return (String) this.bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) {
                return null;
            }

            return (String) this.bundle.getString(Keys.M_ROW_ID);
        }

        /**
         * Copies only keys that are present, so a field keeps its prior value when its key is
         * absent. A key stored with a null value still overwrites the field with null.
         */
        public void into(RowWokFlowListFragment target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }


    public static class Builder {

        private String mAppId;
        private String mWorkSheetId;
        private String mRowId;

        private Builder() { }


        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Null values are left out rather than stored, so Parser's has-checks report them as
            // absent.
            if (this.mAppId != null) {
                bundle.putString(Keys.M_APP_ID, this.mAppId);
            }

            if (this.mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }

            if (this.mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, this.mRowId);
            }


            return bundle;
        }

        /**
         * Arguments are attached before the fragment is returned, because setArguments must run
         * before the fragment is added.
         */
        public RowWokFlowListFragment create() {
            RowWokFlowListFragment fragment = new RowWokFlowListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
