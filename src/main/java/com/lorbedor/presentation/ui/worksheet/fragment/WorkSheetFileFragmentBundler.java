/*
 * Carries WorkSheetFileFragment's two arguments, sourceId and mWorkSheetName, through an Android
 * Bundle. Builder collects the values, and create attaches them as a new fragment's arguments.
 * Parser reads such a bundle back, and into copies each key that is present onto the fragment's
 * package-private fields. saveState and restoreState carry no fields: saveState only turns a null
 * state into an empty Bundle, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetFileFragmentBundler {

    public static final String TAG = "WorkSheetFileFragmentBundler";

    public static WorkSheetFileFragmentBundler.Builder build() {
        return new WorkSheetFileFragmentBundler.Builder();
    }

    public static WorkSheetFileFragmentBundler.Parser parse(Bundle bundle) {
        return new WorkSheetFileFragmentBundler.Parser(bundle);
    }

    public static Bundle saveState(WorkSheetFileFragment instance, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkSheetFileFragment instance, Bundle state) {
    }

    public interface Keys {
        /**
         * Builder and Parser share these strings. Renaming one makes bundles written under the old
         * name read as missing.
         */
        String SOURCE_ID = "source_id";
        String M_WORK_SHEET_NAME = "m_work_sheet_name";
    }

    public static class Builder {

        private String sourceId;
        private String mWorkSheetName;

        private Builder() {
        }

        public WorkSheetFileFragmentBundler.Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public WorkSheetFileFragmentBundler.Builder mWorkSheetName(String mWorkSheetName) {
            this.mWorkSheetName = mWorkSheetName;
            return this;
        }

        /**
         * Null values are skipped rather than stored. An unset value therefore leaves its key
         * absent, and Parser.into will not overwrite the matching fragment field.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (sourceId != null) {
                bundle.putString(Keys.SOURCE_ID, sourceId);
            }
            if (mWorkSheetName != null) {
                bundle.putString(Keys.M_WORK_SHEET_NAME, mWorkSheetName);
            }
            return bundle;
        }

        public com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment create() {
            WorkSheetFileFragment fragment = new WorkSheetFileFragment();
            // Each call makes a new fragment with a freshly built Bundle, so one Builder can
            // create several fragments with the same values.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle, as with a fragment created without arguments, makes every has method
         * false and every getter return null.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasSourceId() {
            return !isNull() && this.bundle.containsKey(Keys.SOURCE_ID);
        }

        public String sourceId() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasMWorkSheetName() {
            return !isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_NAME);
        }

        public String mWorkSheetName() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_WORK_SHEET_NAME);
        }

        public void into(WorkSheetFileFragment instance) {
            // Checking the key first means a missing key keeps the field's current value instead
            // of replacing it with null.
            if (hasSourceId()) {
                instance.sourceId = sourceId();
            }
            if (hasMWorkSheetName()) {
                instance.mWorkSheetName = mWorkSheetName();
            }
        }
    }
}
