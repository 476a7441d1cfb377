/*
 * Carries the launch arguments of AppEntityProjectListActivity (an ApkApplication, an APK name and
 * a project id) across an Intent. Builder gathers values through chained setters and produces a
 * Bundle, an explicit Intent or a direct start with options, flags and optional transition
 * resources. Parser reads those values back from a Bundle or an Intent, and into() writes only the
 * keys it finds onto the activity's package-private fields. Writer and reader agree only through
 * the strings in Keys.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkApplication;

public class AppEntityProjectListActivityBundler {
    public static final String TAG = AppEntityProjectListActivityBundler.class.getSimpleName();

    /**
     * The project id is stored under "m_project_id" here, which differs from the files-list
     * bundler's key, so a bundle built for one of the two activities does not fill the other's
     * project id.
     */
    public interface Keys {
        String M_APPS_BEAN = "m_apps_bean";
        String M_APK_NAME = "m_apk_name";
        String M_PROJECT_ID = "m_project_id";
    }

    public static Bundle saveState(AppEntityProjectListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AppEntityProjectListActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle gives a Parser on which every has... method returns false and every accessor
     * returns null.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, yields the same Parser as parse(null).
     */
    public static Parser parse(Intent intent) {
        if (intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private Bundle options;

        private int flags;

        private ApkApplication mAppsBean;

        private String mApkName;

        private String mProjectId;

        /**
         * -1 marks an unset animation; overridePendingTransition is skipped when both stay at -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        /**
         * Fields left null are not written, so the receiving Parser sees those keys as absent
         * rather than as null values.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppsBean != null) {
                bundle.putParcelable(Keys.M_APPS_BEAN, mAppsBean);
            }
            if (mApkName != null) {
                bundle.putString(Keys.M_APK_NAME, mApkName);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppEntityProjectListActivity.class);
            intent.putExtras(bundle());
            // Replaces any flags on the new intent with the OR of every addFlag call, which is 0
            // when none were added.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options bundle decides which startActivity overload is used; the transition override
         * then applies only when context is an Activity and at least one animation resource was
         * given.
         */
        public void start(Context context) {
            if(options == null) { context.startActivity(intent(context)); }
            else {context.startActivity(intent(context), options);}
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Each call ORs another bit in; the builder offers no way to clear one.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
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

        public Builder mAppsBean(ApkApplication value) {
            mAppsBean = value;
            return this;
        }

        public Builder mApkName(String value) {
            mApkName = value;
            return this;
        }

        public Builder mProjectId(String value) {
            mProjectId = value;
            return this;
        }

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMAppsBean() {
            return !isNull() && bundle.containsKey(Keys.M_APPS_BEAN);
        }

        /**
         * Null is returned for a missing key as well as a null bundle, so hasMAppsBean is the way
         * to tell them apart.
         */
        public ApkApplication mAppsBean() {
            return isNull() ? null : (ApkApplication) bundle.getParcelable(Keys.M_APPS_BEAN);
        }

        public boolean hasMApkName() {
            return !isNull() && bundle.containsKey(Keys.M_APK_NAME);
        }

        public String mApkName() {
            return isNull() ? null : bundle.getString(Keys.M_APK_NAME);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Each field is overwritten only when its key exists: a bundle holding only m_apps_bean
         * sets mAppsBean and leaves mApkName and mProjectId unchanged.
         */
        public void into(AppEntityProjectListActivity target) {
            if (hasMAppsBean()) {
                target.mAppsBean = mAppsBean();
            }
            if (hasMApkName()) {
                target.mApkName = mApkName();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }

        /**
         * True when the Parser was built from a null bundle, a null intent or an intent without
         * extras.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
