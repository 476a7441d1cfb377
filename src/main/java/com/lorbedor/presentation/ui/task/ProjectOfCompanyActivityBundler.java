/*
 * Moves the company name, company id and enabled flag of a ProjectOfCompanyActivity in and out of
 * Bundles. saveState and restoreState copy the activity fields to and from a saved-state Bundle.
 * Builder assembles launch extras and starts the activity, and Parser reads those extras back from
 * an Intent or Bundle, with into copying only the keys that are present. Saved state uses its own
 * literal key strings, separate from the extra names in Keys.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectOfCompanyActivityBundler {

    public static final String TAG = "ProjectOfCompanyActivityBundler";

    public static Bundle saveState(ProjectOfCompanyActivity target, Bundle state) {
        // A null state gets a new Bundle, so the returned Bundle is never null.
        if (state == null) {
            state = new Bundle();
        }
        // Null strings are left out rather than stored, so restoreState keeps whatever value the
        // target already has for them.
        if (target.companyName != null)
            state.putString("companyName", target.companyName);
        if (target.companyId != null)
            state.putString("companyId", target.companyId);
        state.putBoolean("isEnable", target.isEnable);
        return state;
    }

    public static void restoreState(ProjectOfCompanyActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("companyName")) {
            String companyName = state.getString("companyName");
            target.companyName = companyName;
        }
        if (state.containsKey("companyId")) {
            String companyId = state.getString("companyId");
            target.companyId = companyId;
        }
        // The current field value is the default, so a Bundle without the key leaves the flag
        // unchanged.
        target.isEnable = state.getBoolean("isEnable", target.isEnable);
    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        // A null Intent, like an Intent with no extras, yields a Parser over null whose has
        // methods return false and whose getters return null or the given default.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }


    public interface Keys {
        String COMPANY_NAME = "company_name";
        String COMPANY_ID = "company_id";
        String IS_ENABLE = "is_enable";
    }


    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasCompanyName() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_NAME);
        }

        public String companyName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.COMPANY_NAME);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasIsEnable() {
            return !isNull() && bundle.containsKey(Keys.IS_ENABLE);
        }

        /**
         * def is returned both when there is no Bundle and when the key is missing; for example,
         * isEnable(true) on an empty Bundle gives true.
         */
        public boolean isEnable(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean(Keys.IS_ENABLE, def);
        }

        /**
         * Each field is written only when its key exists, so values already on the target survive
         * an absent extra; isEnable passes the current value in as its default.
         */
        public void into(ProjectOfCompanyActivity target) {
            if (hasCompanyName()) {
                target.companyName = companyName();
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasIsEnable()) {
                target.isEnable = isEnable(target.isEnable);
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    public static class Builder {
        private String companyName;
        private String companyId;
        /**
         * Boxed so that null can mean not set, in which case bundle() omits the key and the
         * reader's default applies.
         */
        private Boolean isEnable;

        private Bundle options;
        private int flags;
        /**
         * -1 means no animation was chosen; start overrides the transition only if at least one of
         * the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder isEnable(boolean isEnable) {
            this.isEnable = isEnable;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companyName != null)
                bundle.putString(Keys.COMPANY_NAME, companyName);
            if (companyId != null)
                bundle.putString(Keys.COMPANY_ID, companyId);
            if (isEnable != null)
                bundle.putBoolean(Keys.IS_ENABLE, isEnable);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectOfCompanyActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the OR of all addFlag calls, which is zero
            // when none were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // A new Intent is built on each call, and options, when set, are passed as the
            // activity options Bundle.
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            // overridePendingTransition exists only on Activity, so any other context skips the
            // animation; if only one resource was set, the other is still passed as -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1 ) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so adding the same flag twice has no further effect.
            flags |= flag;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder companyName(String companyName) {
            this.companyName = companyName;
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
    }

}
