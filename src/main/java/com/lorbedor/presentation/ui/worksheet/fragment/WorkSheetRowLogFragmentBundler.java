/*
 * Moves a worksheet id and a row id into and out of the Bundle that becomes a
 * WorkSheetRowLogFragment's arguments. Callers chain build(), the two setters and create(), which
 * puts the ids under the Keys names and attaches them as arguments. On the fragment side,
 * parse(bundle).into(fragment) copies back only the keys that are present. saveState and
 * restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

/**
 * 工作表行动态
 */

public class WorkSheetRowLogFragmentBundler {

    public static final String TAG = "WorkSheetRowLogFragmentBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null; nothing from the fragment is
     * written into it.
     */
    public static Bundle saveState(WorkSheetRowLogFragment injectedTarget,
            Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static WorkSheetRowLogFragmentBundler.Builder build() {
        return new WorkSheetRowLogFragmentBundler.Builder();
    }

    public static WorkSheetRowLogFragmentBundler.Parser parse(Bundle bundle) {
        return new WorkSheetRowLogFragmentBundler.Parser(bundle);
    }

    public static void restoreState(WorkSheetRowLogFragment injectedTarget,
            Bundle savedState) {
        if (savedState == null) {
            return;
        }

    }

    public static class Builder {
        private String mRowId;

        private String mWorkSheetId;

        private Builder() {
        }


        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }


        /**
         * Null ids are left out, so the parser later finds no key and into leaves that fragment
         * field untouched.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            return bundle;
        }

        public WorkSheetRowLogFragment create() {
            WorkSheetRowLogFragment fragment = new WorkSheetRowLogFragment();
            fragment.setArguments(this.bundle());

            return fragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle counts as having no key instead of throwing.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : (String) bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : (String) bundle.getString(Keys.M_ROW_ID);
        }

        /**
         * Fields are overwritten only for keys that are present; for example, a bundle holding
         * just m_row_id sets mRowId and leaves mWorkSheetId as it was.
         */
        public void into(WorkSheetRowLogFragment fragment) {
            if (hasMWorkSheetId()) {
                fragment.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                fragment.mRowId = mRowId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Builder writes and Parser reads under these names, so renaming one side alone loses the
     * value.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
    }
}
