/*
 * Builds and parses the email field fragment's arguments. Builder puts only the non-null mClass,
 * mId and mTemplateControl under fixed keys, and create sets that bundle on a new fragment. Parser
 * accepts a null bundle, and into assigns only the fields whose keys exist. saveState and
 * restoreState carry no fragment state. Keys lists the same key strings.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetEmailFiledFragmentBundler {
    public static final String TAG = "WorksheetEmailFiledFragmentBundler";

    /**
     * Gives back the given bundle, or a fresh one if null, and adds nothing.
     */
    public static Bundle saveState(WorksheetEmailFiledFragment instance, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorksheetEmailFiledFragment instance, Bundle bundle) {

    }

    public static WorksheetEmailFiledFragmentBundler.Builder build() {
        return new WorksheetEmailFiledFragmentBundler.Builder();
    }

    public static WorksheetEmailFiledFragmentBundler.Parser parse(Bundle bundle) {
        return new WorksheetEmailFiledFragmentBundler.Parser(bundle);
    }

    public static class Builder  {
        private Class mClass;

        private String mId;

        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
        }

        /**
         * A null field is skipped, so into later leaves the fragment's existing value in place.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mClass != null) {
                bundle.putSerializable("m_class", mClass);
            }

            if (mId != null) {
                bundle.putString("m_id", mId);
            }

            if (mTemplateControl != null) {
                // The template object is stored with putParcelable, so it must be Parcelable.
                bundle.putParcelable("m_template_control", mTemplateControl);
            }

            return bundle;
        }

        public WorksheetEmailFiledFragment create() {
            WorksheetEmailFiledFragment instance = new WorksheetEmailFiledFragment();
            instance.setArguments(bundle());
            return instance;
        }

        public WorksheetEmailFiledFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorksheetEmailFiledFragmentBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorksheetEmailFiledFragmentBundler.Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }
    }

    public static class Parser  {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        public Class mClass() {
            // m_class is read only after hasMClass passes, so a missing key returns null.
            return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, WorksheetEmailFiledFragmentBundler.TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public String mId() {
            // getString returns null for an absent key. A null bundle also gives null.
            return isNull() ? null : bundle.getString("m_id");
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey("m_template_control");
        }

        public WorksheetTemplateControl mTemplateControl() {
            return isNull() ? null : bundle.getParcelable("m_template_control");
        }

        /**
         * For example, a bundle with only m_template_control replaces mTemplateControl and leaves
         * mClass and mId unchanged.
         */
        public void into(WorksheetEmailFiledFragment instance) {
            if (hasMClass()) instance.mClass = mClass();
            if (hasMId()) instance.mId = mId();
            if (hasMTemplateControl()) instance.mTemplateControl = mTemplateControl();
        }

        /**
         * A null bundle makes every has* check false and every getter return null.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * These keys must match the literals used by Builder and Parser.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
}
