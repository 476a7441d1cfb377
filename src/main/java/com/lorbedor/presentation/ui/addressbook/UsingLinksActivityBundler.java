/*
 * Builds launch intents for UsingLinksActivity that carry an optional mSourceId, and reads it back
 * out of a Bundle or Intent. Builder collects mSourceId, intent flags, transition animations and
 * start options, and start launches the activity with them. Parser wraps a possibly null bundle,
 * and into copies mSourceId to the activity only when the key "m_source_id" is present. saveState
 * and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UsingLinksActivityBundler {

    public static final String TAG = "UsingLinksActivityBundler";

    /**
     * Nothing is restored, because no field is saved.
     */
    public static void restoreState(UsingLinksActivity target, Bundle state) {

    }

    /**
     * Returns the given bundle, or a new empty one when it is null, with nothing added.
     */
    public static Bundle saveState(UsingLinksActivity target, Bundle state) {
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
        // A null intent gives a Parser over a null bundle, so hasMSourceId is false and mSourceId
        // returns null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {

        private String mSourceId;

        private int flags;

        /**
         * -1 means no transition animation was requested.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
            // no op
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR; for example, 0x2 then 0x8 gives 0xA.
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
            // A null source id is omitted, so the receiving activity keeps its own default.
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, UsingLinksActivity.class);
            intent.putExtras(bundle());
            // Replaces any existing flags on the intent with the accumulated value.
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
                // Overrides the transition only for an Activity context, and only when at least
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

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            // Null for a null bundle and also for a missing key.
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public void into(UsingLinksActivity target) {
            // Assigns only when the key exists, so the target's current mSourceId survives a
            // launch without the extra.
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {
        String M_SOURCE_ID = "m_source_id";
    }
}
