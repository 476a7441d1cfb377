/*
 * Creates launch intents for BaseActivity3V2 and reads their extras back. A Builder from build()
 * gathers intent flags, an options bundle for startActivity and optional enter and exit
 * animations, and either returns the intent or starts it. parse() wraps the extras of an Intent or
 * Bundle in a Parser, and Parser.into() forwards them to restoreState. The bundle from
 * Builder.bundle() holds no entries and restoreState does nothing, so launching and parsing carry
 * no values; saveState just makes sure a bundle exists.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseActivity3V2Bundler {

    public static final String TAG = "BaseActivity3V2Bundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        // Treated like an intent without extras: the Parser reports isNull() and into() skips
        // restoreState.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(BaseActivity3V2 container) {
            if (isNull()) {
                return;
            }
            restoreState(container, bundle);
        }

    }

    public static class Builder {

        private Bundle options;
        private int flags;
        /**
         * Both animations default to -1, meaning unset; start() calls overridePendingTransition
         * only if either was changed.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {}

        public Intent intent(Context context) {
            Intent intent = new Intent(context, BaseActivity3V2.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                // The two-argument startActivity is used only when options were given; otherwise
                // the plain call launches the intent.
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its pending transition, so starting from any other
            // context skips the animations.
            if ((context instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1)) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // Each call ORs another flag into the set; for example adding 0x1 then 0x4 gives 0x5,
            // which intent() applies with setFlags.
            flags |= flag;
            return this;
        }

        // 进入动画
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        // 退出动画
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }
    }

    public static void restoreState(final BaseActivity3V2 container, Bundle bundle) {

    }

    public static Bundle saveState(final BaseActivity3V2 container, Bundle outState) {
        // Callers may pass null; a fresh Bundle is created so the return value is never null.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public interface Keys {

    }
}
