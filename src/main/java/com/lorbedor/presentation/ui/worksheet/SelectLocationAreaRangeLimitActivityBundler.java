/*
 * Packs the int selection argument for SelectLocationAreaRangeLimitActivity into an Intent and
 * reads it back. Builder collects the value plus launch flags, animation ids and options, and
 * bundle(), intent() and start() build on each other in that order. Parser wraps a possibly null
 * Bundle, and into() copies the value onto an activity. The saved-state hooks carry nothing for
 * this screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectLocationAreaRangeLimitActivityBundler {
    public static final String TAG = "SelectLocationAreaRangeLimitActivityBundler";

    /**
     * Only guarantees a non-null Bundle: a null state becomes a fresh empty one, and nothing from
     * target is written.
     */
    public static Bundle saveState(SelectLocationAreaRangeLimitActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }


    public static void restoreState(SelectLocationAreaRangeLimitActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static interface Keys {
        /**
         * Extras key shared by Builder.bundle() and Parser, so both sides must keep using this
         * constant.
         */
        public static final String M_CURRENT_DEFAULT2 = "m_current_default2";
    }

    /**
     * Bundle builder for SelectLocationAreaRangeLimitActivity
     */
    public static class Builder {

        /**
         * Boxed so that, if it is never set, it stays null and bundle() omits the key rather than
         * writing 0.
         */
        private Integer mCurrentDefault2;
        private int flags;
        /**
         * -1 means no animation was chosen; start overrides the transition only when at least one
         * of the two ids differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mCurrentDefault2(int mCurrentDefault2) {
            this.mCurrentDefault2 = mCurrentDefault2;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (this.mCurrentDefault2 != null) {
                bundle.putInt(Keys.M_CURRENT_DEFAULT2, this.mCurrentDefault2);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectLocationAreaRangeLimitActivity.class);

            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with everything OR-ed in through addFlag; with
            // no addFlag calls this is 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override needs an Activity, so with a plain Context the animation ids
            // are ignored. If only enterAnimRes is set, exitAnimRes is still passed as -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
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

    /**
     * Constructs a new builder to build the args for SelectLocationAreaRangeLimitActivity
     */
    public static Builder build() {
        return new SelectLocationAreaRangeLimitActivityBundler.Builder();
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

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMCurrentDefault2() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_DEFAULT2);
        }

        public int mCurrentDefault2(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_CURRENT_DEFAULT2, defaultValue);
        }


        public void into(SelectLocationAreaRangeLimitActivity target) {
            if (hasMCurrentDefault2()) {
                // The field's current value serves as the fallback, and the whole step is skipped
                // when the key is absent. A launch without the argument therefore leaves
                // mCurrentDefault2 at 0 with the not-limit row checked.
                target.mCurrentDefault2 = mCurrentDefault2(target.mCurrentDefault2);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
