/*
 * Packs the arguments of WorksheetCapitalMoneyFiledFragment into a Bundle and reads them back.
 * Builder collects a Class, a String id, one WorksheetTemplateControl and a list of them. Its
 * bundle() stores each of these under its Keys constant, and create() builds the fragment with
 * that Bundle as its arguments. Parser wraps a Bundle that may be null, and into() copies each
 * value that is present onto the fragment field of the same name. Both sides read the same Keys
 * strings, so renaming a key on only one side breaks the round trip.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetCapitalMoneyFiledFragmentBundler {
    public static final String TAG = "WorksheetCapitalMoneyFiledFragmentBundler";

    /**
     * Builder and Parser share these keys, and each value must be read back with the same key and
     * the same Bundle accessor type it was written with: serializable, string, parcelable or
     * parcelable list.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
        String M_CONTROL_ARRAY_LIST = "m_control_array_list";
    }

    /**
     * Nothing from the fragment is written here; the method only makes sure a non-null Bundle is
     * returned, either the one passed in or a new empty one.
     */
    public static Bundle saveState(final WorksheetCapitalMoneyFiledFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorksheetCapitalMoneyFiledFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mTemplateControl;
        private ArrayList<WorksheetTemplateControl> mControlArrayList;

        private Builder() {
        }

        /**
         * Only non-null fields are written, so an unset value leaves its key absent; the Parser's
         * has* checks then report false and into() keeps the fragment's own field value.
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
            if(mControlArrayList != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST, mControlArrayList);
            }
            return bundle;
        }

        public WorksheetCapitalMoneyFiledFragment create() {
            WorksheetCapitalMoneyFiledFragment f = new WorksheetCapitalMoneyFiledFragment();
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

        public Builder mControlArrayList(ArrayList<WorksheetTemplateControl> mControlArrayList) {
            this.mControlArrayList = mControlArrayList;
            return this;
        }
    }

    /**
     * Every accessor checks isNull() first, so a Parser over a null Bundle returns false from each
     * has* call and null from each getter instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The serialized value goes through Utils.silentCast together with the field name, the
            // expected type name and TAG, rather than through a plain cast.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        public boolean hasMControlArrayList() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ARRAY_LIST);
        }

        public ArrayList<WorksheetTemplateControl> mControlArrayList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST);
        }

        /**
         * A field is assigned only when its key is present, so an argument that was never bundled
         * does not overwrite what the fragment already holds.
         */
        public void into(WorksheetCapitalMoneyFiledFragment f) {
            if(hasMClass()) {
                f.mClass = mClass();
            }
            if(hasMId()) {
                f.mId = mId();
            }
            if(hasMTemplateControl()) {
                f.mTemplateControl = mTemplateControl();
            }
            if(hasMControlArrayList()) {
                f.mControlArrayList = mControlArrayList();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
