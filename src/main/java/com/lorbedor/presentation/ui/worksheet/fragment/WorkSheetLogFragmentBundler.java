/*
 * Carries the two string ids of WorkSheetLogFragment through its arguments Bundle. Builder
 * collects the ids, writes them under the Keys names and, in create, attaches that Bundle to a new
 * fragment. Parser reads a Bundle that may be null and copies whichever ids are present into the
 * fragment's fields. restoreState and saveState keep no fragment state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetLogFragmentBundler {
    public static final String TAG = "WorkSheetLogFragmentBundler";

    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
    }


    public static void restoreState(WorkSheetLogFragment fragment, Bundle savedState) {

    }

    /**
     * Never returns null: a null outState is replaced by a new empty Bundle, and nothing from the
     * fragment is added to it.
     */
    public static android.os.Bundle saveState(WorkSheetLogFragment fragment, android.os.Bundle outState) {
        if (outState == null) {
            outState = new android.os.Bundle();
        }
        return outState;
    }

    public static WorkSheetLogFragmentBundler.Parser parse(android.os.Bundle bundle) {
        return new WorkSheetLogFragmentBundler.Parser(bundle);
    }

    public static WorkSheetLogFragmentBundler.Builder build() {
        return new WorkSheetLogFragmentBundler.Builder();
    }

    public static class Builder {
        private String mWorkSheetId;
        private String mRowId;

        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        /**
         * A null id is left out rather than stored, so its key is absent. For example,
         * mWorkSheetId("ws") with no mRowId gives a Bundle holding only m_work_sheet_id.
         */
        public Bundle bundle() {
            android.os.Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            return bundle;
        }

        public WorkSheetLogFragment create() {
            WorkSheetLogFragment fragment = new WorkSheetLogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private android.os.Bundle bundle;

        private Parser(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMWorkSheetId() {
            // False for a null Bundle or a missing key; a key stored with a null value still
            // counts as present.
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ROW_ID);
        }

        /**
         * Only overwrites a field whose key is present, so a field that is already set keeps its
         * value when the Bundle lacks that key. With a null Bundle nothing changes.
         */
        public void into(WorkSheetLogFragment fragment) {
            if (hasMWorkSheetId()) {
                fragment.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                fragment.mRowId = mRowId();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
