/*
 * Builds and reads arguments for BindEmailFragment, which takes none. Keys is empty, the builder
 * attaches an empty bundle through setArguments, and restoreState and into do nothing.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

public class BindEmailFragmentBundler {

    public interface Keys {
    }

    public static final String TAG = "BindEmailFragmentBundler";

    public static void restoreState(BindEmailFragment bindEmailFragment, Bundle savedInstanceState) {
    }

    public static android.os.Bundle saveState(BindEmailFragment bindEmailFragment, android.os.Bundle inState) {
        // Reuses the caller's bundle, or a new one when given null, and writes nothing into it.
        final android.os.Bundle outState = inState != null ? inState : new android.os.Bundle();
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            return bundle;
        }

        private Builder() {
        }

        public BindEmailFragment create() {
            final BindEmailFragment bindEmailFragment = new BindEmailFragment();
            bindEmailFragment.setArguments(bundle());
            return bindEmailFragment;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when parse was given a null bundle. Since into ignores the bundle, the answer
         * changes nothing for this fragment.
         */
        public boolean isNull() {
            return bundle == null ;
        }

        public void into(BindEmailFragment bindEmailFragment) {
        }
    }
}
