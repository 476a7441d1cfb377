/*
 * Carries the single launch option isHrVisiable into AddressBookApplicationActivity as an Intent
 * extra. Builder collects that option together with intent flags, start options and transition
 * animations, then builds the Intent and starts the activity. Parser reads the extras back, and
 * into copies the value onto the activity's field. The string in Keys is the only link between
 * writer and reader, so both sides must use that constant. saveState and restoreState carry no
 * fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AddressBookApplicationActivityBundler {
    public static final String TAG = "AddressBookApplicationActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    @Nullable
    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, so callers see isNull true and get their
        // fallbacks instead of a NullPointerException.
        if (intent == null) {
            return new Parser(null);
        }
        // An intent without extras also yields a null bundle and therefore the same null-bundle
        // Parser behaviour.
        return parse(intent.getExtras());
    }

    @Nullable
    public static Bundle saveState(@NonNull AddressBookApplicationActivity entity,
                                   @Nullable Bundle state) {
        // Nothing is stored: the method returns the given bundle, or a new empty one when state is
        // null.
        Bundle stateBundle = state;
        if (state == null) {
            stateBundle = new Bundle();
        }
        return stateBundle;
    }

    @Nullable
    public static void restoreState(@NonNull AddressBookApplicationActivity entity,
                                    @Nullable Bundle state) {
    }

    public interface Keys {
        String IS_HR_VISIABLE = "is_hr_visiable";
    }

    public static class Builder {
        /**
         * The boxed Boolean uses null to mean the option was never set, and in that case bundle()
         * leaves the key out instead of writing false.
         */
        private Boolean isHrVisiable;

        private int flags;

        private Bundle options;

        /**
         * The value -1 means no animation was chosen; start overrides the transition only when at
         * least one of the two values differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder isHrVisiable(boolean isHrVisiable) {
            this.isHrVisiable = isHrVisiable;
            return this;
        }

        public Builder addFlag(int flag) {
            // OR-ing accumulates the flags, so adding 0x1 and then 0x4 gives 0x5.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            exitAnimRes = resId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        @NonNull
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isHrVisiable != null) {
                bundle.putBoolean(Keys.IS_HR_VISIABLE, isHrVisiable);
            }
            return bundle;
        }

        @NonNull
        public Intent intent(@NonNull Context context) {
            Intent intent = new Intent(context, AddressBookApplicationActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any existing flags, so only the total built through addFlag
            // applies.
            intent.setFlags(flags);
            return intent;
        }

        public void start(@NonNull Context packageContext) {
            if (options == null) {
                packageContext.startActivity(intent(packageContext));
            } else {
                // The options bundle is passed to startActivity only when one was set.
                packageContext.startActivity(intent(packageContext), options);
            }
            // overridePendingTransition exists only on Activity, so a non-Activity context starts
            // without custom animations. If only one resource was set, the other is still passed
            // as -1.
            if (packageContext instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) packageContext).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Returns whether there is a value associated with the key {@link Keys#IS_HR_VISIABLE is_hr_visiable} or not.
         */
        public boolean hasIsHrVisiable() {
            // Presence is checked separately from the value so that into can leave the field
            // untouched when the key is absent.
            return !isNull() && bundle.containsKey(Keys.IS_HR_VISIABLE);
        }

        /**
         * Returns value associated with the key {@link Keys#IS_HR_VISIABLE is_hr_visiable}, or {@code fallback} if no such value exists.
         */
        public boolean isHrVisiable(boolean fallback) {
            if (isNull()) {
                return fallback;
            }
            // getBoolean returns fallback when the key is missing.
            return bundle.getBoolean(Keys.IS_HR_VISIABLE, fallback);
        }

        public void into(@NonNull AddressBookApplicationActivity entity) {
            if (hasIsHrVisiable()) {
                // The field's current value is the fallback; because presence was already
                // confirmed, it matters only if the stored value is not a boolean.
                entity.isHrVisiable = isHrVisiable(entity.isHrVisiable);
            }
        }

        /**
         * @return {@code true} if the parser is null
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
