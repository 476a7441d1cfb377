/*
 * Saves and restores NewCooperationFragmentV5's mOnBoardUpdated flag across instance state under
 * one literal key. The fragment takes no arguments, so Builder.create attaches an empty bundle and
 * Parser's into copies nothing.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;

public class NewCooperationFragmentV5Bundler {
    public interface Keys {

    }

    public static void restoreState(NewCooperationFragmentV5 target, Bundle savedState) {
        if (savedState == null) return;
        // A null bundle or missing key leaves the field as it was, since the current value serves
        // as the default.
        target.mOnBoardUpdated = savedState.getBoolean("mOnBoardUpdated", target.mOnBoardUpdated);
    }

    public static Bundle saveState(NewCooperationFragmentV5 target, Bundle outState) {
        final Bundle state = (outState != null) ? outState : new Bundle();
        state.putBoolean("mOnBoardUpdated", target.mOnBoardUpdated);
        return state;
    }

    public static final String TAG = "NewCooperationFragmentV5Bundler";

    public static class Builder {
        private Builder(){

        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public NewCooperationFragmentV5 create() {
            NewCooperationFragmentV5 fragment = new NewCooperationFragmentV5();
            // An empty but non-null bundle is set, so getArguments on the new fragment returns a
            // bundle rather than null.
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(NewCooperationFragmentV5 target) {

        }

    }
}
