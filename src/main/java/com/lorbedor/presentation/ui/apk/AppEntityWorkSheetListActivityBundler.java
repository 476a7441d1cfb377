/*
 * Carries the launch arguments of AppEntityWorkSheetListActivity through an Intent's extras.
 * Callers chain Builder setters and then call intent or start; the receiving side wraps the extras
 * in a Parser and calls into to copy them onto the activity's fields. Both sides share the key
 * names in Keys, so a value written under one key is read back only under the same key.
 */
package com.lorbedor.presentation.ui.apk;

import android.os.Bundle;

public class AppEntityWorkSheetListActivityBundler {
    public static final String TAG = AppEntityWorkSheetListActivityBundler.class.getSimpleName();

    public static class Builder {
        private int flags;

        private android.os.Bundle options;

        /**
         * -1 marks an animation as unset; start overrides the transition only when at least one of
         * the two differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private com.lorbedor.data.model.net.apk.ApkApplication mAppsBean;

        private java.lang.String mApkName;

        private Builder() {
        }

        public android.os.Bundle bundle() {
            // Null values are left out rather than stored, so a Parser later reports them absent
            // and into keeps the target's current field.
            android.os.Bundle result = new android.os.Bundle();
            if (mAppsBean != null) {
                result.putParcelable(Keys.M_APPS_BEAN, mAppsBean);
            }
            if (mApkName != null) {
                result.putString(Keys.M_APK_NAME, mApkName);
            }
            return result;
        }

        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with the accumulated value, which is 0
            // when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }


        public void start(android.content.Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity; with any other Context the animations are
            // skipped. If only enterAnimRes(a) was set, the call made is
            // overridePendingTransition(a, -1).
            if ((context instanceof android.app.Activity)
                    && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flags) {
            // Flags accumulate by OR, so addFlag(0x1) then addFlag(0x4) leaves 0x5; nothing
            // removes a flag once added.
            this.flags |= flags;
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

        public Builder mAppsBean(com.lorbedor.data.model.net.apk.ApkApplication value) {
            this.mAppsBean = value;
            return this;
        }

        public Builder mApkName(java.lang.String value) {
            this.mApkName = value;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

    }


    public static void restoreState(com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity target,
                                    android.os.Bundle savedInstanceState) {

    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity target, android.os.Bundle state) {
        // Returns the given Bundle unchanged, or a new empty one when it is null, so callers
        // always get a non-null Bundle.
        if (state == null) {
            state = new android.os.Bundle();
        }
        return state;
    }

    public interface Keys {

        java.lang.String M_APPS_BEAN = "m_apps_bean";

        java.lang.String M_APK_NAME = "m_apk_name";

    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(android.content.Intent intent) {
        // A null Intent and an Intent without extras both yield a Parser over a null bundle, whose
        // getters return null and whose has-checks return false.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(android.os.Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private android.os.Bundle bundle;

        private Parser(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMAppsBean() {
            return !isNull() && bundle.containsKey(Keys.M_APPS_BEAN);
        }

        public com.lorbedor.data.model.net.apk.ApkApplication mAppsBean() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_APPS_BEAN);
        }

        public boolean hasMApkName() {
            return !isNull() && bundle.containsKey(Keys.M_APK_NAME);
        }

        public java.lang.String mApkName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APK_NAME);
        }

        public void into(com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity target) {
            // Each field is written only when its key exists, so a missing key leaves the
            // activity's existing value in place.
            if (hasMAppsBean()) {
                target.mAppsBean = mAppsBean();
            }
            if (hasMApkName()) {
                target.mApkName = mApkName();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

}
