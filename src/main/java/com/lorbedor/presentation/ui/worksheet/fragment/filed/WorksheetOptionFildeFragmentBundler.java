/*
 * Moves the three launch values of WorksheetOptionFildeFragment, a Class, a String id and a
 * WorksheetTemplateControl, into and out of an Android Bundle. Builder collects values through
 * chained setters, and create() gives them to a new fragment as its arguments. Parser wraps a
 * received Bundle, and into() copies each stored value back onto the fragment's fields. Builder
 * and Parser agree only through the key strings in Keys.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetOptionFildeFragmentBundler {

    public static final String TAG = "WorksheetOptionFildeFragmentBundler";

    /**
     * Stores nothing; returns the passed bundle, or a new empty Bundle when it is null, so the
     * result is never null.
     */
    public static Bundle saveState(WorksheetOptionFildeFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(WorksheetOptionFildeFragment target, Bundle state) {
    }

    /**
     * Shared by Builder.bundle and Parser; renaming a key makes arguments written under the old
     * name unreadable.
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

        public WorksheetOptionFildeFragment create() {
            WorksheetOptionFildeFragment fragment = new WorksheetOptionFildeFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        /**
         * A null value leaves its key out instead of storing null, so Parser's has* check returns
         * false for it and into keeps the fragment's field as it was. The Class goes in as a
         * Serializable and the control as a Parcelable.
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

        public Class mClass() {
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * Unlike mClass there is no key check; a missing key or a null bundle both give null.
         */
        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            return isNull() ? null : bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Only keys present in the bundle overwrite fields, so an empty or null bundle leaves the
         * target unchanged.
         */
        public void into(WorksheetOptionFildeFragment target) {
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMTemplateControl()) target.mTemplateControl = mTemplateControl();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
