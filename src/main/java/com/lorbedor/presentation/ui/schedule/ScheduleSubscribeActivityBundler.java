package com.lorbedor.presentation.ui.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Carries no arguments.
 */
public class ScheduleSubscribeActivityBundler {

    public static final String TAG = "ScheduleSubscribeActivityBundler";

    public static void restoreState(ScheduleSubscribeActivity instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(ScheduleSubscribeActivity instance, Bundle outState) {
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

    public static Parser parse(Intent intent) {
        return new Parser(intent == null ? null : intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Does nothing because no keys are defined.
         */
        public void into(ScheduleSubscribeActivity instance) {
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

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleSubscribeActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
