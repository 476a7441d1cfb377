/*
 * Packs the fragment's three arguments, a Class, a String id and a WorksheetTemplateControl, into
 * a Bundle and reads them back. Builder collects values, writes each non-null one under its Keys
 * constant, and create() attaches that Bundle as a new fragment's arguments. Parser wraps a
 * possibly null Bundle, and into() copies each present key onto the fragment's fields. The key
 * strings are what both sides agree on, so renaming one stops bundles written under the old name
 * from being read.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetSingleDropMenuFildeFragmentBundler {

    //region Keys
    public static final String TAG = "WorksheetSingleDropMenuFildeFragmentBundler";

    public interface Keys {

        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_TEMPLATE_CONTROL = "m_template_control";
    }
    //endregion

    public static Bundle saveState(WorksheetSingleDropMenuFildeFragment target, Bundle state) {
        Bundle bundle = state;
        // A null incoming state yields a fresh empty Bundle, so the result is never null.
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(WorksheetSingleDropMenuFildeFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Class mClass;

        private String mId;

        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            Class mClass = this.mClass;
            // Null values are skipped rather than stored, so Parser's has-checks report them as
            // absent.
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }

            String mId = this.mId;
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }

            WorksheetTemplateControl mTemplateControl = this.mTemplateControl;
            if (mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }

            return bundle;
        }

        public WorksheetSingleDropMenuFildeFragment create() {
            // Each call builds a new Bundle from the builder's current values, so one builder can
            // create several fragments.
            WorksheetSingleDropMenuFildeFragment fragment = new WorksheetSingleDropMenuFildeFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return (!isNull() && bundle.containsKey(Keys.M_CLASS));
        }

        public Class mClass() {
            if (!hasMClass()) {
                return null;
            }
            return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return (!isNull() && bundle.containsKey(Keys.M_ID));
        }

        public String mId() {
            // Unlike mClass(), this checks only for a null bundle; an absent key still yields null
            // from getString.
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return (!isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL));
        }

        public WorksheetTemplateControl mTemplateControl() {
            if (isNull()) {
                return null;
            }
            return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        public void into(WorksheetSingleDropMenuFildeFragment target) {
            // Each field is assigned only when its key is present, so a missing key leaves the
            // fragment's current value in place.
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMTemplateControl()) {
                target.mTemplateControl = mTemplateControl();
            }
        }

        /**
         * Every accessor checks this first, so parsing a null bundle returns null or false instead
         * of throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
