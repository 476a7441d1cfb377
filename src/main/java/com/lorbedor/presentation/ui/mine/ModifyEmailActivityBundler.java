/*
 * Carries the isForBind launch argument into a ModifyEmailActivity and saves and restores its
 * mStep field. Builder writes "is_for_bind" into an Intent's extras only when it was set, then
 * starts the activity with the chosen flags, an optional options bundle and optional transition
 * animations. Parser reads the same key back from an Intent or a Bundle, and into() copies it onto
 * the activity. saveState and restoreState round-trip mStep under the "mStep" key.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ModifyEmailActivityBundler {
    public static final String TAG = "ModifyEmailActivityBundler";

    /**
     * Writes into the given bundle, or into a new one when it is null, and returns the bundle it
     * used, so callers must keep the return value.
     */
    public static Bundle saveState(ModifyEmailActivity  activity, Bundle bundle) {
        if (bundle == null) bundle = new Bundle();
        bundle.putInt("mStep", activity.mStep);
        return bundle;
    }

    public static void restoreState(ModifyEmailActivity  activity, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // The current mStep is the fallback, so a bundle without "mStep" leaves the step
        // unchanged.
        activity.mStep = bundle.getInt("mStep", activity.mStep);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null; every accessor then reports the key as absent or
        // returns its default instead of throwing.
        if(intent == null) {
			return new Parser(null);
		}
		
		return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasIsForBind() {
            return !isNull() && bundle.containsKey("is_for_bind");
        }

        /**
         * Returns defaultValue both when there is no bundle and when the key is missing.
         */
        public boolean isForBind(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean("is_for_bind", defaultValue);
        }

        public void into(ModifyEmailActivity  activity) {
            // The field is only written when the key exists, so the activity's own value survives
            // an empty or missing bundle.
            if (hasIsForBind()) {
                activity.isForBind = isForBind(activity.isForBind);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {
        String IS_FOR_BIND = "is_for_bind";
    }


    public static class Builder {
        /**
         * Boxed so that null means "not set"; bundle() then leaves the key out, and Parser.into
         * keeps the target's current value.
         */
        private Boolean isForBind;
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder isForBind(boolean isForBind) {
            this.isForBind = isForBind;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isForBind != null) bundle.putBoolean("is_for_bind", isForBind);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyEmailActivity.class);
            intent.putExtras(bundle());
            // Replaces any flags on the Intent with the OR of every addFlag call, or 0 if addFlag
            // was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if(options == null) {
				context.startActivity(intent(context));
			}
			else {
				context.startActivity(intent(context), options);
			}
            // The override only runs when the context is an Activity and at least one animation id
            // was set; -1 marks unset, so setting only the enter animation passes -1 as the exit
            // one.
            if(context instanceof Activity) {
                if(enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // OR accumulates flags, so adding the same flag twice changes nothing.
            this.flags |= flag;
            return this;
        }
    
        public Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }
    
        public Builder exitAnimRes(int res) {
            exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }
}
