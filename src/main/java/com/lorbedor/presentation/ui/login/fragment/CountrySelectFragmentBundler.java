/*
 * Argument helper for CountrySelectFragment: Builder collects an optional layout id and
 * WorksheetTemplateControl, writes only the ones that were set into a Bundle and attaches it to a
 * new fragment, while Parser reads the same keys back and copies present values into the
 * fragment's mLayoutId and mControl. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class CountrySelectFragmentBundler {

    public static final String TAG = "CountrySelectFragmentBundler";

    public static interface Keys {
        String M_LAYOUT_ID = "m_layout_id";
        String M_CONTROL = "m_control";
    }

    public static Bundle saveState(CountrySelectFragment object, Bundle state){
        if(state==null)
            state = new Bundle();
        return state;
    }

    public static void restoreState(CountrySelectFragment object, Bundle state){
    }
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        /**
         * Boxed Integer so an unset id (null) differs from an id of 0; only a set id is written to
         * the Bundle.
         */
        private Integer mLayoutId;
        private WorksheetTemplateControl mControl;

        private Builder() {
        }

        public Builder mLayoutId(int mLayoutId) {
            this.mLayoutId = mLayoutId;
            return this;
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mLayoutId != null) {
                bundle.putInt(Keys.M_LAYOUT_ID, this.mLayoutId);
            }
            if (this.mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, this.mControl);
            }
            return bundle;
        }

        public CountrySelectFragment create() {
            CountrySelectFragment fragment = new CountrySelectFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMLayoutId() {
            return !isNull() && bundle.containsKey(Keys.M_LAYOUT_ID);
        }

        /**
         * Falls back to defaultValue both for a missing Bundle and for a missing key.
         */
        public int mLayoutId(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_LAYOUT_ID, defaultValue);
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        public void into(CountrySelectFragment fragment) {
            if (hasMLayoutId()) {
                // The fragment's current value serves as the default, so a Bundle built with
                // mLayoutId(R.layout.fragment_countryselect) sets that id, while one built without
                // it leaves mLayoutId at its prior value, 0 for a new fragment.
                fragment.mLayoutId = mLayoutId(fragment.mLayoutId);
            }
            if (hasMControl()) {
                fragment.mControl = mControl();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
