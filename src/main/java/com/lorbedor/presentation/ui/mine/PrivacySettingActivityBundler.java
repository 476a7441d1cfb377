/*
 * Builds launch Intents for PrivacySettingActivity and wraps incoming extras for reading. Builder
 * gathers flags, launch options and animations; intent() assembles them and start() launches
 * through the Context. Parser keeps the Bundle from an Intent or saved state, and saveState never
 * returns null.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PrivacySettingActivityBundler {

    public static final String TAG = "PrivacySettingActivityBundler";

    /**
     * Hands back the given Bundle, or a fresh empty one when state is null.
     */
    public static Bundle saveState(PrivacySettingActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static PrivacySettingActivityBundler.Builder build() {
        return new PrivacySettingActivityBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Both a null Intent and an Intent with no extras end in a Parser over null, because getExtras
     * returns null for the latter; isNull is then true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null)
            return new Parser(null);
        return PrivacySettingActivityBundler.parse(intent.getExtras());
    }

    public static void restoreState(PrivacySettingActivity target, Bundle state) {
    }


    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(PrivacySettingActivity target) {

        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * Builder
     */
    public static class Builder {
        /**
         * -1 means no animation was chosen; start calls overridePendingTransition only if either
         * value differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        /**
         * Repeated calls OR the flags together, so adding FLAG_ACTIVITY_NEW_TASK and then
         * FLAG_ACTIVITY_SINGLE_TOP keeps both.
         */
        public Builder addFlag(int flags) {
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

        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PrivacySettingActivity.class);
            intent.putExtras(bundle());
            // Overwrites any flags on the Intent with the accumulated bits, which are 0 if addFlag
            // was never used.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launch options are passed only when set. A non-Activity Context generally needs
         * FLAG_ACTIVITY_NEW_TASK, and for it no transition is overridden.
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
    }

    /**
     * Keys
     */
    public interface Keys {
    }
}
