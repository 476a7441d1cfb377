/*
 * Passes a single URL to OnlyViewWebViewActivity and keeps it across recreation. Builder writes
 * mUrl under the m_url extra and starts the activity with optional flags, options and animations;
 * Parser reads m_url back and into copies it to the activity's mUrl. saveState and restoreState
 * instead store the same field under the key mUrl. So the instance-state bundle and the launch
 * extras use different key names, and each side must read its own.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OnlyViewWebViewActivityBundler {
    public static final String TAG = "OnlyViewWebViewActivityBundler";

    public interface Keys {
        String M_URL = "m_url";

    }

    public static Bundle saveState(OnlyViewWebViewActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A null URL is not written, so restoreState later finds no key and leaves the field as it
        // is.
        if (target.mUrl != null) {
            bundle.putString("mUrl", target.mUrl);
        }
        return bundle;
    }

    public static void restoreState(OnlyViewWebViewActivity target, Bundle bundle) {
        // A null bundle, as when there is no saved state, returns without touching the field.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("mUrl")) {
            target.mUrl = bundle.getString("mUrl");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());

    }

    public static class Builder {
        private Bundle options;

        private int flags;

        private String mUrl;

        private int enterAnimRes = -1;

        private int exitAnimRes = -1;


        private Builder() {
        }


        public Builder mUrl(String mUrl) {
            this.mUrl = mUrl;
            return this;
        }


        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Left out when null, so Parser.hasMUrl reports false and into keeps the activity's
            // current mUrl.
            if (mUrl != null) {
                bundle.putString(Keys.M_URL, mUrl);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, OnlyViewWebViewActivity.class);
            Bundle extras = bundle();
            intent.putExtras(extras);
            intent.setFlags(flags);
            return intent;
        }


        /**
         * With options set the two-argument startActivity is used; animations are overridden only
         * for an Activity context with at least one of the two values changed from -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    Activity activity = (Activity) context;
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMUrl() {
            if (isNull()) return false;
            return (this.bundle.containsKey(Keys.M_URL));
        }

        /**
         * Returns null both when there is no bundle and when the key is missing.
         */
        public String mUrl() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_URL);
        }


        public void into(OnlyViewWebViewActivity target) {
            if (hasMUrl()) {
                target.mUrl = mUrl();
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
