package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

/**
 * HomeApkTabFragment declares no saved state and no arguments, so every operation here works on an
 * empty Bundle.
 */
public class HomeApkTabFragmentBundler {

    public final static String TAG = "HomeApkTabFragmentBundler";

    /**
     * Saves the state of a HomeApkTabFragment into the given Bundle. This method should be called
     * inside your Activity's or Fragment's onSaveInstanceState(Bundle) method.
     *
     * @param homeApkTabFragment to save state of
     * @param existingBundle the Bundle to save the state into.
     */
    public static Bundle saveState(HomeApkTabFragment homeApkTabFragment, Bundle existingBundle) {
        // A null bundle is replaced by a new empty one, so the return value is never null.
        if (existingBundle == null) {
            existingBundle = new Bundle();
        }

        // Nothing is written; the bundle comes back unchanged.
        return existingBundle;
    }

    /**
     * Restores the state of a HomeApkTabFragment from the given Bundle. This method should be
     * called inside your Activity's or Fragment's onCreate(Bundle) or onViewStateRestored(Bundle) methods.
     *
     * @param homeApkTabFragment target object for setting state
     * @param savedInstanceState the Bundle that has the previously saved state of HomeApkTabFragment.
     *                           This is usually the same object that you've previously saved using
     *                           HomeApkTabFragmentBundler.saveState()
     */
    public static void restoreState(HomeApkTabFragment homeApkTabFragment, Bundle savedInstanceState) {
        // A null bundle is ignored. A non-null bundle has nothing to read either, so this method
        // never changes the fragment.
        if (savedInstanceState == null) {
            return;
        }
    }

    /**
     * Keys used for serialization of HomeApkTabFragment; it has none
     */
    public interface Keys {
    }

    /**
     * Creates a builder which can create arguments of HomeApkTabFragment
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Creates a parser which reads arguments of HomeApkTabFragment from the given Bundle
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
            // True only when parse() was given null. An empty Bundle is not null.
            return bundle == null;
        }

        /**
         * Copies no fields. A null target returns early, and a non-null target is left unchanged.
         */
        public void into(HomeApkTabFragment target) {
            if (target == null) {
                return;
            }
        }
    }

    /**
     * Builder class which creates arguments of HomeApkTabFragment
     */
    public static class Builder {

        private Builder() {
        }

        /**
         * Returns Bundle with arguments of HomeApkTabFragment
         */
        public Bundle bundle() {
            // Always a fresh, empty Bundle, because the fragment takes no arguments.
            Bundle bundler = new Bundle();
            return bundler;
        }

        /**
         * Creates new HomeApkTabFragment instance with bundled arguments
         */
        public HomeApkTabFragment create(){
            HomeApkTabFragment homeApkTabFragment = new HomeApkTabFragment();
            // Arguments are set even though they are empty, so getArguments() on the new fragment
            // returns a Bundle rather than null.
            homeApkTabFragment.setArguments(bundle());
            return homeApkTabFragment;
        }
    }
}
