/*
 * Packs the launch arguments of AppEntityFilesListActivity (an ApkApplication, an APK name and a
 * project id) into a Bundle and reads them back. Builder gathers values through chained setters,
 * turns them into a Bundle, wraps that in an explicit Intent carrying the gathered flags, and
 * starts the activity with optional options and transition animations. Parser wraps a Bundle or an
 * Intent's extras, and into() copies onto the activity only the keys actually present. Both sides
 * rely on the same strings in Keys.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkApplication;

public class AppEntityFilesListActivityBundler {
    public static final String TAG = AppEntityFilesListActivityBundler.class.getSimpleName();

    /**
     * Builder.bundle writes under these strings and Parser reads under them, so renaming one makes
     * intents built with the old string arrive empty.
     */
    public interface Keys {
        String M_APPS_BEAN = "m_apps_bean";
        String M_APK_NAME = "m_apk_name";
        String M_PROJECTID = "m_projectid";
    }

    public static Bundle saveState(AppEntityFilesListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AppEntityFilesListActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is kept as is, so every has... method then returns false and every accessor
     * returns null instead of throwing.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent whose getExtras() returns null both end up as a Parser over
     * null.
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

        private String mProjectid;

        /**
         * -1 means unset; start() only calls overridePendingTransition when at least one of the
         * two values differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        /**
         * Null values are left out rather than stored, so on the reading side has... returns false
         * for them and into() keeps the activity's existing field value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppsBean != null) {
                bundle.putParcelable(Keys.M_APPS_BEAN, mAppsBean);
            }
            if (mApkName != null) {
                bundle.putString(Keys.M_APK_NAME, mApkName);
            }
            if (mProjectid != null) {
                bundle.putString(Keys.M_PROJECTID, mProjectid);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppEntityFilesListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the OR of every addFlag call, which is 0
            // when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The transition is applied only when context is an Activity; if only one of the two
         * resources was set, the other is passed on as -1.
         */
        public void start(Context context) {
            if(options == null) { context.startActivity(intent(context)); }
            else {context.startActivity(intent(context), options);}
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        /**
         * Flags accumulate by bitwise OR, so once a flag is added the builder has no way to remove
         * it.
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

        public Builder mProjectid(String value) {
            mProjectid = value;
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
         * Returns null both for a null bundle and for a missing key; hasMAppsBean tells those two
         * cases apart.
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

        public boolean hasMProjectid() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECTID);
        }

        public String mProjectid() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECTID);
        }

        /**
         * Only keys present in the bundle overwrite fields: for a bundle holding just m_apk_name,
         * mApkName is set while mAppsBean and mProjectid keep their prior values.
         */
        public void into(AppEntityFilesListActivity target) {
            if (hasMAppsBean()) {
                target.mAppsBean = mAppsBean();
            }
            if (hasMApkName()) {
                target.mApkName = mApkName();
            }
            if (hasMProjectid()) {
                target.mProjectid = mProjectid();
            }
        }

        /**
         * True for parse(null), for a null intent and for an intent without extras.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
