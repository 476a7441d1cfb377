/*
 * Carries CollectionListActivity's launch arguments through an Intent. Builder collects the
 * company, view type and two optional lists, and writes only the non-null ones into a Bundle under
 * the Keys names. start launches the activity with that Bundle plus any flags, options and
 * transition animations. On the receiving side, parse wraps the extras in a Parser whose into call
 * copies each present key onto the activity's fields and leaves absent ones as they were.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;

import java.util.ArrayList;

public class CollectionListActivityBundler {
    public static final String TAG = "CollectionListActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Intent source) {
        // A null intent yields a Parser over a null bundle, whose getters return null or the given
        // default and whose into changes nothing.
        if (source == null) {
            return new Parser(null);
        }

        return parse(source.getExtras());
    }

    public static Parser parse(final Bundle state) {
        return new Parser(state);
    }

    /**
     * Shared by Builder.bundle and Parser, so a renamed key needs changing in one place only.
     */
    public interface Keys {
        String M_COMPANY = "m_company";
        String M_VIEW_TYPE = "m_view_type";
        String HOME_APPS = "home_apps";
        String RECORD_COLLECTION_LIST = "record_collection_list";
    }

    @SuppressWarnings("all")
    public static void restoreState(final CollectionListActivity target, final Bundle savedState) {
    }

    @SuppressWarnings("all")
    public static Bundle saveState(final CollectionListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }


    public static class Parser {
        private final Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public Company mCompany() {
            if (isNull()) {
                return null;
            }

            return (Company) bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMViewType() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_TYPE);
        }

        /**
         * The caller's default is returned both for a null bundle and for a missing key.
         */
        public int mViewType(final int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_VIEW_TYPE, defaultValue);
        }

        public boolean hasHomeApps() {
            return !isNull() && bundle.containsKey(Keys.HOME_APPS);
        }

        public ArrayList<HomeApp> homeApps() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.HOME_APPS);
        }

        public boolean hasRecordCollectionList() {
            return !isNull() && bundle.containsKey(Keys.RECORD_COLLECTION_LIST);
        }

        public ArrayList<RecordCollectionBean> recordCollectionList() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.RECORD_COLLECTION_LIST);
        }

        /**
         * Example: a builder that never set mViewType writes no M_VIEW_TYPE key, so hasMViewType
         * is false here and target.mViewType keeps its current value, 0 for an untouched int
         * field; setView then takes the record branch.
         */
        public void into(final CollectionListActivity target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMViewType()) {
                target.mViewType = mViewType(target.mViewType);
            }
            if (hasHomeApps()) {
                target.homeApps = homeApps();
            }
            if (hasRecordCollectionList()) {
                target.recordCollectionList = recordCollectionList();
            }
        }
    }

    public static class Builder {
        private Company mCompany;
        /**
         * Boxed so an unset view type (null) stays out of the Bundle instead of being written as
         * 0.
         */
        private Integer mViewType;
        private ArrayList<HomeApp> homeApps;
        private ArrayList<RecordCollectionBean> recordCollectionList;

        private Bundle options;
        private int flags;
        /**
         * -1 marks an animation as unset; start overrides the transition only when at least one is
         * set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mViewType(int mViewType) {
            this.mViewType = mViewType;
            return this;
        }

        public Builder homeApps(ArrayList<HomeApp> homeApps) {
            this.homeApps = homeApps;
            return this;
        }

        public Builder recordCollectionList(ArrayList<RecordCollectionBean> recordCollectionList) {
            this.recordCollectionList = recordCollectionList;
            return this;
        }

        public void start(final Context context) {
            // options, when set, go to startActivity as the activity options Bundle, not into the
            // intent extras.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition needs an Activity, so a plain Context skips it; if only
            // one animation is set, the other is passed as -1.
            if (context instanceof Activity && ((enterAnimRes != -1) || (exitAnimRes != -1))) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder addFlag(int flags) {
            // Flags accumulate: addFlag(A).addFlag(B) gives A|B, and intent() then sets exactly
            // that value with setFlags.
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

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (mViewType != null) {
                bundle.putInt(Keys.M_VIEW_TYPE, mViewType);
            }
            if (homeApps != null) {
                bundle.putParcelableArrayList(Keys.HOME_APPS, homeApps);
            }
            if (recordCollectionList != null) {
                bundle.putParcelableArrayList(Keys.RECORD_COLLECTION_LIST, recordCollectionList);
            }
            return bundle;
        }

        public Intent intent(final Context context) {
            // Explicit intent to CollectionListActivity whose extras are bundle(); building it
            // does not start anything.
            final Intent intent = new Intent(context, CollectionListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }
    }
}
