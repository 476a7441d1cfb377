package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * <p>Bundler class providing a Builder and a Parser for the Activity: <b>QRScanActivity</b></p>
 */
public class QRScanActivityBundler {
    public final static String TAG = "QRScanActivityBundler";

    /**
     * No extras are defined for QRScanActivity, so Keys is empty.
     */
    public interface Keys {
    }

    /**
     * Nothing is saved. The given bundle is returned, or a new empty one if it was null.
     */
    public static Bundle saveState(QRScanActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Nothing is restored.
     */
    public static void restoreState(QRScanActivity target, Bundle state) {
    }

    /**
     * <p>If your Activity needs to use the builder to populate the data members,
     * use this method to get it.</p>
     *
     * @return The builder used to populate the Activity
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * <p>A parser that sets values from the bundle into your Activity.</p>
     *
     * @param bundle Bundle to be parsed
     * @return An intermediate Parser object
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * <p>Creates a Parser from the intent's extras. Used to get values
     * if the Activity was called by passing in an intent via startActivity.</p>
     * <p>This method just uses {@link #parse(Bundle bundle)} internally. <code>QRScanActivityBundler.parse(getIntent())</code> is equivalent to
     * <code>QRScanActivityBundler.parse(getIntent().getExtras())</code></p>
     *
     * @param intent Fetches a Bundle to be parsed.
     * @return An intermediate Parser object
     */
    public static Parser parse(Intent intent) {
        // A null intent gives a parser over a null bundle, and isNull then reports true.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * There are no values to read, so only the null check is available.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A check for non null Bundle
         *
         * @return true if the contained Bundle is null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Empty because the activity takes no extras. Calling it with any bundle leaves the target
         * unchanged.
         */
        public void into(QRScanActivity target) {
        }

    }

    /**
     * <p>A builder class to start the associated Activity</p>
     */
    public static class Builder {
        /**
         * Flags build up through addFlag and are applied in intent().
         */
        private int flags;
        private android.os.Bundle options;
        /**
         * -1 means no animation was chosen. start calls overridePendingTransition only if at least
         * one value is not -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Bundle bundle() {
            // Always empty, since the activity defines no extras.
            Bundle bundler = new Bundle();
            return bundler;
        }

        /**
         * <p>Method to generate an intent using all the variables stored in this Builder object.
         *
         * @param context The context required for creating the intent
         * @return An intent with all the bundled values passed to the Activity via putExtras.
         */
        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, QRScanActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * <p>Method to start an Activity using all the variables stored in this Builder object.</p>
         * <p>If enter/exit animations are set and the context is an Activity,
         * overridePendingTransition is called after starting.</p>
         *
         * @param context The context required for creating the intent
         */
        public void start(android.content.Context context) {
            // The options bundle is passed to startActivity only when one was set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // This runs after startActivity so that it applies to the transition just started. It
            // is skipped for non-Activity contexts.
            if (context instanceof android.app.Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flags) {
            // Flags are OR-ed in and can never be cleared.
            this.flags |= flags;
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

        /**
         * Sets the options passed to startActivity when starting the Activity.
         *
         * @param opts The options to pass to startActivity.
         */
        public Builder options(android.os.Bundle opts) {
            // A null argument goes back to startActivity without options.
            options = opts;
            return this;
        }

    }

}
