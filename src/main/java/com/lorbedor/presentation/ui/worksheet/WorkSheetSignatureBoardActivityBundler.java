/*
 * Writes and reads the launch extras of WorkSheetSignatureBoardActivity. Builder collects the two
 * string ids together with intent flags, start options and transition animations, and bundle,
 * intent and start turn them into an Intent using the names in Keys. On the receiving side, parse
 * wraps the extras in a Parser, and into copies each key that is present onto the activity's
 * fields. saveState and restoreState hold no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetSignatureBoardActivityBundler {

    public static final String TAG = "WorkSheetSignatureBoardActivityBundler";

    public static class Builder {
        private String         mEventBusId;
        private String         mControlId;

        /**
         * Built up by addFlag and applied with setFlags in intent, which replaces any flags the
         * Intent already had.
         */
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation was chosen.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {

        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is left out instead of being stored as null, so the Parser's has checks
            // report it as absent.
            if (null != mEventBusId) {
                bundle.putString(WorkSheetSignatureBoardActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (null != mControlId) {
                bundle.putString(WorkSheetSignatureBoardActivityBundler.Keys.M_CONTROL_ID, mControlId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetSignatureBoardActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options is passed only when it is set; otherwise the plain startActivity overload is
         * used.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity, so with any other Context the animations
            // are ignored. If only one animation is set, the other is passed as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so calls add up: addFlag(0x1) followed by addFlag(0x4)
            // gives 0x5.
            flags |= flag;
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

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_CONTROL_ID = "m_control_id";
    }

    /**
     * Adds nothing: returns the bundle it was given, or a new empty one when state is null.
     */
    public static Bundle saveState(WorkSheetSignatureBoardActivity injectionTarget, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetSignatureBoardActivity injectionTarget,
                                    Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent still gives a Parser; its has checks all return false and its getters
        // return null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMEventBusId() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetSignatureBoardActivityBundler.Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getString(WorkSheetSignatureBoardActivityBundler.Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMControlId() {
            return !isNull()
                    && this.bundle.containsKey(WorkSheetSignatureBoardActivityBundler.Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getString(WorkSheetSignatureBoardActivityBundler.Keys.M_CONTROL_ID);
        }

        /**
         * Only keys present in the bundle overwrite the target, so a missing extra leaves the
         * field's current value in place.
         */
        public void into(WorkSheetSignatureBoardActivity target) {
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }
        }

        /**
         * Every has check and getter uses this first, so a Parser built from null never throws.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
