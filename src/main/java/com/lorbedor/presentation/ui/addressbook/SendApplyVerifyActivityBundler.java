/*
 * Carries SendApplyVerifyActivity's single launch argument, the contact id, under
 * Keys.M_CONTACT_ID. Builder writes the id only when it is set and can start the activity with
 * flags, options and transition animations. Parser reads the id back from intent extras or a saved
 * Bundle, and into() assigns it to the activity. saveState and restoreState store and read
 * nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SendApplyVerifyActivityBundler {
    public static final String TAG = "SendApplyVerifyActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * A null intent, or one without extras, gives a Parser whose isNull() is true, so into()
     * leaves mContactId unchanged.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }


    public static void restoreState(SendApplyVerifyActivity activity, Bundle savedInstanceState) {

    }


    public static Bundle saveState(SendApplyVerifyActivity activity, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedInstanceState) {
            this.bundle = savedInstanceState;
        }

        public boolean hasMContactId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTACT_ID);
        }

        public String mContactId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_CONTACT_ID);
        }


        /**
         * Assigns only when the key is present, so a bundle that lacks it keeps the activity's
         * current mContactId.
         */
        public void into(SendApplyVerifyActivity injectionTarget) {
            if (hasMContactId()) {
                injectionTarget.mContactId = mContactId();
            }
        }


        public boolean isNull() {
            return this.bundle == null;
        }
    }


    public static class Builder {
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private String mContactId;

        private Builder() {
        }

        public Builder mContactId(String mContactId) {
            this.mContactId = mContactId;
            return Builder.this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null contact id leaves the key out, so the parser reports it as absent rather than
            // present with a null value.
            if (mContactId != null) {
                bundle.putString(Keys.M_CONTACT_ID, mContactId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, SendApplyVerifyActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Flags are combined with OR here; intent() applies the combined value with setFlags.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return Builder.this;
        }

        /**
         * Passes options only when they were set. The transition override runs only for an
         * Activity context and only when at least one animation is not -1. If only enterAnimRes
         * was set, exitAnimRes is still passed as -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof android.app.Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return Builder.this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return Builder.this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return Builder.this;
        }
    }

    public interface Keys {
        String M_CONTACT_ID = "m_contact_id";
    }
}
