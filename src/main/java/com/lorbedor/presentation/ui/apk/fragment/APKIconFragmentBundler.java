/*
 * Moves an ApkInfo into and out of a Bundle for APKIconFragment. Builder stores it under a shared
 * key and attaches the Bundle as the fragment's arguments, and Parser reads it back, tolerating a
 * null Bundle. saveState only ensures a non-null Bundle and adds nothing to it.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkInfo;

public class APKIconFragmentBundler {

    public interface Keys {
        String M_APK_INFO = "m_apk_info";
    }

    public static final String TAG = "APKIconFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private ApkInfo mApkInfo;

        private Builder() {
        }

        public Builder mApkInfo(ApkInfo value) {
            this.mApkInfo = value;
            return this;
        }

        public APKIconFragment create() {
            APKIconFragment fragment = new APKIconFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null ApkInfo leaves the key out rather than storing null, so hasMApkInfo then
            // reports false.
            if (mApkInfo != null) {
                bundle.putParcelable(Keys.M_APK_INFO, mApkInfo);
            }
            return bundle;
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

        /**
         * Returns null for a null Bundle or a missing key.
         */
        public ApkInfo mApkInfo() {
            if (isNull()) {
                return null;
            }
            return (ApkInfo) bundle.getParcelable(Keys.M_APK_INFO);
        }

        /**
         * Assigns only when the key is present, so a target's existing value survives an empty
         * Bundle.
         */
        public void into(APKIconFragment target) {
            if (hasMApkInfo()) {
                target.mApkInfo = mApkInfo();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static void restoreState(APKIconFragment target, Bundle bundle) {
       
    }

    public static Bundle saveState(APKIconFragment target, Bundle base) {
        Bundle bundle = base;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }
}
