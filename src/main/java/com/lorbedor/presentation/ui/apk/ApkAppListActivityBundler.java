/*
 * Carries the launch arguments of ApkAppListActivity through an Intent. build gives a Builder that
 * collects an ApkInfo, intent flags, start options and transition animations, then turns them into
 * an Intent whose extras hold the ApkInfo under Keys.M_APK_INFO. parse wraps the receiving side's
 * extras in a Parser, whose into copies the ApkInfo back onto the activity. The string in Keys is
 * the only link between writer and reader. saveState and restoreState keep nothing for this
 * activity.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkInfo;

public class ApkAppListActivityBundler {

    public static final String TAG = "ApkAppListActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static Parser parse(Intent intent) {
        // A null intent still yields a Parser, one over no bundle, so its reads report absence
        // instead of throwing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static Bundle saveState(ApkAppListActivity target, Bundle state) {
        // A null state is replaced by a fresh Bundle, so the caller gets a non-null result; any
        // other state comes back unchanged.
        if (state == null) state = new Bundle();
        return state;
    }

    public static void restoreState(ApkAppListActivity target, Bundle state) {
    }

    public static class Builder {
        private ApkInfo mApkInfo;

        private Bundle options;

        private int flags;

        /**
         * -1 marks an animation as not chosen, and start calls overridePendingTransition only when
         * at least one of the two differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls accumulate; adding 1 and then 4 leaves 5.
            // intent then sets exactly this total on the Intent.
            flags = flags | flag;
            return this;
        }

        public Builder mApkInfo(ApkInfo mApkInfo) {
            this.mApkInfo = mApkInfo;
            return this;
        }

        public void start(Context context) {
            // The two-argument startActivity is used only when options were given.
            if (this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }
            if (context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ApkAppListActivity.class);
            intent.putExtras(this.bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null ApkInfo leaves the key out, so on the receiving side hasMApkInfo is false and
            // into leaves the activity's field untouched.
            if (mApkInfo != null) bundle.putParcelable(Keys.M_APK_INFO,  mApkInfo);
            return bundle;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMApkInfo() {
            return !isNull() && bundle.containsKey(Keys.M_APK_INFO);
        }

        public ApkInfo mApkInfo() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_APK_INFO);
        }

        public void into(ApkAppListActivity target) {
            if (hasMApkInfo()) target.mApkInfo = mApkInfo();
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    public interface Keys {
        String M_APK_INFO = "m_apk_info";
    }
}
