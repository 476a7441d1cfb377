/*
 * Builds the argument bundle for the related-field fragment and reads it back into the fragment.
 * Builder collects mClass, mId and mTemplateControl, puts only the values that are set under the
 * keys in Keys, and create attaches that bundle to a new fragment. Parser wraps a possibly null
 * bundle and copies each stored value into the fragment's fields in into. saveState and
 * restoreState carry no fields, so only the arguments bundle moves data.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRelatedFiledFragmentBundler {

        public static final String TAG = "WorksheetRelatedFiledFragmentBundler";

        public static Builder build() {
            return new Builder();
        }

        /**
         * Leaves the fragment untouched, because no fragment field is restored from saved state.
         */
        public static void restoreState(@android.support.annotation.NonNull WorksheetRelatedFiledFragment inState, @android.support.annotation.Nullable Bundle savedInstanceState) {
        }

        public static Parser parse(@android.support.annotation.NonNull Bundle savedInstanceState) {
            return new Parser(savedInstanceState);
        }

        /**
         * Only guarantees a non-null bundle: a null outState becomes a new, empty Bundle, and a
         * given one is returned unchanged.
         */
        public static Bundle saveState(WorksheetRelatedFiledFragment inState, @android.support.annotation.Nullable Bundle outState) {
            if (outState == null) {
                outState = new Bundle();
            }
            return outState;
        }

        public static class Builder {

            private Class mClass;
            private String mId;
            private WorksheetTemplateControl mTemplateControl;

            private Builder() {
            }

            /**
             * Null values are left out rather than stored, so Parser's has checks later report
             * them as absent.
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
             * The arguments are attached before the fragment is returned, so they are in place
             * when the fragment injects them.
             */
            public WorksheetRelatedFiledFragment create() {
                WorksheetRelatedFiledFragment fragment = new WorksheetRelatedFiledFragment();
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

            private android.os.Bundle bundle;

            private Parser(Bundle bundle) {
                this.bundle = bundle;
            }

            public boolean hasMClass() {
                // A null bundle counts as having no value, so the getters return null instead of
                // throwing.
                return !isNull() && bundle.containsKey(Keys.M_CLASS);
            }

            public Class mClass() {
                if (!hasMClass()) {
                    return null;
                }
                // The Class was stored as a Serializable. It is converted back through the
                // library's silentCast, which is given the expected type name and a null default.
                return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }

            public boolean hasMId() {
                return !isNull() && bundle.containsKey(Keys.M_ID);
            }

            /**
             * Only the bundle is checked here. A missing key still yields null from getString.
             */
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
                return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
            }

            /**
             * Copies a field only when its key is present, so any field missing from the bundle
             * keeps its current value on the target.
             */
            public void into(@android.support.annotation.NonNull WorksheetRelatedFiledFragment target) {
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

        /**
         * Builder and Parser must use the same key strings. Changing one here changes both, but
         * bundles that were already written with the old keys would no longer be read.
         */
        public interface Keys {
            String M_CLASS = "m_class";
            String M_ID = "m_id";
            String M_TEMPLATE_CONTROL = "m_template_control";
        }
}
