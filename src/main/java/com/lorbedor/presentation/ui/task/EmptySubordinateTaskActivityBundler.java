/*
 * Launch helper for the empty subordinate-task screen, which takes no extras. Builder starts the
 * screen with optional flags, options and transition animations, and the parser accepts any bundle
 * but copies nothing into the activity. The state methods and the Keys interface are kept only so
 * the screen has the same helper surface as screens that do carry arguments.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EmptySubordinateTaskActivityBundler {

    public static final String TAG = "EmptySubordinateTaskActivityBundler";

    /**
     * No state is saved; a bundle is created only when the caller passes null, so callers always
     * get a non-null bundle back.
     */
    public static Bundle saveState(EmptySubordinateTaskActivity obj, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(EmptySubordinateTaskActivity obj, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * With no declared arguments there is nothing to copy, whatever the bundle holds.
         */
        public void into(EmptySubordinateTaskActivity obj) {
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {

        /**
         * -1 marks an animation as unset; start overrides the transition only if either value
         * differs from it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        /**
         * Always empty, so the started screen receives no extras from this builder.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EmptySubordinateTaskActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Calls the options overload only when options were supplied, and overrides the transition
         * only on an Activity context.
         */
        public void start(Context context) {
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

        /**
         * Flags are ORed together, so repeated calls add to the set rather than replacing it.
         */
        public Builder addFlag(int flag) {
            flags = flags | flag;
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

    public interface Keys {
    }
}
