/*
 * Provides the state-saving and argument helpers for DownloadedFragment. The fragment carries no
 * arguments or saved fields, so every bundle handled here stays empty and restoring copies
 * nothing.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class DownloadedFragmentBundler {
    public static final String TAG = "DownloadedFragmentBundler";

    public static void restoreState(DownloadedFragment instance, Bundle inState) {
    }

    public static Bundle saveState(DownloadedFragment instance, Bundle outState) {
        // Creates a bundle when none was passed, so callers always get a non-null result.
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static Parser parse(@SuppressWarnings("UnusedParameters") Bundle inState) {
        return new Parser(inState);
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(DownloadedFragment instance) {
            // There is nothing to copy, so a missing instance or bundle just makes the call return
            // early.
            if (instance == null || bundle == null) {
                return;
            }

        }
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * Builds the fragment with an empty arguments bundle attached.
         */
        public DownloadedFragment create() {
            DownloadedFragment fragment = new DownloadedFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    public interface Keys {

    }
}
