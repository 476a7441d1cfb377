package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Class generated to bind data from a builder and restore it back from an intent
 * <br> Source MessageExamineActivity.java
 */
public class MessageExamineActivityBundler {

    public static final String TAG = "MessageExamineActivityBundler";

    /**
     * Used by the activity to restore its state from the bundle.
     *
     * @param target annotated activity to bind data to
     * @param source bundle to restore the state from
     */
    public static void restoreState(final MessageExamineActivity target, final Bundle source) {

    }

    /**
     * Used by the activity to save its state to a bundle.
     *
     * @param target annotated activity to bind data to
     * @param source optional bundle to save the state into
     * @return      a {@link Bundle} with all the fields'
     *              values populated necessary for all the bindable fields
     *              to be saved and later restored through {@link Activity#onSaveInstanceState(Bundle)}
     *              and {@link Activity#onRestoreInstanceState(Bundle)}.
     */
    public static Bundle saveState(final MessageExamineActivity target, final Bundle source) {
        // Writes into the given bundle when there is one, so the caller's existing entries are
        // kept.
        final Bundle destination = (source != null) ? source : new Bundle();

        return destination;
    }

    /**
     * Provides A new Builder to create an intent and start the activity MessageExamineActivity.<br>
     * @return A builder class to create an intent
     */
    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private Bundle options;

        private int flags;

        /**
         * -1 means no animation was set. The transition is overridden only if at least one
         * animation is set.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }


        /**
         * Shortcut for {@link Intent#setFlags(int)}
         * @param flag The desired flag; must be one of the FLAG_ constants.
         * @return the builder
         */
        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls add flags rather than replace them.
            this.flags = flags | flag;
            return this;
        }

        /**
         * Sets the resource to use for the enter animation.
         * @param enterAnimRes the resource for the enter animation
         * @return  the builder
         * @see android.app.Activity#overridePendingTransition(int enterAnim, int exitAnim)
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Sets the resource to use for the exit animation.
         * @param exitAnimRes the resource for the exit animation
         * @return the builder
         * @see android.app.Activity#overridePendingTransition(int enterAnim, int exitAnim)
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Starts the configured activity MessageExamineActivity with all the provided extras
         * @param context the context to start the activity from.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions can only be overridden when starting from an Activity; other contexts
            // skip it.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * @return the intent to start MessageExamineActivity
         * @param context the context to start the activity from.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, MessageExamineActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the ones built up here.
            intent.setFlags(flags);
            return intent;
        }

        /**
         *
         * @return the bundle used by this builder
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

    }

    /**
     * Parse the extras intent and knows how to get the saved information
     * from the bundle
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle==null;
        }

        public void into(MessageExamineActivity target) {
        }
    }
    /**
     * Provides the parsing of the information
     * stored in the bundle.
     * @param bundle data to be restored
     * @return parser for the bundle
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Provides the parsing of the information
     * stored in the intent.
     *
     * @param intent starting intent
     * @return parser for the intent
     */
    public static Parser parse(Intent intent) {
        // A null intent gives a parser whose isNull is true, rather than throwing.
        if (intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

    public interface Keys {

    }
}
