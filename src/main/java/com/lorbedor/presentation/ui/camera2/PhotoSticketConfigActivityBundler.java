/*
 * Builds the Intent that opens PhotoSticketConfigActivity and parses what it receives. The screen
 * takes no extras, so bundle() is always empty and Parser, restoreState and saveState carry no
 * fields. Builder only collects flags, launch options and transition animations, and start()
 * launches the activity with them.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PhotoSticketConfigActivityBundler {
    public static final String TAG = "PhotoSticketConfigActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent yields a Parser whose isNull() is true, the same as an intent without extras.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(PhotoSticketConfigActivity photoSticketConfigActivity, Bundle bundle) {
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null, so callers always
     * get a non-null bundle.
     */
    public static Bundle saveState(PhotoSticketConfigActivity photoSticketConfigActivity, Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }

    public interface Keys {
    }

    public static class Builder {
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        private Bundle options;

        /**
         * -1 marks an animation as unset; with both unset, start() does not call
         * overridePendingTransition.
         */
        private Builder() {
            this.enterAnimRes = -1;
            this.exitAnimRes = -1;
        }

        public Builder options(Bundle bundle) {
            this.options = bundle;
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

        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PhotoSticketConfigActivity.class);
            intent.putExtras(bundle());
            // Replaces rather than adds to the intent's flags; flags starts at 0 and grows only
            // through addFlag.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            // Only an Activity context can override transitions. If just one animation was set,
            // the other is passed as -1.
            if ((context instanceof Activity) && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }

        /**
         * Flags are OR-ed together, so adding FLAG_ACTIVITY_NEW_TASK and then
         * FLAG_ACTIVITY_CLEAR_TOP keeps both, and a repeated flag changes nothing.
         */
        public Builder addFlag(int flag) {
            this.flags = flag | this.flags;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        public void into(PhotoSticketConfigActivity photoSticketConfigActivity) {
        }

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
