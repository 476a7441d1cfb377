/*
 * Argument helper for CountrySelectDialogFragment: Builder puts an optional
 * WorksheetTemplateControl under key m_control and attaches the Bundle to a new fragment, and
 * Parser reads it back and copies it into the fragment's mControl field. saveState and
 * restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class CountrySelectDialogFragmentBundler {

    public static final String TAG = "CountrySelectDialogFragmentBundler";

    public static interface Keys {
        String M_CONTROL = "m_control";
    }

    /**
     * Writes nothing; it only turns a null state into a new empty Bundle so callers always get a
     * non-null result.
     */
    public static Bundle saveState(CountrySelectDialogFragment object, Bundle state){
        if(state==null)
            state = new Bundle();
        return state;
    }

    public static void restoreState(CountrySelectDialogFragment object, Bundle state){
    }
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private WorksheetTemplateControl mControl;

        private Builder() {
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null control is left out entirely, so Parser.hasMControl later reports false
            // instead of finding a null entry.
            if (this.mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, this.mControl);
            }
            return bundle;
        }

        public CountrySelectDialogFragment create() {
            CountrySelectDialogFragment fragment = new CountrySelectDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        public void into(CountrySelectDialogFragment fragment) {
            // Assigns only when the key exists, so without it the fragment keeps whatever mControl
            // already held.
            if (hasMControl()) {
                fragment.mControl = mControl();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
