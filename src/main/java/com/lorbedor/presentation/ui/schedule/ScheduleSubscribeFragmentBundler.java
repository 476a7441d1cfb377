package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

/**
 * Carries no arguments.
 */
public class ScheduleSubscribeFragmentBundler {

    public static final String TAG = "ScheduleSubscribeFragmentBundler";

    public static void restoreState(ScheduleSubscribeFragment instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(ScheduleSubscribeFragment instance, Bundle outState) {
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
         * Does nothing because no keys are defined.
         */
        public void into(ScheduleSubscribeFragment instance) {
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        public ScheduleSubscribeFragment create() {
            ScheduleSubscribeFragment fragment = new ScheduleSubscribeFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
