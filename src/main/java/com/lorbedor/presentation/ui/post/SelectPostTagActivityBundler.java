/*
 * Builds the Intent that opens SelectPostTagActivity and reads its extras back. The screen takes
 * no arguments, so the bundle is always empty and parse, restoreState, saveState and into carry no
 * fields. Callers chain Builder setters and then call start, which launches with or without the
 * options bundle and applies a custom transition when either animation was set.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectPostTagActivityBundler {
    public static final String TAG = "SelectPostTagActivityBundler";

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull is true; an intent without extras gives the
        // same, because getExtras then returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(SelectPostTagActivity target, Bundle state_) {
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(SelectPostTagActivity target) {
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static Bundle saveState(SelectPostTagActivity target, Bundle state_) {
        Bundle state;
        // Reuses the caller's bundle when one is given and otherwise makes a fresh one; nothing is
        // written into it.
        state = state_ != null ? state_ : new Bundle();
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private int flags;
        /**
         * -1 marks an animation as unset; start overrides the transition only when at least one of
         * the two differs from it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectPostTagActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with those gathered by addFlag, which is
            // zero when none were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so a launch from a plain Context
            // keeps the default transition.
            if (!(context instanceof Activity)) return;
            if (enterAnimRes != -1 || exitAnimRes != -1) {
                Activity source = (Activity) context;
                source.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR, so repeated calls combine; adding two different flags keeps
            // both.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }
}
