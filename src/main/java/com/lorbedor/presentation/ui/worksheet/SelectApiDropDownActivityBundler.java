/*
 * Packs the three launch arguments of the drop-down screen into a Bundle and reads them back.
 * Builder collects optional values plus intent flags, transition animations and start options,
 * then produces the extras, the Intent, or starts the activity. Parser wraps a possibly null
 * Bundle and copies only the keys that are present into the activity's fields. saveState and
 * restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class SelectApiDropDownActivityBundler {
    public static final String TAG = "SelectApiDropDownActivityBundler";

    /**
     * Writes nothing from the target; it only guarantees a non-null Bundle, returning the given
     * one or a new empty one.
     */
    public static Bundle saveState(SelectApiDropDownActivity target, Bundle state) {
         Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Nothing is restored, so the fields come only from the launch extras through Parser.into.
     */
    public static void restoreState(SelectApiDropDownActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, so every has-check returns false and every
     * getter returns null instead of throwing.
     */
    public static Parser parse(final Intent intent) {
        return (intent == null)
                ? new Parser(null)
                : parse(intent.getExtras());
    }

    /**
     * These key strings are shared by Builder.bundle and Parser; changing one side alone makes
     * extras written by the other unreadable.
     */
    public interface Keys {
        String M_CONTROL = "m_control";
        String M_CLASS = "m_class";
        String M_EVENT_BUS_ID = "m_event_bus_id";
    }

    public static class Builder {
        private WorksheetTemplateControl mControl;

        private Class mClass;

        private String mEventBusId;

        private int flags;

        /**
         * -1 means no custom animation; start overrides the transition only when at least one of
         * the two values was set.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out, so Parser's has-checks report them absent and into leaves
            // the matching activity field untouched.
            if (mControl != null) bundle.putParcelable(Keys.M_CONTROL, mControl);
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mEventBusId != null) bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectApiDropDownActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated ones, which are 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override is only possible from an Activity context; from any other
            // Context the animation values are ignored.
            if (context instanceof Activity) {
                // If only one animation is set, the other is still passed on as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed, so repeated calls accumulate: addFlag(0x10) then addFlag(0x20)
            // leaves 0x30.
            this.flags |= flag;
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        /**
         * A missing key yields null from getParcelable; the cast is not checked against the stored
         * type.
         */
        public WorksheetTemplateControl mControl() {
            return (isNull()) ? null : (WorksheetTemplateControl) bundle
                    .getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one checks for the key first, then hands the stored
            // Serializable to Utils.silentCast with the expected type name, a null fallback and
            // TAG.
            return hasMClass()
                    ? Utils.silentCast(
                    "mClass",
                    bundle.getSerializable(Keys.M_CLASS),
                    "java.lang.Class",
                    null,
                    TAG
            )
                    : null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            // getString returns null when the key is absent.
            return (isNull()) ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public void into(SelectApiDropDownActivity target) {
            // Each field is assigned only when its key is present, so absent extras keep the
            // activity's defaults.
            if (hasMControl()) target.mControl = mControl();
            if (hasMClass()) target.mClass = mClass();
            if (hasMEventBusId()) target.mEventBusId = mEventBusId();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
