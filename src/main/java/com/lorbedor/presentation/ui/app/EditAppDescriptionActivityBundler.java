/*
 * Packs and unpacks the launch extras for EditAppDescriptionActivity. Builder collects an
 * AppDetailData and an optional submit flag into a Bundle under the Keys names. It then builds the
 * Intent and starts it with optional options and transition animations. Parser reads the same keys
 * back and copies only the ones present into the activity's fields, so anything left out keeps the
 * activity's own default. saveState adds nothing to the state bundle, and restoreState reads
 * nothing.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EditAppDescriptionActivityBundler {

    public static final String TAG = "EditAppDescriptionActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over no bundle, whose getters fall back to null or the
        // given default.
        return intent == null ? new Parser(null): parse(intent.getExtras());
    }

    public static void restoreState(EditAppDescriptionActivity target, Bundle state) {
    }

    public static Bundle saveState(EditAppDescriptionActivity target, Bundle state) {
        Bundle _state = state == null ? new Bundle() : state;
        return _state;
    }

    public interface Keys {

        public static final String M_APP_DETAIL_DATA = "m_app_detail_data";

        public static final String M_NEED_SUBMIT_API = "m_need_submit_api";
    }

    public static class Builder {
        private int flags;

        private AppDetailData mAppDetailData;

        /**
         * Boxed so that "not set" differs from false; bundle() writes the key only when a value
         * was given.
         */
        private Boolean mNeedSubmitApi;

        private Bundle options;

        /**
         * -1 means no animation was requested; start overrides the transition only when at least
         * one of the two is set.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mAppDetailData(AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
            return this;
        }

        public Builder mNeedSubmitApi(boolean mNeedSubmitApi) {
            this.mNeedSubmitApi = mNeedSubmitApi;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditAppDescriptionActivity.class);
            intent.putExtras(bundle());
            // Replaces the intent's flags with everything OR-ed together by addFlag, which starts
            // at 0.
            intent.setFlags(flags);
            return intent;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            if (this.mNeedSubmitApi != null) {
                bundle.putBoolean(Keys.M_NEED_SUBMIT_API, mNeedSubmitApi);
            }
            return bundle;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder addFlag(int flag) {
            // OR-combines flags, so repeated calls accumulate instead of replacing.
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

        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                // A non-null options bundle is passed as the activity start options.
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its transition, so other contexts skip the animations.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppDetailData() {
            return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }

        public AppDetailData mAppDetailData() {
            // Returns null when there is no bundle or the key is missing.
            return isNull() ? null : (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }

        public boolean hasMNeedSubmitApi() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_SUBMIT_API);
        }

        public boolean mNeedSubmitApi(boolean defaultValue) {
            // Falls back to defaultValue both when there is no bundle and when the key is absent.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_NEED_SUBMIT_API, defaultValue);
        }

        public void into(EditAppDescriptionActivity target) {
            if (hasMAppDetailData()) {
                target.mAppDetailData = mAppDetailData();
            }
            if (hasMNeedSubmitApi()) {
                // The target's current value is the fallback, though hasMNeedSubmitApi already
                // ensures the key exists.
                target.mNeedSubmitApi = mNeedSubmitApi(target.mNeedSubmitApi);
            }
        }
    }
}
