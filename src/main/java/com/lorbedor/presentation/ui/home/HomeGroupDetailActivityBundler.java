/*
 * Builds launch intents for HomeGroupDetailActivity and reads them back. Builder collects the
 * company, the group, flags, options and animations, then starts the activity. Parser pulls the
 * same two parcelables out of an intent or bundle and copies them into the activity's @Arg fields,
 * with both sides using the key strings in Keys. The save and restore hooks carry nothing for this
 * screen.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeAppGroup;

public class HomeGroupDetailActivityBundler {

    public static final String TAG = "HomeGroupDetailActivityBundler";

    public static void restoreState(HomeGroupDetailActivity target, Bundle savedInstanceState) {
    }

    /**
     * Returns outState untouched, or a new empty Bundle when it is null, so callers always get a
     * non-null bundle.
     */
    public static Bundle saveState(HomeGroupDetailActivity target, Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Company mCompany;
        private HomeAppGroup mHomeAppGroup;

        private Bundle options;
        private int flags;
        /**
         * -1 means no animation was chosen; start only overrides the transition when at least one
         * of them has changed.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mHomeAppGroup(HomeAppGroup mHomeAppGroup) {
            this.mHomeAppGroup = mHomeAppGroup;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out, so the Parser's has-checks report them as absent rather
            // than as null.
            if (mCompany != null) bundle.putParcelable(Keys.M_COMPANY, mCompany);
            if (mHomeAppGroup != null) bundle.putParcelable(Keys.M_HOME_APP_GROUP, mHomeAppGroup);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, HomeGroupDetailActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with everything OR-ed in by addFlag, e.g. two
            // addFlag calls give both bits.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions can only be overridden on an Activity; other contexts start the screen
            // without one.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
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

    public interface Keys {
        String M_COMPANY = "m_company";
        String M_HOME_APP_GROUP = "m_home_app_group";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over no bundle, whose getters return null and whose has-checks
     * return false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new HomeGroupDetailActivityBundler.Parser(null);
        }
        return parse(intent.getExtras());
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
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMHomeAppGroup() {
            return !isNull() && bundle.containsKey(Keys.M_HOME_APP_GROUP);
        }

        public HomeAppGroup mHomeAppGroup() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_HOME_APP_GROUP);
        }

        /**
         * Only keys present in the bundle overwrite the fields, so an absent argument keeps
         * whatever the target already held.
         */
        public void into(HomeGroupDetailActivity target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMHomeAppGroup()) {
                target.mHomeAppGroup = mHomeAppGroup();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
