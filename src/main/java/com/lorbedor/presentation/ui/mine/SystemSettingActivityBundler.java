/*
 * Starts SystemSettingActivity, which takes no arguments, so Keys is empty, bundle returns an
 * empty Bundle and Parser.into does nothing. The Builder still carries what the other launchers
 * carry: start options, accumulated Intent flags and optional enter and exit animations. The
 * static parse and state methods keep the same shape as the other launchers, so callers can use
 * them in the same way.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SystemSettingActivityBundler {

    public static final String TAG = "SystemSettingActivityBundler";

    /**
     * Returns the given Bundle, or a new empty one when it is null; no field is saved.
     */
    public static Bundle saveState(SystemSettingActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SystemSettingActivity target, Bundle state) {
    }

    /**
     * A null Intent or an Intent without extras gives a Parser whose isNull is true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {
    }

    public static class Builder {
        private Bundle options;
        /**
         * -1 means not set; the transition is overridden only if at least one value is changed
         * from -1.
         */
        private int mEnterAnimRes = -1;
        private int mExitAnimRes = -1;
        private int mFlags;

        private Builder() {
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder enterAnimRes(int mEnterAnimRes) {
            this.mEnterAnimRes = mEnterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int mExitAnimRes) {
            this.mExitAnimRes = mExitAnimRes;
            return this;
        }

        /**
         * ORs the given bits into the total, so addFlag(1) then addFlag(2) leaves 3 for intent to
         * set.
         */
        public Builder addFlag(int mFlags) {
            this.mFlags |= mFlags;
            return this;
        }

        /**
         * Always empty, since the screen takes no arguments; intent still attaches it as extras.
         */
        public Bundle bundle() {
            Bundle out = new Bundle();
            return out;
        }

        /**
         * Passes options to the two-argument startActivity when present, and applies the
         * transition only when the Context is an Activity.
         */
        public void start(Context context) {
            Intent intent = intent(context);
            if (options == null) {
                context.startActivity(intent);
            } else {
                context.startActivity(intent, options);
            }
            if (context instanceof Activity) {
                if (mEnterAnimRes != -1 || mExitAnimRes!= -1) {
                    ((Activity) context).overridePendingTransition(mEnterAnimRes, mExitAnimRes);
                }
            }
        }

            public Intent intent(Context context) {
            Intent intent = new Intent(context, SystemSettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(mFlags);
            return intent;
        }
    }

    public static class Parser {
        private Bundle mBundle;

        private Parser(Bundle bundle) {
            this.mBundle = bundle;
        }

        public boolean isNull() {
            return mBundle == null;
        }

        /**
         * Nothing to copy, since the screen declares no arguments.
         */
        public void into(SystemSettingActivity target) {
        }
    }
}
