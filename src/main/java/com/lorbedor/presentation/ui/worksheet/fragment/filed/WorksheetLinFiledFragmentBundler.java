/*
 * Creates, reads and injects the line fragment's three arguments through an Android Bundle.
 * Builder gathers values, and create attaches them as the fragment's arguments. Parser reads them
 * back from a possibly null Bundle, and into copies each present key onto the fragment. The Keys
 * strings tie writer and reader together.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetLinFiledFragmentBundler {
    public static final String TAG = WorksheetLinFiledFragmentBundler.class.getSimpleName();

    public static Builder build() {
        return new Builder();
    }

    /**
     * Returns the given state, or a new empty Bundle when it is null. Nothing is written into it.
     */
    public static Bundle saveState(WorksheetLinFiledFragment injectionTarget, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Does nothing, so no field is read back from saved state.
     */
    public static void restoreState(WorksheetLinFiledFragment injectionTarget, Bundle state) {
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

        /**
         * Null values are skipped, so the Parser's has-checks see an unset argument as missing
         * rather than as a stored null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            return bundle;
        }

        /**
         * The Bundle becomes the new fragment's arguments, ready for injection when initInjector
         * runs.
         */
        public WorksheetLinFiledFragment create() {
            WorksheetLinFiledFragment fragment = new WorksheetLinFiledFragment();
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
         * With no bundle, every has-check is false and every getter returns null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            Class mClass = null;
            if (hasMClass()) {
                // With a missing key the cast is skipped and the null fallback is returned.
                mClass = Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", mClass, TAG);
            }
            return mClass;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            if (isNull()) {
                return null;
            }
            // getParcelable also returns null for a missing key, so hasMTemplateControl is the way
            // to tell absent from no bundle.
            return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Only keys that are present overwrite fields, so absent ones leave earlier values in
         * place.
         */
        public void into(WorksheetLinFiledFragment injectionTarget) {
            if (hasMClass()) {
                injectionTarget.mClass = mClass();
            }
            if (hasMId()) {
                injectionTarget.mId = mId();
            }
            if (hasMTemplateControl()) {
                injectionTarget.mTemplateControl = mTemplateControl();
            }
        }
    }

    /**
     * These strings must stay stable, or bundles made with the old keys are no longer read.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
}
