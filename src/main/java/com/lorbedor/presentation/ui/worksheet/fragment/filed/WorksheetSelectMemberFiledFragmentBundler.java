/*
 * Moves the fragment's three arguments into and out of a Bundle. Builder gathers the values and
 * create() attaches them as the arguments of a new fragment. Parser reads such a Bundle and into()
 * copies only the keys that are present onto the fragment's fields. saveState and restoreState
 * keep no fields of their own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetSelectMemberFiledFragmentBundler {
    /**
     * Passed to Utils.silentCast when reading mClass.
     */
    public static final String TAG = "WorksheetSelectMemberFiledFragmentBundler";

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static void restoreState(WorksheetSelectMemberFiledFragment inst, Bundle savedInstanceState) {
    }

    public static Bundle saveState(WorksheetSelectMemberFiledFragment inst, Bundle toBundle) {
        // A null target gets a new Bundle, and nothing is added to it.
        if (toBundle == null) {
            toBundle = new Bundle();
        }

        return toBundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle fromBundle) {
        return new Parser(fromBundle);
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mTemplateControl;

        private Builder() { }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out, so Parser later reports them absent rather than null.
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

        public WorksheetSelectMemberFiledFragment create() {
            WorksheetSelectMemberFiledFragment fragment = new WorksheetSelectMemberFiledFragment();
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

        public void into(WorksheetSelectMemberFiledFragment f) {
            // Fields whose key is missing keep their current value instead of being set to null.
            if (hasMClass()) {
                f.mClass = mClass();
            }
            if (hasMId()) {
                f.mId = mId();
            }
            if (hasMTemplateControl()) {
                f.mTemplateControl = mTemplateControl();
            }
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // mClass is read as a Serializable and cast through silentCast with null as the
            // fallback.
            if (hasMClass()) {
                Object value;
                value = bundle.getSerializable(Keys.M_CLASS);
                return Utils.<Class>silentCast("mClass", value, "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Unlike mClass(), this reads without checking the key, so an absent key gives null
            // from getString.
            if (isNull()) {
                return null;
            }
            String value;
            value = bundle.getString(Keys.M_ID);
            return value;
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            if (isNull()) {
                return null;
            }
            WorksheetTemplateControl value;
            // A missing key gives null here too. Check hasMTemplateControl to tell absence apart
            // from a stored null.
            value = bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
            return value;
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
