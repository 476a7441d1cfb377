/*
 * Packs a department field fragment's three arguments into a Bundle and reads them back out.
 * Builder writes only the non-null values under fixed keys, and create attaches that bundle as the
 * new fragment's arguments. Parser wraps a possibly null bundle, and into copies only the keys
 * that are present, so a missing key leaves the instance's field unchanged. saveState and
 * restoreState keep no fragment state. Keys repeats the string keys used in the literals.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetDepartmentFiledFragmentBundler {
    public static final String TAG = "WorksheetDepartmentFiledFragmentBundler";

    /**
     * Returns the given bundle, or a new empty one when null, and stores nothing in it.
     */
    public static Bundle saveState(WorksheetDepartmentFiledFragment instance, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorksheetDepartmentFiledFragment instance, Bundle bundle) {

    }

    public static WorksheetDepartmentFiledFragmentBundler.Builder build() {
        return new WorksheetDepartmentFiledFragmentBundler.Builder();
    }

    public static WorksheetDepartmentFiledFragmentBundler.Parser parse(Bundle bundle) {
        return new WorksheetDepartmentFiledFragmentBundler.Parser(bundle);
    }

    public static class Builder  {
        private Class mClass;

        private String mId;

        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
        }

        /**
         * Null fields are left out, so the matching Parser has* check returns false and into
         * leaves that fragment field untouched.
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
                // putParcelable requires WorksheetTemplateControl to be Parcelable.
                bundle.putParcelable("m_template_control", mTemplateControl);
            }

            return bundle;
        }

        public WorksheetDepartmentFiledFragment create() {
            WorksheetDepartmentFiledFragment instance = new WorksheetDepartmentFiledFragment();
            instance.setArguments(bundle());
            return instance;
        }

        public WorksheetDepartmentFiledFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorksheetDepartmentFiledFragmentBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorksheetDepartmentFiledFragmentBundler.Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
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
            // Unlike mId and mTemplateControl, this getter checks the key first, so a missing
            // m_class yields null without a read.
            return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, WorksheetDepartmentFiledFragmentBundler.TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public String mId() {
            // Bundle.getString returns null for a missing key, so this matches hasMId being false.
            return isNull() ? null : bundle.getString("m_id");
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey("m_template_control");
        }

        public WorksheetTemplateControl mTemplateControl() {
            return isNull() ? null : bundle.getParcelable("m_template_control");
        }

        /**
         * For example, a bundle holding only m_id sets mId and keeps the current mClass and
         * mTemplateControl.
         */
        public void into(WorksheetDepartmentFiledFragment instance) {
            if (hasMClass()) instance.mClass = mClass();
            if (hasMId()) instance.mId = mId();
            if (hasMTemplateControl()) instance.mTemplateControl = mTemplateControl();
        }

        /**
         * When the bundle is null, every has* check is false and every getter returns null.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * These constants must stay equal to the literals in Builder and Parser.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
}
