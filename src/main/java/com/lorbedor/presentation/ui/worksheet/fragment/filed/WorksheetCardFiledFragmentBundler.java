/*
 * Packs the arguments of WorksheetCardFiledFragment, which are a Class, a String id and one
 * WorksheetTemplateControl, into a Bundle and reads them back. Builder.bundle() writes each
 * non-null value under its Keys constant, and create() sets that Bundle as the new fragment's
 * arguments. Parser wraps a Bundle that may be null, and into() copies each value that is present
 * onto the fragment's matching field. The keys on both sides must stay identical for values to
 * survive the round trip.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

/**
 * Fragment arguments builder, reader for {@link WorksheetCardFiledFragment}.
 */
public class WorksheetCardFiledFragmentBundler {
    public static final String TAG = "WorksheetCardFiledFragmentBundler";

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    /**
     * Save state to {@link Bundle}
     *
     * @see #restoreState(WorksheetCardFiledFragment, Bundle)
     */
    public static Bundle saveState(final WorksheetCardFiledFragment target, Bundle state) {
        // No fragment state is written; the method only makes sure a non-null Bundle comes back.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Restore state from {@link Bundle}
     *
     * @see #saveState(WorksheetCardFiledFragment, Bundle)
     */
    public static void restoreState(WorksheetCardFiledFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
        }

        /**
         * Null fields are skipped, which leaves their keys absent, so the Parser's has* checks
         * return false for them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if(mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if(mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            return bundle;
        }

        public WorksheetCardFiledFragment create() {
            WorksheetCardFiledFragment f = new WorksheetCardFiledFragment();
            f.setArguments(bundle());
            return f;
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

    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Only the Class value goes through Utils.silentCast; the other getters read the
            // Bundle directly.
            return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * This reads without a has* check, which gives the same result, because Bundle.getString
         * returns null for a missing key.
         */
        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Fields whose keys are absent keep their current values on the fragment, and a null
         * bundle changes nothing.
         */
        public void into(WorksheetCardFiledFragment f) {
            if(hasMClass()) {
                f.mClass = mClass();
            }
            if(hasMId()) {
                f.mId = mId();
            }
            if(hasMTemplateControl()) {
                f.mTemplateControl = mTemplateControl();
            }
        }

        /**
         * Every has* method and getter calls this first, so a Parser built from a null Bundle
         * stays usable.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
