/*
 * Builds and reads the fragment's arguments, which carry one parcelable AppDetailData under
 * Keys.M_APP_DETAIL_DATA. Builder collects the value, bundle() writes it only when it is not null,
 * and create() attaches that bundle to a new fragment. Parser wraps a bundle that may be null, and
 * into() copies the value onto the fragment only when the key exists, leaving the field untouched
 * otherwise. saveState and restoreState carry no fields; saveState only makes sure a Bundle
 * exists.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppBottomGuideStyleMoreSettingFragmentBundler {

    public static final String TAG = "AppBottomGuideStyleMoreSettingFragmentBundler";

    public static AppBottomGuideStyleMoreSettingFragmentBundler.Parser parse(Bundle savedInstanceState) {
        return new AppBottomGuideStyleMoreSettingFragmentBundler.Parser(savedInstanceState);
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment target, Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        return savedInstanceState;
    }

    public static void restoreState(com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment target, Bundle savedInstanceState) {
    }

    public static AppBottomGuideStyleMoreSettingFragmentBundler.Builder build() {
        return new AppBottomGuideStyleMoreSettingFragmentBundler.Builder();
    }

    public static class Builder {
        private AppDetailData mAppDetailData;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Skipping null means the key is present only when a value was supplied, which is what
            // hasMAppDetailData tests.
            if (mAppDetailData != null) bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            return bundle;
        }

        public Builder mAppDetailData(AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
            return this;
        }

        public com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment create() {
            com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment fragment = new com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment target) {
            // When the key is absent the fragment keeps whatever value it already had.
            if (hasMAppDetailData()) target.mAppDetailData = mAppDetailData();
        }

        public boolean hasMAppDetailData() {
            return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }

        public AppDetailData mAppDetailData() {
            // A null bundle returns null instead of throwing.
            if(isNull()) return null;
            return (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";
    }
}
