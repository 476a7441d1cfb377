/*
 * Carries the single launch argument of AppWorkSheetSectionSortActivity, an app detail object,
 * through an Android Bundle. A Builder writes it under Keys.M_APP_DETAIL_DATA when it is non-null,
 * wraps the Bundle in an explicit Intent with the accumulated flags, and starts the activity with
 * optional options and transition. On the receiving side, a Parser reads that key back, and into()
 * copies it onto the activity's field. saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppWorkSheetSectionSortActivityBundler {
    public static final String TAG = "AppWorkSheetSectionSortActivityBundler";


    /**
     * The one key shared by Builder.bundle() and the Parser; both sides must use this constant.
     */
    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";
    }

    /**
     * Returns outState unchanged, or a new empty Bundle when it is null; no field is saved.
     */
    public static Bundle saveState(AppWorkSheetSectionSortActivity object, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Restores nothing; the method only checks savedState for null.
     */
    public static void restoreState(AppWorkSheetSectionSortActivity object, Bundle savedState) {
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
     * A null intent, or one without extras, gives a Parser with no bundle, whose has* returns
     * false and whose getter returns null.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private AppDetailData mAppDetailData;

        private Bundle options;

        /**
         * ORed together by addFlag and applied with setFlags, which replaces the Intent's existing
         * flags.
         */
        private int flags;

        /**
         * -1 marks "not set"; start() overrides the transition only if either value differs from
         * -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mAppDetailData(AppDetailData param) {
            this.mAppDetailData = param;
            return this;
        }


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
         * Omits the key when mAppDetailData is null, so hasMAppDetailData on the receiving side
         * reports false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppWorkSheetSectionSortActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Passes options to startActivity only when they were given; the transition override
         * applies only to an Activity context and runs after the start.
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
         * Checks only that the key exists, not that its value is non-null.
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

        /**
         * Leaves the field untouched when the key is absent, so an earlier value survives.
         */
        public void into(AppWorkSheetSectionSortActivity object) {
            if (hasMAppDetailData()) {
                object.mAppDetailData = mAppDetailData();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

}
