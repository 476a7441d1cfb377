/*
 * Follows the same save, restore, parse and launch pattern as the other activity bundlers, but
 * ModifyPasswordActivity takes no launch arguments. Builder makes an Intent with empty extras plus
 * flags, options and animations, Parser.into changes nothing, and Keys is empty. Only mStep is
 * saved and restored, under "mStep".
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ModifyPasswordActivityBundler {
    public static final String TAG = "ModifyPasswordActivityBundler";

    /**
     * Adds mStep to the given bundle, or to a new one if it is null, and returns the bundle used.
     */
    public static Bundle saveState(ModifyPasswordActivity  activity, Bundle bundle) {
        if (bundle == null) bundle = new Bundle();
        bundle.putInt("mStep", activity.mStep);
        return bundle;
    }

    public static void restoreState(ModifyPasswordActivity  activity, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // Keeps the current step when the bundle has no "mStep" entry.
        activity.mStep = bundle.getInt("mStep", activity.mStep);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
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

        /**
         * Has no body because the activity has no argument fields to fill.
         */
        public void into(ModifyPasswordActivity  activity) {
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {
    }


    public static class Builder {
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Always empty, since there are no arguments to write.
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyPasswordActivity.class);
            intent.putExtras(bundle());
            // Applies the OR of all addFlag calls, or 0 when none were made.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options bundle is passed only when one was supplied.
            if(options == null) {
				context.startActivity(intent(context));
			}
			else {
				context.startActivity(intent(context), options);
			}
            if(context instanceof Activity) {
                // The default of -1 for both ids means no transition override is applied.
                if(enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // OR keeps every flag added so far.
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
