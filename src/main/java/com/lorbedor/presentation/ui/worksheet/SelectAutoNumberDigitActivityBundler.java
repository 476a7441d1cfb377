/*
 * Carries the single digit-count argument of the digit screen in a Bundle. Builder stores the
 * count as a nullable Integer, so an unset count is left out of the extras. It builds the Intent
 * with the accumulated flags and starts it, applying transition animations when set. Parser reads
 * the count back with a caller-supplied default and copies it into the activity only when the key
 * is present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectAutoNumberDigitActivityBundler {
    public static final String TAG = "SelectAutoNumberDigitActivityBundler";

    /**
     * Writes nothing from the target; it only returns the given bundle or a new empty one.
     */
    public static Bundle saveState(SelectAutoNumberDigitActivity target, Bundle state) {
         Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Nothing is restored; the count comes only from the launch extras.
     */
    public static void restoreState(SelectAutoNumberDigitActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(final Intent intent) {
        return (intent == null)
                ? new Parser(null)
                : parse(intent.getExtras());
    }

    public interface Keys {
        String M_CONTROL_DIGIT = "m_control_digit";
    }

    public static class Builder {
        /**
         * Boxed so that "never set" (null) differs from a count of 0, and an unset count is not
         * written to the extras.
         */
        private Integer mControlDigit;

        private int flags;

        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mControlDigit(int mControlDigit) {
            this.mControlDigit = mControlDigit;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // The Integer is unboxed for putInt, which only happens once the count was set.
            if (mControlDigit != null) bundle.putInt(Keys.M_CONTROL_DIGIT, mControlDigit);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectAutoNumberDigitActivity.class);
            intent.putExtras(bundle());
            // Replaces any flags on the intent with the OR of every addFlag value, or 0 if there
            // was none.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The animation override needs an Activity context, and runs only when at least one
            // animation is not -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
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
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMControlDigit() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_DIGIT);
        }

        public int mControlDigit(int def) {
            // def is returned when the bundle is null or the key is absent.
            return (isNull()) ? def : bundle.getInt(Keys.M_CONTROL_DIGIT, def);
        }

        public void into(SelectAutoNumberDigitActivity target) {
            // The field's current value serves as the default and is assigned only when the key
            // exists: extras holding 4 set the field to 4, while no extras leave it at 0.
            if (hasMControlDigit()) target.mControlDigit = mControlDigit(target.mControlDigit);
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
