/*
 * Builds and parses the launch intent for PrivateApiHistoryActivity, which takes no extras. Keys
 * is empty, bundle() always returns a new empty Bundle, and Parser.into and restoreState do
 * nothing. saveState returns the given bundle, or a new one if it was null. Builder collects
 * flags, optional animations and launch options, and start uses them.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PrivateApiHistoryActivityBundler {
    public static final String TAG = "PrivateApiHistoryActivityBundler";

    public interface Keys {

    }

    public static class Builder {

        private int flags;
        /**
         * -1 means unset. start overrides the transition only when at least one animation is set
         * and the context is an Activity.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;


        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PrivateApiHistoryActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the OR of every addFlag call. For example,
            // addFlag(0x1) followed by addFlag(0x4) gives 0x5.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Without options, the single-argument startActivity is used.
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

        public Builder addFlag(int flag) {
            // Flags are OR'd together, so adding the same flag twice changes nothing.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        private Builder() {
        }
    }

    public static class Parser {
        private Bundle bundle;

        public boolean isNull() {
            return bundle == null;
        }

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(PrivateApiHistoryActivity target) {
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent, or an intent with no extras, gives a Parser whose isNull() returns true.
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

    public static void restoreState(PrivateApiHistoryActivity target, Bundle state) {
    }

    public static Bundle saveState(PrivateApiHistoryActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }


}
