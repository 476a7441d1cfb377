/*
 * Builds launch intents for ApiSettingActivity and reads its extras back, but the Keys interface
 * is empty, so the bundle it writes is always empty and the parser's into copies nothing onto the
 * activity. Callers chain Builder setters for flags, transition animations and launch options,
 * then call start, which builds the intent through intent and bundle and launches it. parse wraps
 * either an Intent or a Bundle in a Parser. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ApiSettingActivityBundler {

    public static interface Keys {
    }

    public static final String TAG = "ApiSettingActivityBundler";

    /**
     * Returns the given state bundle, or a new one when it is null, so callers always get a
     * non-null Bundle; nothing is written into it.
     */
    public static Bundle saveState(ApiSettingActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(ApiSettingActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser whose isNull is true instead of throwing; otherwise the extras,
     * which can themselves be null, are wrapped.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * -1 marks an animation as unset; start overrides the transition only when at least one of
         * the two has been set.
         */
        private int enterAnimRes = -1;
        private Bundle options;
        private int exitAnimRes = -1;
        private int flags;

        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ApiSettingActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated value, which
            // is zero if addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(final Context context) {
            // The options bundle is passed to startActivity only when options was called with a
            // non-null value.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition exists only on Activity, so a non-Activity context
            // launches without the custom animation.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags combine by bitwise OR, so repeated calls add to earlier flags instead of
            // replacing them.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            exitAnimRes = resId;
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

        public boolean isNull() {
            return bundle == null;
        }

        public void into(ApiSettingActivity target) {
        }
    }
}
