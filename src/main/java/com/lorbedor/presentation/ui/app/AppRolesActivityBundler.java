/*
 * Carries the launch arguments of AppRolesActivity through an Android Bundle. A Builder collects
 * an app detail object, an app id, a project id and a debug flag, writes the non-null ones into a
 * Bundle under the Keys strings, wraps that Bundle in an explicit Intent and starts the activity.
 * On the receiving side, a Parser reads the same keys back and copies the values that are present
 * into the activity's fields. The Keys constants are the only contract between the two sides.
 * saveState and restoreState persist nothing.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppRolesActivityBundler {
    public static final String TAG = "AppRolesActivityBundler";


    /**
     * Key strings shared by Builder.bundle() and every Parser getter; changing one makes intents
     * written under the old string unreadable by the new Parser.
     */
    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";

        String M_APP_ID = "m_app_id";

        String M_PROJECT_ID = "m_project_id";

        String M_IS_DEBUG_ING = "m_is_debug_ing";
    }

    /**
     * Stores no fields; it returns outState, or a new empty Bundle when outState is null, so the
     * caller always gets a non-null Bundle back.
     */
    public static Bundle saveState(AppRolesActivity object, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Restores nothing; apart from the null check the method has no effect.
     */
    public static void restoreState(AppRolesActivity object, Bundle savedState) {
        if (savedState == null) return;
    }

    public static Builder build() {
        return new Builder();
    }

    @SuppressWarnings("ResourceType")
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras (getExtras gives null), yields a Parser over a null
     * bundle, so every has* returns false and every getter returns null or its default instead of
     * throwing.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private AppDetailData mAppDetailData;

        private String mAppId;

        private String mProjectId;

        /**
         * Boxed so that "never set" (null) differs from false; only a set value is written to the
         * bundle, which lets the receiver keep its own default.
         */
        private Boolean mIsDebugIng;

        private Bundle options;

        /**
         * Accumulated by addFlag and applied with setFlags in intent(), so it replaces any flags
         * the Intent had.
         */
        private int flags;

        /**
         * -1 means no animation was given; start() overrides the transition only when at least one
         * of the two differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mAppDetailData(AppDetailData param) {
            this.mAppDetailData = param;
            return this;
        }

        public Builder mAppId(String param) {
            this.mAppId = param;
            return this;
        }

        public Builder mProjectId(String param) {
            this.mProjectId = param;
            return this;
        }

        public Builder mIsDebugIng(boolean param) {
            this.mIsDebugIng = param;
            return this;
        }


        /**
         * ORs into the existing value, so addFlag(A).addFlag(B) keeps both A and B; nothing here
         * clears a flag.
         */
        public Builder addFlag(int flag){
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

        /**
         * Null fields are skipped, so the Parser can tell an absent value by containsKey; for
         * example, a builder given only mAppId("7") produces a bundle with the single key
         * m_app_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mIsDebugIng != null) {
                bundle.putBoolean(Keys.M_IS_DEBUG_ING, mIsDebugIng);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppRolesActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options Bundle is handed to startActivity only when set. The transition override
         * runs after the start and only when context is an Activity; if only one animation was
         * set, the other is passed as -1.
         */
        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            if (context instanceof Activity) {
                if ((enterAnimRes != -1 || exitAnimRes != -1)) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Tests whether the key is present, not whether its value is non-null.
         */
        public boolean hasMAppDetailData() {
            return !isNull() && this.bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }

        public AppDetailData mAppDetailData() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }

        public boolean hasMAppId() {
            return !isNull() && this.bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMIsDebugIng() {
            return !isNull() && this.bundle.containsKey(Keys.M_IS_DEBUG_ING);
        }

        /**
         * defaultValue is returned both when there is no bundle and when the key is missing.
         */
        public boolean mIsDebugIng(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.M_IS_DEBUG_ING, defaultValue);
        }

        /**
         * Assigns only the keys that are present, so fields whose keys are absent keep their
         * current values; for the debug flag, the field's own value serves as the fallback.
         */
        public void into(AppRolesActivity object) {
            if (hasMAppDetailData()) {
                object.mAppDetailData = mAppDetailData();
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMIsDebugIng()) {
                object.mIsDebugIng = mIsDebugIng(object.mIsDebugIng);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

}
