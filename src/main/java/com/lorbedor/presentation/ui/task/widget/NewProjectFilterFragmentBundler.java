/*
 * Packs the filter fragment's four arguments into a Bundle and copies them back into the
 * fragment's fields. Builder keeps boxed values so that options never set are left out of the
 * Bundle, and create attaches that Bundle as the fragment's arguments. Parser reads from a Bundle
 * that may be null, and into overwrites only the fields whose key is present. saveState and
 * restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.os.Bundle;

public class NewProjectFilterFragmentBundler {
    public static final String TAG = "NewProjectFilterFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * Returns the given state, or a new empty Bundle when null; nothing from the target is
     * written.
     */
    public static Bundle saveState(NewProjectFilterFragment target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(NewProjectFilterFragment target, Bundle state) {
    }

    /**
     * bundle() and Parser must use these same strings, or the values will not round-trip.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String PROJECT_OR_STAGE = "project_or_stage";
        String IS_FROM_PROJECT_LIST = "is_from_project_list";
        String IS_SEARCH = "is_search";
    }

    public static class Builder {
        private String mProjectId;
        /**
         * The Boolean wrappers let null mean "never set", so bundle() leaves those keys out
         * instead of writing false.
         */
        private Boolean projectOrStage;
        private Boolean isFromProjectList;
        private Boolean isSearch;

        private Builder() {
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder projectOrStage(boolean projectOrStage) {
            this.projectOrStage = projectOrStage;
            return this;
        }

        public Builder isFromProjectList(boolean isFromProjectList) {
            this.isFromProjectList = isFromProjectList;
            return this;
        }

        public Builder isSearch(boolean isSearch) {
            this.isSearch = isSearch;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler_args = new Bundle();
            if (mProjectId != null) {
                bundler_args.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (projectOrStage != null) {
                bundler_args.putBoolean(Keys.PROJECT_OR_STAGE, projectOrStage);
            }
            if (isFromProjectList != null) {
                bundler_args.putBoolean(Keys.IS_FROM_PROJECT_LIST, isFromProjectList);
            }
            if (isSearch != null) {
                bundler_args.putBoolean(Keys.IS_SEARCH, isSearch);
            }
            return bundler_args;
        }

        public NewProjectFilterFragment create() {
            NewProjectFilterFragment fragment = new NewProjectFilterFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Each getter checks isNull first, so a missing Bundle yields null or the caller's default
         * instead of throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if(isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasProjectOrStage() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_OR_STAGE);
        }

        /**
         * The default is returned both when the Bundle is null and when the key is absent.
         */
        public boolean projectOrStage(boolean defaultReturn) {
            if(isNull()) {
                return defaultReturn;
            }
            return bundle.getBoolean(Keys.PROJECT_OR_STAGE, defaultReturn);
        }

        public boolean hasIsFromProjectList() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_PROJECT_LIST);
        }

        public boolean isFromProjectList(boolean defaultReturn) {
            if(isNull()) {
                return defaultReturn;
            }
            return bundle.getBoolean(Keys.IS_FROM_PROJECT_LIST, defaultReturn);
        }

        public boolean hasIsSearch() {
            return !isNull() && bundle.containsKey(Keys.IS_SEARCH);
        }

        public boolean isSearch(boolean defaultReturn) {
            if(isNull()) {
                return defaultReturn;
            }
            return bundle.getBoolean(Keys.IS_SEARCH, defaultReturn);
        }

        /**
         * Each field's current value is passed as the default, so a missing key leaves the field
         * untouched. For example, with no IS_SEARCH key, isSearch keeps its false initial value.
         */
        public void into(NewProjectFilterFragment target) {
            if(hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if(hasProjectOrStage()) {
                target.projectOrStage = projectOrStage(target.projectOrStage);
            }
            if(hasIsFromProjectList()) {
                target.isFromProjectList = isFromProjectList(target.isFromProjectList);
            }
            if(hasIsSearch()) {
                target.isSearch = isSearch(target.isSearch);
            }
        }
    }
}
