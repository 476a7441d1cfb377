/*
 * Builds launch intents for NewHomeActivity and reads them back, in the same pattern as
 * HomeGroupDetailActivityBundler. Builder gathers an optional push entity and tab index plus
 * flags, options and animations. Parser reads those keys from an intent or bundle into the
 * activity's fields, using the key strings in Keys. The save and restore hooks carry no state.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

public class NewHomeActivityBundler {

    public static final String TAG = "NewHomeActivityBundler";

    public static void restoreState(NewHomeActivity target, Bundle savedInstanceState) {
    }

    public static Bundle saveState(NewHomeActivity target, Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private PushEntity mPushEntity;
        /**
         * Boxed so that an unset tab index stays null and is left out of the bundle, while 0 is
         * still sent.
         */
        private Integer mTabIndex;

        private Bundle options;
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mPushEntity(PushEntity mPushEntity) {
            this.mPushEntity = mPushEntity;
            return this;
        }

        public Builder mTabIndex(int mTabIndex) {
            this.mTabIndex = mTabIndex;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mPushEntity != null) bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
            // Unboxed here, so an index of 2 set on the builder is stored as the int 2 under
            // m_tab_index.
            if (mTabIndex != null) bundle.putInt(Keys.M_TAB_INDEX, mTabIndex);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewHomeActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is overridden only for an Activity context and only if an enter or
            // exit animation was set.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        public Builder addFlag(int flag) {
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
    }

    public interface Keys {
        String M_PUSH_ENTITY = "m_push_entity";
        String M_TAB_INDEX = "m_tab_index";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            // A null intent gives a Parser with no bundle, whose has-checks are false and whose
            // getters return null or the default.
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMPushEntity() {
            return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
        }

        public PushEntity mPushEntity() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_PUSH_ENTITY);
        }

        public boolean hasMTabIndex() {
            return !isNull() && bundle.containsKey(Keys.M_TAB_INDEX);
        }

        public int mTabIndex(int defaultValue) {
            if (isNull()) return defaultValue;
            // getInt falls back to defaultValue when the key is missing or holds a value of
            // another type.
            return bundle.getInt(Keys.M_TAB_INDEX, defaultValue);
        }

        public void into(NewHomeActivity target) {
            if (hasMPushEntity()) {
                target.mPushEntity = mPushEntity();
            }
            if (hasMTabIndex()) {
                // The target's current value is passed as the default, so an unreadable value
                // leaves the field as it was; with 2 stored under the key, the field becomes 2.
                target.mTabIndex = mTabIndex(target.mTabIndex);
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
