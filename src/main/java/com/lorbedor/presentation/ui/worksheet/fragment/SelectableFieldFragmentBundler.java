/*
 * Gives SelectableFieldFragment the same builder, parser and state helpers as the other bundlers,
 * but with no keys. Builder.create() attaches an empty Bundle as the arguments, Parser.into()
 * copies nothing, saveState returns the given bundle or a new empty one, and restoreState changes
 * nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class SelectableFieldFragmentBundler {
    @SuppressWarnings("UnusedDeclaration")
    public static final String TAG = "SelectableFieldFragmentBundler";

    public interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder  {

        private Builder() {
        }


        /**
         * Always empty because Keys declares no entries, yet setArguments still receives a
         * non-null Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public SelectableFieldFragment create() {
            SelectableFieldFragment selectableFieldFragment = new SelectableFieldFragment();
            selectableFieldFragment.setArguments(bundle());
            return selectableFieldFragment;
        }
    }

    public static class Parser {
        private Bundle mBundle;

        private Parser(Bundle bundle) {
            mBundle = bundle;
        }



        public void into(SelectableFieldFragment selectableFieldFragment) {
        }

        /**
         * Only reports whether a Bundle was passed to parse, since no other member reads mBundle.
         */
        public boolean isNull() {
            return mBundle == null;
        }

    }

    public static Bundle saveState(SelectableFieldFragment selectableFieldFragment, Bundle bundle) {
        if (bundle != null) {
            return bundle;
        }
        return new Bundle();
    }

    public static void restoreState(SelectableFieldFragment selectableFieldFragment, Bundle bundle) {
    }

}
