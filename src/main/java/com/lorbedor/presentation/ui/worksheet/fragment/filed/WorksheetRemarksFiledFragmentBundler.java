/*
 * Builds and reads the argument Bundle for a WorksheetRemarksFiledFragment, using the same three
 * keys. Callers chain the Builder setters and then call create(), which stores bundle() as the new
 * fragment's arguments. On the receiving side, parse(bundle).into(fragment) moves each stored
 * value into the fragment's fields. Every Parser getter treats a null bundle as empty, and the
 * saveState/restoreState pair keeps no state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({"all"})
public class WorksheetRemarksFiledFragmentBundler {

    public static final String TAG = "WorksheetRemarksFiledFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static void restoreState(WorksheetRemarksFiledFragment target, Bundle savedState) {
    }

    // Only guarantees a non-null Bundle to the caller; no fragment field is saved into it.
    public static Bundle saveState(WorksheetRemarksFiledFragment target, Bundle savedState) {
        if (savedState == null)
            savedState = new Bundle();
        return savedState;
    }

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
        }

        /**
         * Skipping nulls keeps keys out of the Bundle entirely; for example, a Builder given only
         * mTemplateControl produces one entry, m_template_control, stored as a Parcelable.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mId != null) bundle.putString(Keys.M_ID, mId);
            if (mTemplateControl != null)
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            return bundle;
        }

        public WorksheetRemarksFiledFragment create() {
            final WorksheetRemarksFiledFragment fragment = new WorksheetRemarksFiledFragment();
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

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean hasMClass() {
            return (!isNull() && bundle.containsKey(Keys.M_CLASS));
        }

        /**
         * The hasMClass() guard returns null for a null bundle or a missing key before the
         * Serializable is cast to Class by Utils.silentCast.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return (!isNull() && bundle.containsKey(Keys.M_ID));
        }

        public String mId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return (!isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL));
        }

        /**
         * Relies on Bundle.getParcelable returning null for a missing key, so only the null-bundle
         * case is checked explicitly.
         */
        public WorksheetTemplateControl mTemplateControl() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Each assignment is guarded by its has check, so fields whose keys are missing keep their
         * current values rather than being cleared.
         */
        public void into(WorksheetRemarksFiledFragment target) {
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

        public boolean isNull() {
            return bundle == null;
        }
    }
}
