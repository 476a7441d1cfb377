/*
 * Argument helper for SafetyFingerPrintCheckFragment, which takes no arguments: Keys is empty,
 * Builder produces an empty Bundle, and Parser.into copies nothing. create() still sets that empty
 * Bundle as the fragment's arguments, so getArguments() on the new fragment is non-null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.os.Bundle;

public class SafetyFingerPrintCheckFragmentBundler {
    public static final String TAG = "SafetyFingerPrintCheckFragmentBundler";

    /**
     * Stores nothing; returns the given state, or a new empty Bundle when it is null.
     */
    public static Bundle saveState(SafetyFingerPrintCheckFragment inst, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(SafetyFingerPrintCheckFragment inst, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        public SafetyFingerPrintCheckFragment create() {
            SafetyFingerPrintCheckFragment fragment = new SafetyFingerPrintCheckFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(SafetyFingerPrintCheckFragment inst) {
        }

        /**
         * True only when parse was given a null bundle.
         */
        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
