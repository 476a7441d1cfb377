/*
 * Builds launch intents for UnLinkedTaskActivity that carry an optional company id, reads that id
 * back from an intent or bundle, and saves or restores it across state changes. Builder collects
 * the id, intent flags, launch options and transition animations, and start then sends the intent.
 * Parser wraps a bundle that may be null, so every accessor tolerates a missing one. Instance
 * state uses the key "companyId", which is separate from Keys.COMPANY_ID used in intent extras.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UnLinkedTaskActivityBundler {
    public static final String TAG = "UnLinkedTaskActivityBundler";

    public static Builder build() {
        return new UnLinkedTaskActivityBundler.Builder();
    }

    public interface Keys {
        String COMPANY_ID = "company_id";
    }

    /**
     * Save fields to outState
     */
    public static Bundle saveState(UnLinkedTaskActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        // A null companyId writes nothing, so restoreState then leaves the field as it is.
        if (target.companyId != null) state.putString("companyId", target.companyId);
        return state;
    }

    /**
     * Restore fields from state
     */
    public static void restoreState(UnLinkedTaskActivity target, Bundle state) {
        if (state == null) return;
        if (state.containsKey("companyId"))
            target.companyId = state.getString("companyId");
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle intent) {
            bundle = intent;
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.COMPANY_ID);
        }

        /**
         * Bind field value to target based on Bundle value
         */
        public void into(UnLinkedTaskActivity target) {
            // The field is overwritten only when the key is present; a null value stored under the
            // key still replaces it.
            if (hasCompanyId()) target.companyId = companyId();
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {

        private int flags = 0;

        /**
         * -1 means no animation was chosen; start overrides the transition only when at least one
         * is set and the context is an Activity.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private String companyId;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companyId != null) bundle.putString(Keys.COMPANY_ID, companyId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, UnLinkedTaskActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the OR of every addFlag call; for
            // example, calls with 0x1 and 0x4 give 0x5.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder enterAnimRes(int anim) {
            this.enterAnimRes = anim;
            return this;
        }

        public Builder exitAnimRes(int anim) {
            this.exitAnimRes = anim;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over null, so hasCompanyId is false and companyId returns
        // null.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }
}
