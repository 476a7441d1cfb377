/*
 * Has the same Builder, Parser and state hooks as the other bundlers here but defines no keys.
 * create therefore makes a PostFilterGroupFragment with an empty arguments Bundle, and Parser.into
 * changes nothing. The group page gets its data through setters instead, as
 * PostFilterContainerFragment does with setPostProjectVM and setPostGroupVMList.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

public class PostFilterGroupFragmentBundler {

    public static final String TAG = "PostFilterGroupFragmentBundler";

    public static void restoreState(PostFilterGroupFragment instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(PostFilterGroupFragment instance, Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public interface Keys {
    }

    public static Builder build() {
        return new Builder();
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
         * There are no keys to read, so nothing is copied whether or not the Bundle is null.
         */
        public void into(PostFilterGroupFragment instance) {
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

    public static class Builder {
        private Builder() {

        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Always empty, but still non-null, so create always passes setArguments a real
            // Bundle.
            return bundle;
        }

        public PostFilterGroupFragment create() {
            PostFilterGroupFragment fragment = new PostFilterGroupFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

}
