/*
 * Bundler-style launch and state helper for BaseActivityNoShadowV2 that carries no arguments.
 * saveState and restoreState move no values, and Parser only reports whether a bundle was present.
 * Builder collects flags, launch options and transition animations and turns them into an Intent
 * for this class.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseActivityNoShadowV2Bundler {

    public static final String TAG = "BaseActivityNoShadowV2Bundler";

    public interface Keys {

    }

    public static Bundle saveState(BaseActivityNoShadowV2 target, Bundle state) {
        // A null state is replaced with a new empty Bundle, so callers never receive null.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(BaseActivityNoShadowV2 target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            // A null intent yields a Parser whose isNull is true.
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(BaseActivityNoShadowV2 target) {
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }


    public static class Builder {


        /**
         * -1 marks an animation as unset; start overrides the transition only when either one is
         * set and the target is an Activity.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private int flags;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context packageContext) {
            Intent intent = new Intent(packageContext, BaseActivityNoShadowV2.class);
            intent.putExtras(this.bundle());
            // setFlags replaces the intent's flags with all those gathered through addFlag.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context target) {
            // Without options, the plain startActivity overload is used.
            if (options == null) {
                target.startActivity(intent(target));
            } else {
                target.startActivity(intent(target), options);
            }
            if (target instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) target).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flags) {
            // Flags are ORed in, so repeated addFlag calls accumulate.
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }
}
