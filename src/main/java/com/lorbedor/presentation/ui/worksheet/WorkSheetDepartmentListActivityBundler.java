/*
 * Carries WorkSheetDepartmentListActivity's four launch arguments (the control, a Class, an id and
 * a project id) through Intent extras. Builder stores each non-null value under its Keys name and
 * can build the Intent or start the activity. Parser reads the values back, and into() assigns
 * only the ones present to the activity's @Arg fields. The Class travels as a Serializable and
 * goes through a cast on the way back, while the rest use Parcelable and String entries. saveState
 * and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetDepartmentListActivityBundler {
    public static final String TAG = "WorkSheetDepartmentListActivityBundler";

    public interface Keys {
        String M_CONTROL = "m_control";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_PROJECT_ID = "m_project_id";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent yields a Parser over a null bundle, so every accessor reports absent or null
     * rather than throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }


    public static class Parser {
        private Bundle bundle;

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        /**
         * Returns null for a null bundle and for a missing key alike; hasMControl() tells the two
         * apart.
         */
        public WorksheetTemplateControl mControl() {
            if (isNull()) {
                return null;
            }

            return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this checks hasMClass() first, so a null bundle or missing key
         * returns null without reading. The stored Serializable goes through Utils.silentCast with
         * the field name, the expected type name, null as the fallback and TAG.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS),
                        "java.lang.Class", null, TAG);
            }
            return null;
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

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_PROJECT_ID);
        }


        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Assigns only keys present; a missing key leaves the field as the activity declared it,
         * which for these reference fields is null.
         */
        public void into(WorkSheetDepartmentListActivity target) {
            if (hasMControl()) {
                target.mControl = mControl();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }

    /**
     * Leaves the target unchanged; nothing is read from state.
     */
    public static void restoreState(WorkSheetDepartmentListActivity target, Bundle state) {
    }

    /**
     * Returns state itself, or a new empty Bundle when it is null, without writing any field into
     * it.
     */
    public static Bundle saveState(WorkSheetDepartmentListActivity target, Bundle state) {
        Bundle outState = state;
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static class Builder {
        private WorksheetTemplateControl mControl;
        private Class mClass;
        private String mId;
        private String mProjectId;

        private Bundle options;

        /**
         * -1 means no animation was requested; start() overrides the transition only if either
         * enterAnimRes or exitAnimRes differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;
        /**
         * Bitwise OR of all addFlag arguments, applied to the Intent with setFlags.
         */
        private int flags;

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        private Builder() {

        }

        /**
         * Writes only non-null fields, so unset arguments are absent and Parser.has* reports false
         * for them. The Class goes in with putSerializable because java.lang.Class is
         * Serializable.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return bundle;
        }

        /**
         * Builds a new explicit Intent for WorkSheetDepartmentListActivity, with extras taken from
         * bundle() at call time.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetDepartmentListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        public Builder addFlag(int flag) {
            flags |= flag;

            return this;
        }

        /**
         * Starts the activity first, then overrides the pending transition, which applies to the
         * activity just started. The override happens only when context is an Activity and at
         * least one animation resource was set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }
    }
}
