/*
 * Builds launch Intents for PersonalProfileActivity and wraps incoming extras for reading. Builder
 * collects flags, launch options and transition animations; intent() assembles them and start()
 * hands the Intent to the Context. Parser holds whatever Bundle came from an Intent or saved
 * state, and saveState always returns a non-null Bundle.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PersonalProfileActivityBundler {

    public static final String TAG = "PersonalProfileActivityBundler";

    /**
     * Returns the caller's Bundle when given one, otherwise a new empty one, so the result is
     * never null.
     */
    public static Bundle saveState(PersonalProfileActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static PersonalProfileActivityBundler.Builder build() {
        return new PersonalProfileActivityBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over null, and so does an Intent without extras because
     * getExtras then returns null; isNull reports true in both cases.
     */
    public static Parser parse(Intent intent) {
        if (intent == null)
            return new Parser(null);
        return PersonalProfileActivityBundler.parse(intent.getExtras());
    }

    public static void restoreState(PersonalProfileActivity target, Bundle state) {
    }


    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(PersonalProfileActivity target) {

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
         * -1 marks an animation as unset; start overrides the transition only when at least one of
         * the two differs from it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        /**
         * Flags accumulate by bitwise OR, so
         * addFlag(FLAG_ACTIVITY_NEW_TASK).addFlag(FLAG_ACTIVITY_CLEAR_TOP) launches with both set.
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
            Intent intent = new Intent(context, PersonalProfileActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the accumulated value, which
            // is 0 when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * A Context that is not an Activity generally needs FLAG_ACTIVITY_NEW_TASK added first,
         * and for it the transition override is skipped.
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
