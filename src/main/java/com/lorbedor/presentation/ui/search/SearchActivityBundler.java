/*
 * Passes the search screen's launch arguments through a Bundle: Builder collects optional values,
 * writes only the ones set into a Bundle under the Keys names, and wraps it in an Intent for
 * SearchActivity that it can start with flags, options and transition animations. On the receiving
 * side, parse wraps Intent extras or a Bundle in a Parser, and into copies each present key onto
 * the matching SearchActivity field. Both sides read and write through the same Keys constants, so
 * a key must match on each side.
 */
package com.lorbedor.presentation.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SearchActivityBundler {
    public static final String TAG = "SearchActivityBundler";

    /**
     * Returns the given Bundle, or a new empty one when it is null, without adding entries.
     */
    public static Bundle saveState(SearchActivity target, Bundle state) {
        if (state == null) state = new Bundle();
        return state;
    }

    public static void restoreState(SearchActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one without extras, yields a Parser over null, whose has methods all
     * return false and whose getters return their defaults.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public interface Keys {
        String M_TYPE = "m_type";
        String M_SELECTED_COMPANY_ID = "m_selected_company_id";
        String M_KEYWORDS = "m_keywords";
        String M_SHOW_TASK_INIT_VIEW = "m_show_task_init_view";
        String M_SYNC_FIRST = "m_sync_first";
        String M_USER_RELATE_TASK_API = "m_user_relate_task_api";
    }

    public static class Parser {
        /**
         * May be null; each accessor checks isNull first, so a missing Bundle does not throw.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * Returns defaultValue both when the Bundle is null and when the key is absent.
         */
        public int mType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMSelectedCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_COMPANY_ID);
        }

        /**
         * Returns null when the Bundle is null or the key is missing.
         */
        public String mSelectedCompanyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SELECTED_COMPANY_ID);
        }

        public boolean hasMKeywords() {
            return !isNull() && bundle.containsKey(Keys.M_KEYWORDS);
        }

        public String mKeywords() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_KEYWORDS);
        }

        public boolean hasMShowTaskInitView() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_TASK_INIT_VIEW);
        }

        public boolean mShowTaskInitView(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_SHOW_TASK_INIT_VIEW, defaultValue);
        }

        public boolean hasMSyncFirst() {
            return !isNull() && bundle.containsKey(Keys.M_SYNC_FIRST);
        }

        public boolean mSyncFirst(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_SYNC_FIRST, defaultValue);
        }

        public boolean hasMUserRelateTaskApi() {
            return !isNull() && bundle.containsKey(Keys.M_USER_RELATE_TASK_API);
        }

        public boolean mUserRelateTaskApi(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_USER_RELATE_TASK_API, defaultValue);
        }

        /**
         * Each field is overwritten only when its key is present, so absent keys keep the target's
         * current values, which are also passed as defaults. Example: a Bundle holding only m_type
         * = 2 sets mType to 2 and leaves mKeywords untouched.
         */
        public void into(SearchActivity target) {
            if (hasMType()) {
                target.mType = mType(target.mType);
            }
            if (hasMSelectedCompanyId()) {
                target.mSelectedCompanyId = mSelectedCompanyId();
            }
            if (hasMKeywords()) {
                target.mKeywords = mKeywords();
            }
            if (hasMShowTaskInitView()) {
                target.mShowTaskInitView = mShowTaskInitView(target.mShowTaskInitView);
            }
            if (hasMSyncFirst()) {
                target.mSyncFirst = mSyncFirst(target.mSyncFirst);
            }
            if (hasMUserRelateTaskApi()) {
                target.mUserRelateTaskApi = mUserRelateTaskApi(target.mUserRelateTaskApi);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        /**
         * Boxed types let null mean not set, so bundle() omits the key rather than writing false
         * or 0.
         */
        private Integer mType;
        private String mSelectedCompanyId;
        private String mKeywords;
        private Boolean mShowTaskInitView;
        private Boolean mSyncFirst;
        private Boolean mUserRelateTaskApi;

        /**
         * Launch flags gathered by addFlag and applied to the Intent in intent().
         */
        private int flags = 0;
        private Bundle options;
        /**
         * -1 marks an animation as not set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mSelectedCompanyId(String mSelectedCompanyId) {
            this.mSelectedCompanyId = mSelectedCompanyId;
            return this;
        }

        public Builder mKeywords(String mKeywords) {
            this.mKeywords = mKeywords;
            return this;
        }

        public Builder mShowTaskInitView(boolean mShowTaskInitView) {
            this.mShowTaskInitView = mShowTaskInitView;
            return this;
        }

        public Builder mSyncFirst(boolean mSyncFirst) {
            this.mSyncFirst = mSyncFirst;
            return this;
        }

        public Builder mUserRelateTaskApi(boolean mUserRelateTaskApi) {
            this.mUserRelateTaskApi = mUserRelateTaskApi;
            return this;
        }

          /**
           * Each call builds a new Bundle; values left unset produce no key, which makes the
           * Parser's has methods return false for them.
           */
          public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mSelectedCompanyId != null) {
                bundle.putString(Keys.M_SELECTED_COMPANY_ID, mSelectedCompanyId);
            }
            if (mKeywords != null) {
                bundle.putString(Keys.M_KEYWORDS, mKeywords);
            }
            if (mShowTaskInitView != null) {
                bundle.putBoolean(Keys.M_SHOW_TASK_INIT_VIEW, mShowTaskInitView);
            }
            if (mSyncFirst != null) {
                bundle.putBoolean(Keys.M_SYNC_FIRST, mSyncFirst);
            }
            if (mUserRelateTaskApi != null) {
                bundle.putBoolean(Keys.M_USER_RELATE_TASK_API, mUserRelateTaskApi);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options Bundle goes with the start request only when one was given.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transitions can only be overridden on an Activity, and only when at least one
            // animation was set; both stored values are passed, including -1 for an unset one.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder addFlag(int flag) {
            // Flags are ORed, so addFlag(A) then addFlag(B) yields A | B; no flag can be removed.
            this.flags = flags | flag;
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
    }

}
