/*
 * Carries one optional string extra for EditCooperationCardActivity in both directions. Builder
 * collects the string and some launch settings (flags, an options bundle, transition animations),
 * turns them into a Bundle and an explicit Intent, and starts the activity. Parser reads the same
 * key back out of an Intent or Bundle and copies it into the activity's forbidSuitesStr field.
 * Both sides use the key in Keys, so changing that constant keeps them matched. restoreState and
 * saveState handle no fields, so saveState only returns the given bundle or a fresh one.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditCooperationCardActivityBundler {
    public interface Keys {
        String FORBID_SUITES_STR = "forbid_suites_str";
    }

    public static void restoreState(EditCooperationCardActivity activity, Bundle savedState) {
    }

    public static Bundle saveState(EditCooperationCardActivity activity, Bundle outState) {
        final Bundle state = (outState != null) ? outState : new Bundle();
        return state;
    }

    public static final String TAG = "EditCooperationCardActivityBundler";

    public static class Builder {
        private String forbidSuitesStr;
        /**
         * -1 marks an animation as unset; start overrides the pending transition only when at
         * least one of the two was given.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;
        private Bundle options;
        private int flags;

        private Builder(){

        }

        public Builder forbidSuitesStr(String forbidSuitesStr) {
            this.forbidSuitesStr = forbidSuitesStr;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value is left out rather than stored, so on the reading side
            // hasForbidSuitesStr is false and into leaves the target's field untouched.
            if (this.forbidSuitesStr != null) {
                bundle.putString(Keys.FORBID_SUITES_STR, forbidSuitesStr);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, EditCooperationCardActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces rather than adds, so the flags gathered through addFlag become the
            // launched Intent's whole flag set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);
            // Runs after startActivity and only for an Activity context; with an application
            // context the animation settings are ignored.
            if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1))
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }

        public Builder addFlag(int flag) {
            // OR-ing lets repeated calls accumulate, e.g. addFlag(0x1) then addFlag(0x4) leaves
            // flags at 0x5.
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        // An intent without extras yields a parser over null, so the getters return null instead
        // of failing.
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public String forbidSuitesStr() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.FORBID_SUITES_STR);
        }

        public boolean hasForbidSuitesStr() {
            return !isNull() && this.bundle.containsKey(Keys.FORBID_SUITES_STR);
        }

        /**
         * The field is written only when the key is present, so a value the activity already holds
         * survives a launch without this extra.
         */
        public void into(EditCooperationCardActivity target) {
            if (hasForbidSuitesStr()) {
                target.forbidSuitesStr = forbidSuitesStr();
            }
        }

    }
}
