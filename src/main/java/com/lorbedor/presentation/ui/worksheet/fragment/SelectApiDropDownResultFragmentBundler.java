/*
 * Carries SelectApiDropDownResultFragment's three arguments through an Android Bundle: the control
 * as a Parcelable, a Class as a Serializable and an event-bus id as a string. Builder writes only
 * the non-null values under the Keys names, and create() sets them as a new fragment's arguments.
 * Parser reads a possibly null bundle, and into() copies each present key onto the fragment's
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class SelectApiDropDownResultFragmentBundler {

    public static final String TAG = "SelectApiDropDownResultFragmentBundler";

    /**
     * Keys shared by the writer and the reader. Renaming one means arguments written under the old
     * name are no longer read.
     */
    public interface Keys {
        String M_CONTROL = "m_control";
        String M_CLASS = "m_class";
        String M_EVENT_BUS_ID = "m_event_bus_id";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, without adding entries.
     */
    public static Bundle saveState(SelectApiDropDownResultFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(SelectApiDropDownResultFragment target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull()) {
                return null;
            }

            // getParcelable returns null when the key is absent. The cast fails if some other
            // Parcelable type is stored under this key.
            return (WorksheetTemplateControl) this.bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one checks that the key is present and returns null
            // when it is absent. A present value goes through Utils.silentCast with the field
            // name, the expected type name and TAG.
            if (hasMClass()) {
                return Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }

            return null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) {
                return null;
            }

            return (String) this.bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        /**
         * A key absent from the bundle leaves that field as it was, and a null bundle changes
         * nothing.
         */
        public void into(SelectApiDropDownResultFragment target) {
            if (hasMControl()) {
                target.mControl = mControl();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }


    public static class Builder {

        private WorksheetTemplateControl mControl;
        private Class mClass;
        private String mEventBusId;

        private Builder() { }


        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (this.mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, this.mControl);
            }

            // Class is Serializable, so it is stored with putSerializable and read back with
            // getSerializable.
            if (this.mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, this.mClass);
            }

            if (this.mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, this.mEventBusId);
            }


            return bundle;
        }

        /**
         * Arguments are attached before the fragment is returned, because setArguments must run
         * before the fragment is added.
         */
        public SelectApiDropDownResultFragment create() {
            SelectApiDropDownResultFragment fragment = new SelectApiDropDownResultFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
