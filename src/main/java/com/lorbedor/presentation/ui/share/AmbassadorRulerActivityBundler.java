/*
 * Launch helper for AmbassadorRulerActivity, which takes no arguments. `build()` gives a chainable
 * `Builder` for flags, start options and enter or exit animations, ending in `intent` or `start`.
 * `Parser` and the save and restore methods have no fields to move.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AmbassadorRulerActivityBundler {
    public static final String TAG = "AmbassadorRulerActivityBundler";

    /**
     * Never returns null. A missing bundle is replaced by a new empty one, and a given bundle
     * comes back unchanged.
     */
    public static Bundle saveState(AmbassadorRulerActivity target, Bundle state) {
        // Ensure state bundle is at least empty, not null
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AmbassadorRulerActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A missing intent still produces a parser, one that reports `isNull()` as true.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * No keys exist because no extras are passed.
     */
    public static interface Keys {
    }

    public static class Builder {
        /**
         * -1 marks an animation as unset. `start` skips the transition override only when both are
         * still -1.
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
            Intent intent = new Intent(context, AmbassadorRulerActivity.class);
            final Bundle bundle = bundle();
            intent.putExtras(bundle);
            // Overwrites the intent's flags with the OR of every `addFlag` call, or 0 if none was
            // made.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity, applying the pending transition when the context is an activity.
         *
         * @param context a context.
         */
        public void start(Context context) {
            // A null options bundle selects the single-argument `startActivity`.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // A non-Activity context cannot override transitions, so any animations set on the
            // builder are ignored there.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        private int flags;

        public Builder addFlag(int flag) {
            // Repeated calls combine by OR. For example, 0x1 then 0x2 gives 0x3.
            flags |= flag;
            return this;
        }

        /**
         * Set the XML-specified resource to use as the enter animation.
         *
         * @param enterAnimRes a XML-specified resource
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Set the XML-specified resource to use as the exit animation.
         *
         * @param exitAnimRes a XML-specified resource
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
         * Reports whether there was no bundle to read. An intent without extras also gives true.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Nothing to read into the target.
         */
        public void into(AmbassadorRulerActivity target) {
        }
    }
}
