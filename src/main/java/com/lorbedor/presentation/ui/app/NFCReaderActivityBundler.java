package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds intents for NFCReaderActivity and reads them back; no extras are defined, so the bundles
 * carry nothing.
 */
public class NFCReaderActivityBundler {
    public static final String TAG = NFCReaderActivityBundler.class.getSimpleName();

    public interface Keys {

    }

    /**
     * Nothing is restored because no state keys are defined.
     */
    public static void restoreState(NFCReaderActivity activity, Bundle savedInstanceState) {

    }

    public static Bundle saveState(NFCReaderActivity activity, Bundle outState) {

        // A null outState yields a fresh empty Bundle, so callers always get a non-null result.
        return (outState != null) ? outState : new Bundle();
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent still yields a Parser, whose isNull() then reports true instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static class Builder {
        /**
         * -1 marks "not set"; start() only overrides the transition when either value differs from
         * it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, NFCReaderActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent, so flags must be accumulated through
            // addFlag beforehand.
            intent.setFlags(flags);

            return intent;
        }

        /**
         * The transition override runs after startActivity and is skipped when the context is not
         * an Activity, such as an application context.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // -1 means no animation resource was set
            if (enterAnimRes != -1 || exitAnimRes != -1) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // If only one of the two resources was set, the other is passed as -1.
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        /**
         * @param flag These flags will be used on starting Activity.
         * @see android.content.Intent#setFlags(int)
         */
        public Builder addFlag(int flag) {
            // In Java, Int value is copied by value.
            // Reassignment to parameter is ok in our cases.
            flag |= flags;
            // Flags are OR-ed together, so repeated calls add bits and never clear them; for
            // example 0x10000000 then 0x04000000 gives 0x14000000.
            flags = flag;
            return this;
        }

        /**
         * @param enterAnimRes This resource id will be used on starting Activity.
         * @see android.content.Context#startActivity(android.content.Intent)
         * @see android.app.Activity#overridePendingTransition(int, int)
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * @param exitAnimRes This resource id will be used on starting Activity.
         * @see android.content.Context#startActivity(android.content.Intent)
         * @see android.app.Activity#overridePendingTransition(int, int)
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * @param options Additional options for how the Activity should be started.
         * @see android.content.Context#startActivity(android.content.Intent, android.os.Bundle)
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
         * Does nothing because there are no extras to copy into the activity.
         */
        public void into(NFCReaderActivity activity) {

        }

        /**
         * @return true if {@link Parser} doesn't have any bundles.
         */
        @SuppressWarnings("BooleanMethodIsAlwaysInverted")
        public boolean isNull() {
            return bundle == null;
        }
    }
}
