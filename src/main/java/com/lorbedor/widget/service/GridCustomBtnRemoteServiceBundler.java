/*
 * Builds and reads the Intent extras for GridCustomBtnRemoteService. No keys are defined, so every
 * piece carries nothing: Builder makes an empty Bundle and wraps it in an explicit service Intent,
 * Parser only records whether a Bundle was present, and the save and restore helpers change no
 * state.
 */
package com.lorbedor.widget.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GridCustomBtnRemoteServiceBundler {

    public static final String TAG = "GridCustomBtnRemoteServiceBundler";

    public interface Keys {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser whose isNull is true. So does an Intent with no extras, because
     * getExtras then returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    /**
     * Returns the Bundle it was given, or a new empty one when outState is null, so callers never
     * get null back.
     */
    public static Bundle saveState(GridCustomBtnRemoteService snippet, Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public static void restoreState(GridCustomBtnRemoteService snippet, Bundle inState) {
    }

    public static class Builder {
        private Builder() {

        }

        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GridCustomBtnRemoteService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            Intent starter = intent(context);
            context.startService(starter);
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(final GridCustomBtnRemoteService snippet) {
        }

        public boolean isNull() {
            return bundle == null;
        }
    }
}
