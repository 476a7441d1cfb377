/*
 * Moves a PostFilter from a caller to PostFilterContainerFragment through the fragment's arguments
 * Bundle. Builder puts the filter in as a Parcelable under a single key, and create attaches that
 * Bundle with setArguments. Parser.into copies the filter back onto the fragment's mPostFilter
 * when the key is present. saveState and restoreState store nothing.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class PostFilterContainerFragmentBundler {

    public static final String TAG = "PostFilterContainerFragmentBundler";

    public static void restoreState(PostFilterContainerFragment instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(PostFilterContainerFragment instance, Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public interface Keys {
        String M_POST_FILTER = "m_post_filter";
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

        public boolean hasMPostFilter() {
            return !isNull() && bundle.containsKey(Keys.M_POST_FILTER);
        }

        public PostFilter mPostFilter() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_POST_FILTER);
        }

        public void into(PostFilterContainerFragment instance) {
            // Without the key, the fragment keeps its own initial PostFilter rather than being set
            // to null.
            if (hasMPostFilter()) instance.mPostFilter = mPostFilter();
        }

        public boolean isNull() {
            return bundle == null;
        }

    }

    public static class Builder {
        private PostFilter mPostFilter;

        private Builder() {

        }

        public Builder mPostFilter(PostFilter mPostFilter) {
            this.mPostFilter = mPostFilter;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mPostFilter != null) {
                // Only a non-null filter is written, so a null one leaves the Bundle empty and the
                // receiving Parser sees no key.
                bundle.putParcelable(Keys.M_POST_FILTER, mPostFilter);
            }
            return bundle;
        }

        public PostFilterContainerFragment create() {
            PostFilterContainerFragment fragment = new PostFilterContainerFragment();
            // Arguments are attached right after construction, before the fragment is added
            // anywhere, so they are in place when it later parses them.
            fragment.setArguments(bundle());
            return fragment;
        }

    }

}
