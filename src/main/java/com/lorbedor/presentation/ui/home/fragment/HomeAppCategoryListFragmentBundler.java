package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

/**
 * HomeAppCategoryListFragment has no saved state and no arguments, so these helpers only create or
 * pass along empty Bundles.
 */
public class HomeAppCategoryListFragmentBundler {

    public final static String TAG = "HomeAppCategoryListFragmentBundler";

    /**
     * Saves the state of a HomeAppCategoryListFragment into the given Bundle. This method should be called
     * inside your Activity's or Fragment's onSaveInstanceState(Bundle) method.
     *
     * @param homeAppCategoryListFragment to save state of
     * @param existingBundle the Bundle to save the state into.
     */
    public static Bundle saveState(HomeAppCategoryListFragment homeAppCategoryListFragment, Bundle existingBundle) {
        // A null bundle is replaced with a new empty one, so callers always get a non-null result.
        if (existingBundle == null) {
            existingBundle = new Bundle();
        }

        // No state is written; the bundle is returned as given.
        return existingBundle;
    }

    /**
     * Restores the state of a HomeAppCategoryListFragment from the given Bundle. This method should be
     * called inside your Activity's or Fragment's onCreate(Bundle) or onViewStateRestored(Bundle) methods.
     *
     * @param homeAppCategoryListFragment target object for setting state
     * @param savedInstanceState the Bundle that has the previously saved state of HomeAppCategoryListFragment.
     *                           This is usually the same object that you've previously saved using
     *                           HomeAppCategoryListFragmentBundler.saveState()
     */
    public static void restoreState(HomeAppCategoryListFragment homeAppCategoryListFragment, Bundle savedInstanceState) {
        // Returns early on null. A non-null bundle is not read either, because there is no state
        // to restore.
        if (savedInstanceState == null) {
            return;
        }
    }

    /**
     * Keys used for serialization of HomeAppCategoryListFragment; it has none
     */
    public interface Keys {
    }

    /**
     * Creates a builder which can create arguments of HomeAppCategoryListFragment
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Creates a parser which reads arguments of HomeAppCategoryListFragment from the given Bundle
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // Reports only whether the Bundle passed to parse() was null, not whether it has
            // entries.
            return bundle == null;
        }

        /**
         * There are no fields to copy. A null target returns, and any other target is untouched.
         */
        public void into(HomeAppCategoryListFragment target) {
            if (target == null) {
                return;
            }
        }
    }

    /**
     * Builder class which creates arguments of HomeAppCategoryListFragment
     */
    public static class Builder {

        private Builder() {
        }

        /**
         * Returns Bundle with arguments of HomeAppCategoryListFragment
         */
        public Bundle bundle() {
            // Always a new Bundle with no entries.
            Bundle bundler = new Bundle();
            return bundler;
        }

        /**
         * Creates new HomeAppCategoryListFragment instance with bundled arguments
         */
        public HomeAppCategoryListFragment create(){
            HomeAppCategoryListFragment homeAppCategoryListFragment = new HomeAppCategoryListFragment();
            // Sets the empty arguments Bundle so getArguments() is non-null on the new instance.
            homeAppCategoryListFragment.setArguments(bundle());
            return homeAppCategoryListFragment;
        }
    }
}
