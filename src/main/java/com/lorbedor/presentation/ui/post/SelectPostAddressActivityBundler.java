/*
 * Builds the launch Intent for SelectPostAddressActivity and reads its extras, for a screen that
 * takes no arguments. Builder collects flags, start options and transition animations and applies
 * them in start. Parser wraps whatever Bundle it is given and can only report whether one was
 * present. restoreState, saveState and Parser.into leave the target unchanged.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectPostAddressActivityBundler {
    public static final String TAG = SelectPostAddressActivityBundler.class.getSimpleName();

    public interface Keys {
        // no arguments
    }

    public static void restoreState(SelectPostAddressActivity target, @Nullable Bundle bundle) {
        // no arguments
    }

    public static Bundle saveState(SelectPostAddressActivity target, @Nullable Bundle bundle) {
        // A null bundle is replaced by a new empty one, so callers always get a Bundle back.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // no arguments
        return bundle;
    }

    @NonNull
    public static Builder build() {
        return new Builder();
    }

    @NonNull
    public static Parser parse(@Nullable Bundle savedState) {
        return new Parser(savedState);
    }

    @NonNull
    public static Parser parse(@Nullable Intent intent) {
        // A null Intent gives a Parser whose isNull is true; an Intent without extras ends the
        // same way, since getExtras then returns null.
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static class Parser {
        @Nullable
        private Bundle bundle;

        private Parser(@Nullable Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(@NonNull SelectPostAddressActivity target) {

        }

        /**
         * Returns true if there are no extras, false otherwise
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        /**
         * -1 marks an animation as unset; start overrides the transition only if at least one of
         * the two is set.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;

        private Builder() {
        }

        @NonNull
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // no values to put
            return bundle;
        }

        @NonNull
        public Intent intent(@NonNull Context context) {
            Intent intent = new Intent(context, SelectPostAddressActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with those gathered by addFlag, or 0 if
            // none were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(@NonNull Context context) {
            // Options are passed to startActivity only when options() was called.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition can only be overridden on an Activity; from any other Context the
            // animations are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        @NonNull
        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR; for example, adding 0x1 and then 0x4 gives 0x5.
            this.flags = this.flags | flag;
            return this;
        }

        @NonNull
        public Builder enterAnimRes(@AnimRes int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        @NonNull
        public Builder exitAnimRes(@AnimRes int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        @NonNull
        public Builder options(@NonNull Bundle options) {
            this.options = options;
            return this;
        }
    }
}
