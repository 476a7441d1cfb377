/*
 * Builds launch intents for SendWifiActivity that carry an optional uniqueId, and reads that value
 * back out of a Bundle or Intent. Builder collects uniqueId, intent flags, transition animations
 * and start options, and start launches the activity with them. Parser wraps a possibly null
 * bundle and copies uniqueId into the activity only when the key is present. saveState and
 * restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SendWifiActivityBundler {

    public static final String TAG = "SendWifiActivityBundler";

    /**
     * Nothing is restored, because no field is saved.
     */
    public static void restoreState(SendWifiActivity target, Bundle state) {

    }

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null.
     */
    public static Bundle saveState(SendWifiActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, so hasUniqueId returns false and
        // uniqueId returns null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {

        private String uniqueId;

        private int flags;

        /**
         * -1 marks an animation as not set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
            // no op
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together; for example, addFlag(0x1) then addFlag(0x4) gives 0x5.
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null uniqueId is left out, so on the receiving side hasUniqueId is false and the
            // activity's field is left unchanged.
            if (uniqueId != null) {
                bundle.putString(Keys.UNIQUE_ID, uniqueId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SendWifiActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags the intent had with the accumulated value.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }

            if (context instanceof Activity) {
                // The transition is overridden only for Activity contexts, and only when at least
                // one animation was set.
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
                }
            }
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasUniqueId() {
            return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
        }

        public String uniqueId() {
            // Returns null both for a null bundle and for a missing key.
            return isNull() ? null : bundle.getString(Keys.UNIQUE_ID);
        }

        public void into(SendWifiActivity target) {
            // The check keeps an existing value on the target when the extra is absent.
            if (hasUniqueId()) {
                target.uniqueId = uniqueId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {
        String UNIQUE_ID = "unique_id";
    }
}
