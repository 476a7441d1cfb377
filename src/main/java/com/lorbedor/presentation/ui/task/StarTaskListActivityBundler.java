/*
 * Builds the intent that starts StarTaskListActivity and reads its one optional extra, the
 * is_subordinate boolean, back out of a Bundle or Intent. Builder collects flags, launch options,
 * transition animations and the optional value, and start sends the intent. Parser wraps a
 * possibly null Bundle, and into copies the value onto the activity's field only when the key is
 * present. Saving and restoring instance state carry nothing for this activity.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class StarTaskListActivityBundler {
    public static final String TAG = "StarTaskListActivityBundler";

    public static void restoreState(StarTaskListActivity target, Bundle savedInstance) {
    }

    public static Bundle saveState(StarTaskListActivity target, Bundle state) {
        // A null state is replaced by an empty Bundle, so callers always get a Bundle back.
        if (state == null) state = new Bundle();
        return state;
    }

    public static StarTaskListActivityBundler.Builder build() {
        return new StarTaskListActivityBundler.Builder();
    }
    public static StarTaskListActivityBundler.Parser parse(Bundle bundle) {
        return new StarTaskListActivityBundler.Parser(bundle);
    }

    public static StarTaskListActivityBundler.Parser parse(Intent intent) {
        // A null intent yields a parser over a null bundle, whose getters return their defaults.
        if (intent == null) return new StarTaskListActivityBundler.Parser(null);
        return parse(intent.getExtras());
    }

    public interface Keys {
        String IS_SUBORDINATE = "is_subordinate";
    }

    public static class Builder {
        private Bundle options;
        private int flags, enterAnimRes = -1, exitAnimRes = -1;

        /**
         * Boxed so that an unset value stays null and the key is left out of the bundle, rather
         * than being written as false.
         */
        private Boolean isSubordinate;



        private  Builder() {}

        public Builder isSubordinate(boolean isSubordinate) {
            this.isSubordinate = isSubordinate;
            return  this;
                }public Bundle bundle() {
            Bundle bundle = new Bundle();

            if(isSubordinate != null) bundle.putBoolean(Keys.IS_SUBORDINATE, isSubordinate);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, com.lorbedor.presentation.ui.task.StarTaskListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions are overridden only when the context is an Activity and at least one
            // animation was set; -1 marks an unset side and is passed through as -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so addFlag(A) then addFlag(B) sets A|B on the
            // intent.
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
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasIsSubordinate() {
            return !isNull() && this.bundle.containsKey(Keys.IS_SUBORDINATE);
        }

        public boolean isSubordinate(boolean defaultValue) {
            if(isNull()) return defaultValue;

            return bundle.getBoolean(Keys.IS_SUBORDINATE, defaultValue);
        }


        public void into(com.lorbedor.presentation.ui.task.StarTaskListActivity target) {
            if (this.hasIsSubordinate()) {
                // Guarded by hasIsSubordinate, so with no key the field keeps its own initial
                // value.
                target.isSubordinate = this.isSubordinate(target.isSubordinate);
            }

        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
