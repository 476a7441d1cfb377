/*
 * Builds the intent that starts PushSettingsActivity and provides the activity's state helpers.
 * Because the activity takes no extras, bundle() is always empty, Keys has no members, saveState
 * returns its bundle unchanged, and restoreState and Parser.into do nothing. Builder gathers
 * flags, launch options and transition animations. start launches through intent(), passing
 * options only when they are set. It calls overridePendingTransition only when the context is an
 * Activity and at least one animation was set; -1 means unset.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushSettingsActivityBundler {

    public static final String TAG = "PushSettingsActivityBundler";
    public interface Keys {
    }
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, which isNull reports as true.
     */
    public static Parser parse(Intent intent) {
        return parse(intent == null ? null : intent.getExtras());
    }

    public static Bundle saveState(PushSettingsActivity target, Bundle state) {
        // A null state yields a fresh empty Bundle, so callers always get a non-null result.
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(PushSettingsActivity target, Bundle state) {
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PushSettingsActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value, so only flags
            // added through addFlag apply.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Non-activity contexts skip the transition override, so animation settings have no
            // effect when starting from one.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Flags accumulate by OR; for example, addFlag(0x1) then addFlag(0x4) gives 0x5, and
         * adding the same flag twice changes nothing.
         */
        public Builder addFlag(int flag) {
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


        public void into(PushSettingsActivity target) {

        }

        public boolean isNull() {
            return bundle == null;
        }

    }
}
