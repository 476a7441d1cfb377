/*
 * Argument helper for SafetyGestureConfigFragment, which reads no arguments: Keys is empty,
 * Builder.bundle() returns an empty Bundle, and Parser.into leaves the fragment untouched.
 * Building through create() still gives the fragment a non-null, empty arguments Bundle, and
 * saveState only guarantees a non-null Bundle without adding anything.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.os.Bundle;

public class SafetyGestureConfigFragmentBundler {
    public static final String TAG = "SafetyGestureConfigFragmentBundler";

    public static Bundle saveState(SafetyGestureConfigFragment inst, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Nothing is restored, since saveState writes nothing.
     */
    public static void restoreState(SafetyGestureConfigFragment inst, Bundle state) {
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

        public SafetyGestureConfigFragment create() {
            SafetyGestureConfigFragment fragment = new SafetyGestureConfigFragment();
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
         * There are no fields to copy, so a null bundle and a non-null one give the same result.
         */
        public void into(SafetyGestureConfigFragment inst) {
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }
}
