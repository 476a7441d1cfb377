/*
 * Makes and reads argument bundles for KCRecentUsedFileFragment, but no values pass through it.
 * The builder always produces an empty Bundle, and parsing, restoring and saving only check
 * whether the bundle is null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class KCRecentUsedFileFragmentBundler {

    public static final String TAG = "KCRecentUsedFileFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(KCRecentUsedFileFragment target, Bundle savedInstanceState) {
        Parser parser = parse(savedInstanceState);
        // A null saved state returns early; a non-null one also restores nothing.
        if (parser.isNull()) return;
    }

    /**
     * Returns the caller's bundle unchanged, or a new empty one when it is null, so the caller
     * always gets a non-null bundle back.
     */
    public static Bundle saveState(KCRecentUsedFileFragment target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static class Builder {

        private Builder() {

        }

        public Bundle bundle() {
            return new Bundle();
        }

        /**
         * The new fragment always gets an empty, non-null arguments bundle.
         */
        public KCRecentUsedFileFragment create() {
            KCRecentUsedFileFragment target = new KCRecentUsedFileFragment();
            target.setArguments(bundle());
            return target;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(KCRecentUsedFileFragment target) {
            if (isNull())  return;

        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {

    }

}
