package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

/**
 *  Helper class to create arguments  and read arguments for
 *  {@link TencentQrCodeScanFragment}.
 */
public class TencentQrCodeScanFragmentBundler {

    /**
     * Only a label; no key or parsing depends on it.
     */
    public static final String TAG = "TencentQrCodeScanFragmentBundler";

    /**
     *  The constant keys that identify values within the
     *  {@link android.os.Bundle}.
     */
    public interface Keys {
    }

    /**
     *  Builder for creating {@link android.os.Bundle}.
     */
    public static class Builder {

        private Builder() {
            // Private constructor
        }

        /**
         * @return the newly created {@link android.os.Bundle}.
         */
        public Bundle bundle() {
            // Always an empty Bundle, since there are no fields to write.
            Bundle bundle = new Bundle();

            return bundle;
        }

        /**
         * Creates a new instance of the Fragment class
         * {@link TencentQrCodeScanFragment} initialized with all the field values
         * set from this Builder.
         *
         * @return the newly created {@link TencentQrCodeScanFragment}
         */
        public TencentQrCodeScanFragment create() {
            TencentQrCodeScanFragment fragment = new TencentQrCodeScanFragment();
            // An empty arguments Bundle is still set, so getArguments() is non-null for fragments
            // made here.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Creates a new instance of the {@link TencentQrCodeScanFragmentBundler.Builder}
     * class.
     *
     * @return the newly created {@link TencentQrCodeScanFragmentBundler.Builder}
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Restores the state of class instance members which may have been empty/null
     * due to an Activity being destroyed/recreated. Uses the {@link android.os.Bundle}
     * populated in {@link #saveState(TencentQrCodeScanFragment, android.os.Bundle)}.
     *
     * @param target The Fragment target
     * @param saved The bundle
     */
    public static void restoreState(TencentQrCodeScanFragment target, Bundle saved) {
        // No state is restored; only the null check is present.
        if (saved == null) return;

    }

    /**
     * Saves the state of the Fragment {@link TencentQrCodeScanFragment} class
     * members to a Bundle.
     *
     * @param target The Fragment target
     * @param saved The bundle
     */
    public static Bundle saveState(TencentQrCodeScanFragment target, Bundle saved) {
        // Returns a new empty Bundle when given null, so the result is never null.
        if (saved == null) saved = new Bundle();

        return saved;
    }

    /**
     * Creates a new instance {@link Parser} with the given Bundle.
     *
     * @param bundle Bundle
     * @return Parser
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     *
     *  Helper class for processing {@link android.os.Bundle}.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Injects the values from the previously stored {@link android.os.Bundle} to
         * filling in the fields in the passed {@link TencentQrCodeScanFragment}
         * class instance
         *
         * @param target {@link TencentQrCodeScanFragment}
         */
        public void into(TencentQrCodeScanFragment target) {

        }

        /**
         * @return boolean indicating the whether passed {@link android.os.Bundle} is null
         */
        public boolean isNull() {
            // The only query this parser offers, because no fields are defined.
            return bundle == null;
        }
    }
}
