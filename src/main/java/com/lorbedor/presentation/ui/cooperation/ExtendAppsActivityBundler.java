/*
 * Launch helper for ExtendAppsActivity, which takes no extras. Builder holds only flags, an
 * options bundle and transition animations, builds an explicit Intent with an empty extras bundle
 * and starts it. Keys is empty and Parser copies nothing, so into and restoreState do nothing, and
 * saveState returns the given bundle or a fresh one.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ExtendAppsActivityBundler {
    public interface Keys {

    }

    public static void restoreState(ExtendAppsActivity activity, Bundle savedState) {
    }

    public static Bundle saveState(ExtendAppsActivity activity, Bundle outState) {
        final Bundle state = (outState != null) ? outState : new Bundle();
        return state;
    }

    public static final String TAG = "ExtendAppsActivityBundler";

    public static class Builder {
        /**
         * -1 marks an animation as unset; start checks for it before overriding the transition.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;
        private Bundle options;
        private int flags;

        private Builder(){

        }

        /**
         * Always empty because the activity has no arguments; intent still attaches it as extras.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, ExtendAppsActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with exactly those OR-ed together by
            // addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);
            // Runs after startActivity and only for an Activity context; if only one animation was
            // set, the other is passed as -1.
            if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1))
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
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

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static Parser parse(Intent intent) {
        // A null intent still yields a parser whose isNull is true.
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

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(ExtendAppsActivity target) {

        }

    }
}
