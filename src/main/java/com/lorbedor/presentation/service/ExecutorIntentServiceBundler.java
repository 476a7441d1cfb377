/*
 * Packs and unpacks the two extras of ExecutorIntentService, an int flag and an APK file path,
 * under the keys in Keys. A sender chains build() with mFlag and mApkFilePath, then calls
 * bundle(), intent() or start(). The receiving side calls parse with an intent or bundle, then
 * into(service), which copies any values present onto the service's fields. restoreState does
 * nothing, and saveState only guarantees a non-null Bundle.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class ExecutorIntentServiceBundler {

    public static final String TAG = "ExecutorIntentServiceBundler";

    public interface Keys {
        String M_FLAG = "m_flag";
        String M_APK_FILE_PATH = "m_apk_file_path";
    }

    public static void restoreState(final ExecutorIntentService target, Bundle savedInstanceState) {
    }

    public static Bundle saveState(final ExecutorIntentService target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        return savedInstanceState;
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMFlag() {
            return !isNull() && bundle.containsKey(Keys.M_FLAG);
        }

        /**
         * Returns defaultValue when there is no bundle or no flag key; Bundle.getInt also returns
         * it when the key holds a non-int value.
         */
        public int mFlag(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_FLAG, defaultValue);
        }

        public boolean hasMApkFilePath() {
            return !isNull() && bundle.containsKey(Keys.M_APK_FILE_PATH);
        }

        public String mApkFilePath() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APK_FILE_PATH);
        }

        /**
         * Only keys that are present overwrite the target, so absent extras leave its fields as
         * they were. Passing target.mFlag as the default also keeps the current flag if the stored
         * value is not an int.
         */
        public void into(ExecutorIntentService target) {
            if (hasMFlag()) {
                target.mFlag = mFlag(target.mFlag);
            }
            if (hasMApkFilePath()) {
                target.mApkFilePath = mApkFilePath();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over no bundle: its has methods return false, and into()
        // changes nothing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {

        /**
         * Boxed so that an unset flag (null) can be told apart from 0 and left out of the bundle.
         */
        private Integer mFlag;
        private String mApkFilePath;

        private Builder() {
        }

        public Builder mFlag(int mFlag) {
            this.mFlag = mFlag;
            return this;
        }

        /**
         * Writes only the values that were set, so with nothing set the bundle is empty and the
         * parser's has methods return false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFlag != null) {
                bundle.putInt(Keys.M_FLAG, mFlag);
            }
            if (mApkFilePath != null) {
                bundle.putString(Keys.M_APK_FILE_PATH, mApkFilePath);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ExecutorIntentService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startService(intent(context));
        }

        public Builder mApkFilePath(String mApkFilePath) {
            this.mApkFilePath = mApkFilePath;
            return this;
        }

    }

}
