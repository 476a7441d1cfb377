/*
 * Builds the Intent that opens MessageScheduleActivity, with state and extras hooks that carry no
 * values. Builder collects launch flags, optional start options and transition animations, and
 * start turns them into an Intent and launches it. Parser, saveState and restoreState read and
 * write nothing, so the screen always receives an empty extras Bundle.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageScheduleActivityBundler {

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Leaves the activity unchanged because no extras are defined.
         */
        public void into(MessageScheduleActivity injectable) {
        }

        public boolean isNull() {
            return bundle == null;
        }
    }


    public static class Builder {
        private Bundle options;
        private int flags;
        /**
         * -1 marks an animation as not set; start skips the transition override only when both
         * values are still -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {

        }

        /**
         * Returns a fresh empty Bundle on every call, because the builder holds no extras.
         */
        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MessageScheduleActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the accumulated set; with no addFlag calls
            // the value is 0.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            // The transition override is applied only when the context is an Activity and at least
            // one animation was set; if just one was set, the other is passed as -1.
            if (context instanceof Activity) {
                if (!(this.enterAnimRes == -1 && this.exitAnimRes == -1)) {
                    ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
                }
            }
        }


        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls add to the set rather than replace it.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static Bundle saveState(MessageScheduleActivity injectable, Bundle outState) {
        // A null outState is replaced by a new Bundle, and nothing is written into either one.
        if(outState == null) outState = new Bundle();
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }


    public static void restoreState(MessageScheduleActivity injectable, Bundle inState) {
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static Parser parse(Intent intent) {
        // A null Intent yields a Parser whose isNull reports true.
        if (intent == null)
            return new Parser(null);
        else
            return parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static final String TAG = "MessageScheduleActivityBundler";

}
