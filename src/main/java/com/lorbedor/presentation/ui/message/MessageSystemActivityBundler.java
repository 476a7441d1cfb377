/*
 * Builds the Intent that launches MessageSystemActivity and wraps a Bundle or Intent for reading.
 * It also offers save and restore hooks for that activity's state. Builder collects launch flags,
 * an options Bundle and optional enter and exit animations, and start() applies them in one call.
 * bundle() returns a new empty Bundle, so the Intent carries no extras, and Parser.into leaves the
 * target unchanged.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageSystemActivityBundler {
    public static final String TAG = "MessageSystemActivityBundler";

    public interface Keys {
    }

    public static void restoreState(MessageSystemActivity target, Bundle savedInstanceState) {
    }

    /**
     * Returns outState itself, or a new Bundle when it is null, and writes nothing into it, so
     * callers always get a non-null Bundle.
     */
    public static Bundle saveState(MessageSystemActivity src, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one without extras, yields a Parser whose isNull() returns true.
        Bundle bundle = (intent != null) ? intent.getExtras() : null;
        return parse(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(MessageSystemActivity target) {

        }
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation was chosen; start() overrides the transition only when at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        /**
         * Flags accumulate by bitwise OR, so adding 0x1 and then 0x4 gives 0x5, and adding the
         * same flag twice changes nothing.
         */
        public Builder addFlag(int flag) {
            this.flags = flags | flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimId) {
            this.enterAnimRes = enterAnimId;
            return this;
        }

        public Builder exitAnimRes(int exitAnimId) {
            this.exitAnimRes = exitAnimId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MessageSystemActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the accumulated set rather than adding to
            // them.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                // The options Bundle is passed to startActivity only when one was set through
                // options().
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, and it runs after startActivity
            // so it applies to this launch; a non-Activity context ignores both animation values.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }
}
