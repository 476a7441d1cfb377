/*
 * Builds the Intent that starts MessageWorkflowActivity and reads an incoming Bundle or Intent
 * back through a Parser. Builder collects launch flags, optional start options and enter/exit
 * animation resources, then intent() or start() combines them. The extras bundle carries no
 * entries of its own, so the launch depends only on the flags and options. saveState hands back a
 * usable Bundle for state saving.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageWorkflowActivityBundler {
    public static final String TAG = "MessageWorkflowActivityBundler";

    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    /**
     * A null intent gives a Parser over a null bundle, so isNull() reports true and into() returns
     * at once. Otherwise the intent's extras are used, and those are null when the intent has
     * none.
     */
    public static Parser parse(Intent intent) {
        if(intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }



    public static void restoreState(MessageWorkflowActivity target, Bundle bundle) {

    }

    /**
     * Never returns null: a missing bundle is replaced by a new empty one, so a caller can write
     * into the result straight away.
     */
    public static Bundle saveState(MessageWorkflowActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }


    public interface Keys {

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(MessageWorkflowActivity target) {
            if (target == null || bundle == null) {
                return;
            }

        }

        /**
         * True both for parse(null) and for an intent that carried no extras.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

    }

    public static class Builder {
        private Bundle options;
        /**
         * addFlag ORs each value in, so repeated calls combine. The builder has no way to clear a
         * flag once added.
         */
        private int flags;
        /**
         * A value of -1 means the animation was not set. start() overrides the transition only
         * when at least one of the two values is not -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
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

        public Bundle bundle() {

            Bundle bundle = new Bundle();

            return bundle;
        }

        /**
         * setFlags replaces any flags on the new intent with exactly the accumulated set.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, MessageWorkflowActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were given. The transition override comes
         * after startActivity and needs an Activity context; with any other Context the animations
         * are dropped. If only one animation is set, the other is passed as -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                Activity target = (Activity) context;
                target.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

}
