/*
 * Moves the isForBind launch argument into a ModifyMobileActivity and keeps its mStep across state
 * saves. Builder makes the launch Intent: "is_for_bind" is added only when isForBind(...) was
 * called, and the Intent then carries the accumulated flags, an optional options bundle and
 * optional animations. Parser reads the extras of an Intent or Bundle, and into() copies the flag
 * onto the activity's field. saveState and restoreState store and reload mStep under "mStep",
 * which keeps track of the current page.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ModifyMobileActivityBundler {
    public static final String TAG = "ModifyMobileActivityBundler";

    /**
     * A null bundle is replaced by a new one, so the returned bundle, not the argument, holds the
     * step.
     */
    public static Bundle saveState(ModifyMobileActivity  activity, Bundle bundle) {
        if (bundle == null) bundle = new Bundle();
        bundle.putInt("mStep", activity.mStep);
        return bundle;
    }

    public static void restoreState(ModifyMobileActivity  activity, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // If the key is missing, the activity's current step is kept.
        activity.mStep = bundle.getInt("mStep", activity.mStep);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent is treated as having no extras, so the has/get methods fall back to false
        // or the default.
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
         * Returns defaultValue when there is no bundle or no "is_for_bind" entry.
         */
        public boolean isForBind(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean("is_for_bind", defaultValue);
        }

        public void into(ModifyMobileActivity  activity) {
            // Only writes when the key exists, so the field otherwise keeps its own value (false
            // unless set earlier).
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
         * A null value here means the caller never chose; the key is then left out of the extras.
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
            Intent intent = new Intent(context, ModifyMobileActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites any earlier flags with the OR of every addFlag call.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // A null options bundle uses the single-argument startActivity.
            if(options == null) {
				context.startActivity(intent(context));
			}
			else {
				context.startActivity(intent(context), options);
			}
            if(context instanceof Activity) {
                // The transition only applies when starting from an Activity and when at least one
                // id differs from the -1 default.
                if(enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags are combined with OR; repeats are harmless.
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
