/*
 * Static helper around GridCustomBtnViewsFactory with save, restore, parse and build entry points.
 * Keys declares no keys, so every path only checks for or creates a Bundle and never reads or
 * writes a field of the target.
 */
package com.lorbedor.widget.adapter;

import android.os.Bundle;

public class GridCustomBtnViewsFactoryBundler {

    public static final String TAG = "GridCustomBtnViewsFactoryBundler";

    public interface Keys {

    }

    public static void restoreState(GridCustomBtnViewsFactory target, Bundle state) {
        if(state == null) {
        return; }
    }

    public static Bundle saveState(GridCustomBtnViewsFactory target, Bundle state) {
        if(state == null) {
            // A null state is replaced by a fresh empty Bundle, so the caller always gets a
            // non-null result.
            state = new Bundle();
        }

        return state;
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(GridCustomBtnViewsFactory target) {
            if(bundle == null) {
            return; }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            return bundler;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }
}
