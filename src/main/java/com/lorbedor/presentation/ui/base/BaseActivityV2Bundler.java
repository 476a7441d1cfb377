/*
 * Launch and state helper for BaseActivityV2. Builder collects intent flags, optional start
 * options and transition animations, then start() launches the activity and applies the
 * animations. Parser wraps an incoming Bundle, or an Intent's extras, but into() copies nothing.
 * saveState only makes sure a non-null Bundle comes back, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseActivityV2Bundler {

    public static final String TAG = "BaseActivityV2Bundler";

    public interface Keys {
    }

    public static void restoreState(BaseActivityV2 target, Bundle savedInstanceState) {

    }

    public static Bundle saveState(BaseActivityV2 target, Bundle outState) {
        // Returns the caller's bundle unchanged, or a new empty one when it is null; no fields of
        // the target are written.
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull() is true; otherwise the extras are used, and
        // they may also be null.
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle savedInstanceState) {
            bundle = savedInstanceState;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(BaseActivityV2 target) {
        }
    }

    public static class Builder {
        private int flags;
        private Bundle options;

        /**
         * -1 means "no override"; start() compares both fields against it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            // bundle() always returns a new empty Bundle, so the intent carries only the target
            // class and the flags.
            Intent intent = new Intent(context, BaseActivityV2.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-accumulated, so addFlag(NEW_TASK) followed by addFlag(CLEAR_TOP) keeps
            // both bits.
            this.flags |= flag;
            return this;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override runs after startActivity and only for Activity contexts; if
            // only one animation is set, the other is passed as -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }
}
