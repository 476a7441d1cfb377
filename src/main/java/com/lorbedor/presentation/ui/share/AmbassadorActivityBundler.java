/*
 * Launch helper for AmbassadorActivity, which takes no arguments. `build()` returns a fluent
 * `Builder` that collects intent flags, an options bundle and transition animations, then `start`
 * or `intent` produces the launch. `Parser` wraps a bundle or intent extras but has nothing to
 * read. `saveState` and `restoreState` carry no fields.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AmbassadorActivityBundler {
    public static final String TAG = "AmbassadorActivityBundler";

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null, so callers always
     * receive a non-null bundle.
     */
    public static Bundle saveState(AmbassadorActivity target, Bundle state) {
        // Ensure state bundle is at least empty, not null
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AmbassadorActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser whose `isNull` is true instead of failing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Empty because the activity takes no extras.
     */
    public static interface Keys {
    }

    public static class Builder {
        /**
         * -1 means not set. `start` overrides the transition only when at least one of the two
         * values was set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AmbassadorActivity.class);
            final Bundle bundle = bundle();
            intent.putExtras(bundle);
            // `setFlags` replaces any flags on the intent with the accumulated value, which is 0
            // when `addFlag` was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity, applying the pending transition when the context is an activity.
         *
         * @param context a context.
         */
        public void start(Context context) {
            // Without options the plain `startActivity` overload is used. Otherwise the options
            // bundle is passed along.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transition animations apply only when the context is an Activity. Other contexts
            // start the screen without them.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        private int flags;

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR. Adding 0x10000000 and then 0x04000000 gives
            // 0x14000000, and adding the same flag twice changes nothing.
            flags |= flag;
            return this;
        }

        /**
         * Set the XML-specified resource to use as the enter animation.
         *
         * @param enterAnimRes a XML_specified resource
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Set the XML-specified resource to use as the exit animation.
         *
         * @param exitAnimRes a XML_specified resource
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        private Bundle options;

        /**
         * @param options an optional options.
         */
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

        /**
         * True when the parser was built from a null bundle, a null intent or an intent with no
         * extras.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Has no fields to copy into the target.
         */
        public void into(AmbassadorActivity target) {
        }
    }
}
