/*
 * Builds, reads and injects the level fragment's three arguments through an Android Bundle.
 * Builder collects values, and create attaches them as the new fragment's arguments. Parser wraps
 * a possibly null Bundle, and into copies each present key onto the fragment's fields. Keys holds
 * the strings both sides share. saveState and restoreState carry no extra state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetLevelFiledFragmentBundler {
    public static final String TAG = WorksheetLevelFiledFragmentBundler.class.getSimpleName();

    public static Builder build() {
        return new Builder();
    }

    public static Bundle saveState(WorksheetLevelFiledFragment injectionTarget, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorksheetLevelFiledFragment injectionTarget, Bundle state) {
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
         * Only non-null values are written, so an unset argument leaves no key at all and the
         * Parser's has-checks report it as absent.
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

        public WorksheetLevelFiledFragment create() {
            WorksheetLevelFiledFragment fragment = new WorksheetLevelFiledFragment();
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
         * A null bundle, such as one from a fragment created without arguments, makes every
         * has-check false and every getter return null.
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
                // The Serializable read back is cast to Class with null passed as the fallback,
                // and an absent key skips the read and returns null.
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
            // Bundle.getString gives null for a missing key, so a null result can mean either no
            // bundle or no key; hasMId tells them apart.
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Fields whose key is absent keep their current value rather than being reset to null.
         */
        public void into(WorksheetLevelFiledFragment injectionTarget) {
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
     * Changing any of these strings stops bundles written with the old string from being read
     * back.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
}
