/*
 * Moves a Company and an is-new flag to and from a CreateCompanySuccessActivity through Bundles.
 * saveState and restoreState round-trip the activity's own fields under the keys "mCompany" and
 * "mIsNew". Builder instead writes launch extras under the Keys constants and starts the activity,
 * and Parser reads those extras back and into copies them onto the activity. The two key sets
 * differ, so a saved-state Bundle and a launch-extras Bundle cannot be read in place of each
 * other. Writers skip unset values, and readers copy only keys that are present, so an absent
 * value leaves the activity's field as it was.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

public class CreateCompanySuccessActivityBundler {
    public static final String TAG = "CreateCompanySuccessActivityBundler";
    /**
     * Reuses the given Bundle, or makes a new one when state is null. A null mCompany is not
     * written, so a later restoreState keeps the field's current value. mIsNew is always written
     * because a primitive boolean has no unset case.
     */
    public static Bundle saveState(CreateCompanySuccessActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.mCompany != null) {
            state.putParcelable("mCompany", target.mCompany);
        }
        state.putBoolean("mIsNew", target.mIsNew);
        return state;
    }

    /**
     * A null state, as on a first creation, changes nothing. mIsNew keeps its current value when
     * the key is missing.
     */
    public static void restoreState(CreateCompanySuccessActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("mCompany")) {
            target.mCompany = state.getParcelable("mCompany");
        }
        target.mIsNew = state.getBoolean("mIsNew", target.mIsNew);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * getExtras returns null for an Intent without extras. That case and a null Intent both give a
     * Parser over null, whose getters return defaults and whose into changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        else {
            return parse(intent.getExtras());
        }
    }

    public interface Keys {
        String M_COMPANY = "m_company";
        String M_IS_NEW = "m_is_new";
    }

    public static class Builder {
        /**
         * -1 means "not chosen". start overrides the transition only when at least one of the two
         * differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Company mCompany;
        private int flags;
        private Bundle options;
        /**
         * Boxed so that bundle() can tell "never set" (null) from false and leave the key out.
         */
        private Boolean mIsNew;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mIsNew(boolean mIsNew) {
            this.mIsNew = mIsNew;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (this.mIsNew != null) {
                bundle.putBoolean(Keys.M_IS_NEW, mIsNew);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateCompanySuccessActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The two-argument startActivity is used only when options were given. The transition
         * override must come after the start call, and it applies only to an Activity context,
         * since overridePendingTransition is an Activity method.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1) ) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Flags combine by bitwise OR, so adding 0b01 and then 0b10 leaves 0b11. intent() then
         * replaces the Intent's flags with this total.
         */
        public Builder addFlag(int flag) {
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
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }
        public Company mCompany() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_COMPANY);
        }
        public boolean hasMIsNew() {
            return !isNull() && bundle.containsKey(Keys.M_IS_NEW);
        }
        public boolean mIsNew(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_NEW, defaultValue);
        }
        /**
         * Copies only keys present in the extras. For mIsNew the activity's current value acts as
         * the default, so an absent key leaves the field unchanged.
         */
        public void into(CreateCompanySuccessActivity target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMIsNew()) {
                target.mIsNew = mIsNew(target.mIsNew);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
