/*
 * Carries the three launch values of WorksheetPhoneFiledFragment, a Class, a String id and a
 * WorksheetTemplateControl, through an Android Bundle. Builder gathers them with chained setters,
 * and create() attaches them as the new fragment's arguments. Parser reads a Bundle back, and
 * into() assigns each present value to the fragment's fields, which is how Bundler.inject in the
 * fragment gets mTemplateControl. Both sides rely only on the key strings in Keys.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetPhoneFiledFragmentBundler {

    public static final String TAG = "WorksheetPhoneFiledFragmentBundler";

    /**
     * Writes nothing; returns the given bundle, or a new empty one when it is null, so the caller
     * never gets null.
     */
    public static Bundle saveState(WorksheetPhoneFiledFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(WorksheetPhoneFiledFragment target, Bundle state) {
    }

    /**
     * Keys must match between Builder.bundle and Parser; changing one loses values stored under
     * the old string.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mTemplateControl;

        private Builder() {}

        /**
         * Each call builds a new fragment with its own new argument Bundle, so one Builder can
         * produce several fragments with the same values.
         */
        public WorksheetPhoneFiledFragment create() {
            WorksheetPhoneFiledFragment fragment = new WorksheetPhoneFiledFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        /**
         * Null values are skipped rather than stored, so the matching has* check later reports
         * false and into keeps that field at its prior value.
         */
        public Bundle bundle() {
            Bundle savedState = new Bundle();
            if (mClass != null) savedState.putSerializable(Keys.M_CLASS, mClass);
            if (mId != null) savedState.putString(Keys.M_ID, mId);
            if (mTemplateControl != null) savedState.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            return savedState;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Returns null when the key is absent; otherwise the stored Serializable is passed through
         * the library's silentCast as a Class.
         */
        public Class mClass() {
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Checks only for a null bundle; a missing key gives null from getParcelable.
         */
        public WorksheetTemplateControl mTemplateControl() {
            return isNull() ? null : bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Each field is assigned only when its key exists, so absent arguments never overwrite
         * what the fragment already holds.
         */
        public void into(WorksheetPhoneFiledFragment target) {
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMTemplateControl()) target.mTemplateControl = mTemplateControl();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
