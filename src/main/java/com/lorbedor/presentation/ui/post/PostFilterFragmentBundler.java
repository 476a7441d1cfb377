/*
 * Hands a PostFilter to PostFilterFragment through its arguments Bundle. Builder stores the filter
 * as a Parcelable under one key, create builds the fragment and sets that Bundle as its arguments,
 * and Parser.into later copies the filter onto mPostFilter when the key exists. The state hooks
 * neither write nor read any field.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class PostFilterFragmentBundler {

    public static final String TAG = "PostFilterFragmentBundler";

    public static void restoreState(PostFilterFragment instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(PostFilterFragment instance, Bundle outState) {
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
            // Returns the Parcelable stored under the key, or null when there is no Bundle or no
            // such entry.
            return bundle.getParcelable(Keys.M_POST_FILTER);
        }

        public void into(PostFilterFragment instance) {
            // An absent key leaves mPostFilter as the fragment already has it.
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
                // A null filter is skipped, which produces an empty Bundle and a false
                // hasMPostFilter on the receiving side.
                bundle.putParcelable(Keys.M_POST_FILTER, mPostFilter);
            }
            return bundle;
        }

        public PostFilterFragment create() {
            PostFilterFragment fragment = new PostFilterFragment();
            // The Android fragment framework keeps arguments when it recreates a fragment, so the
            // filter passed here is still available after recreation.
            fragment.setArguments(bundle());
            return fragment;
        }

    }

}
