/*
 * Handles Bundles for GoToSystemNotifySettingActivity, which takes no extras. Keys is empty,
 * Builder.bundle always returns an empty Bundle, and saveState, restoreState and Parser.into move
 * no fields. Builder still matters for launching: it collects flags, optional start options and
 * optional enter and exit animations, and start applies them.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GoToSystemNotifySettingActivityBundler {
    public static final String TAG = "GoToSystemNotifySettingActivityBundler";
    /**
     * Hands back the given state unchanged, or a new empty Bundle when state is null, so callers
     * always receive a non-null Bundle.
     */
    public static Bundle saveState(GoToSystemNotifySettingActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored, so any Bundle, including null, is ignored.
     */
    public static void restoreState(GoToSystemNotifySettingActivity target, Bundle state) {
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
        else {
            return parse(intent.getExtras());
        }
    }

    public interface Keys {
    }

    public static class Builder {
        /**
         * -1 means "not chosen"; start overrides the transition only when at least one of the two
         * has been set.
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

        /**
         * Targets the activity explicitly with empty extras. setFlags replaces any existing flags
         * with the total from addFlag, which is 0 when none were added.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, GoToSystemNotifySettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were given. The transition override runs
         * after the start call, only for an Activity context, and only when at least one animation
         * differs from -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1) ) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Flags combine by bitwise OR, so adding 0b01 and then 0b10 leaves 0b11.
         */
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
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Copies nothing, because the activity declares no extras.
         */
        public void into(GoToSystemNotifySettingActivity target) {
        }

        /**
         * True for a null Intent or an Intent without extras; with no fields to read, nothing else
         * in Parser checks it.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
