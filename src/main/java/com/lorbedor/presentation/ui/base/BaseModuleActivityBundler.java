/*
 * Builds and starts intents for BaseModuleActivity and parses their extras, with no keys defined.
 * The Builder collects intent flags, an optional options bundle and optional transition
 * animations, which start applies after launching. Because no keys exist, bundle stays empty,
 * Parser.into and restoreState do nothing, and saveState only makes sure a bundle exists.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseModuleActivityBundler {

    public static final String TAG = "BaseModuleActivityBundler";

    public interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private int flags;

        /**
         * A value of -1 means unset. start overrides the transition when at least one of the two
         * is set, passing the other one as it stands.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        @Nullable private Bundle options;

        private Builder() {}

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, BaseModuleActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with those collected by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options bundle, when present, is passed to the two-argument startActivity.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Only an Activity can override its transition, so other contexts skip this step.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed, so adding a flag twice changes nothing.
            flags |= flag;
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

    public static class Parser {

        @Nullable private Bundle bundle;

        private Parser(@Nullable Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(BaseModuleActivity activity) {
        }

        public boolean isNull() {
            // This is true when parse received a null intent, or an intent without extras, because
            // getExtras returns null then.
            return bundle == null;
        }
    }

    public static Bundle saveState(BaseModuleActivity target, Bundle state) {
        // A null state gets a new bundle. Any other bundle is returned as it came.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(BaseModuleActivity target, Bundle state) {
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser((Bundle) null);
        }

        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
