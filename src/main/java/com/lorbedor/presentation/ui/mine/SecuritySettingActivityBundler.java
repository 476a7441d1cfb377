/*
 * Builds and starts intents for SecuritySettingActivity, which takes no extras. Builder makes an
 * intent carrying an empty bundle, the accumulated flags, optional start options and an optional
 * transition. Parser only wraps a bundle and reports whether it is null; saveState and
 * restoreState carry no state.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SecuritySettingActivityBundler {

    public static final String TAG = "SecuritySettingActivityBundler";


    public static void restoreState(SecuritySettingActivity target, final Bundle inState) {

    }

    public static Bundle saveState(SecuritySettingActivity target, final Bundle outState) {
        // Never returns null: a null outState is replaced by a new empty Bundle.
        return outState != null ? outState : new Bundle();
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, yields a Parser whose isNull() is true.
     */
    public static Parser parse(@Nullable final Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(@NonNull SecuritySettingActivity target) {

        }
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        /**
         * -1 means no animation was chosen, for both enter and exit.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(@NonNull Context context) {
            Intent intent = new Intent(context, SecuritySettingActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces rather than adds, so the intent carries exactly the OR of every
            // addFlag call, or 0 if there were none.
            intent.setFlags(flags);
            return intent;
        }

        public void start(@NonNull Context context) {
            // Without options the one-argument startActivity is used; with options they are passed
            // along as the second argument.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                // A transition is applied only when the context is an Activity and at least one
                // resource was set. An unset side is still passed as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }


        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR; adding 0x1 and then 0x4 leaves 0x5, and repeating a
            // flag changes nothing.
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
