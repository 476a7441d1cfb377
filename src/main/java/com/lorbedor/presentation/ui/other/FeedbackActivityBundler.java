/*
 * Launch helper for FeedbackActivity that carries no arguments: Keys is empty, Builder.bundle
 * returns an empty Bundle and Parser.into leaves the target untouched. What Builder does add is
 * the intent flags, an optional options bundle for startActivity, and an optional transition
 * animation applied when the starting context is an Activity. saveState returns the given bundle
 * or a new empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FeedbackActivityBundler {
    public static final String TAG = "FeedbackActivityBundler";

    public interface Keys {

    }

    public static Bundle saveState(FeedbackActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(FeedbackActivity target, Bundle bundle) {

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
        return parse(intent.getExtras());

    }

    public static class Builder {
        private Bundle options;

        private int flags;

        private int enterAnimRes = -1;

        private int exitAnimRes = -1;


        private Builder() {
        }




        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Each flag is OR-ed into the total, which intent then sets on the Intent with setFlags.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            Bundle extras = bundle();
            intent.putExtras(extras);
            intent.setFlags(flags);
            return intent;
        }


        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                // Both animation values start at -1, so the override runs only after enterAnimRes
                // or exitAnimRes is called; a single set value is paired with -1 for the other.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    Activity activity = (Activity) context;
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }




        public void into(FeedbackActivity target) {

        }

        /**
         * True when parse got a null Intent or an Intent without extras.
         */
        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
