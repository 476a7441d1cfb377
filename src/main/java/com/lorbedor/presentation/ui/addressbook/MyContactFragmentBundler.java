/*
 * Packs and reads MyContactFragment's single argument, the select mode, in a Bundle under the key
 * m_select_mode. build() returns a Builder, whose create() makes the fragment with that bundle as
 * its arguments. parse(bundle) returns a Parser, whose into copies the value back into the
 * fragment's mSelectMode field.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class MyContactFragmentBundler {

    public static final String TAG = "MyContactFragmentBundler";

    public interface Keys {
        String M_SELECT_MODE = "m_select_mode";
    }

    public static class Builder {
        /**
         * Boxed so that an unset mode leaves the key out of the bundle instead of writing 0.
         */
        private Integer mSelectMode;

        private Builder() {
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, this.mSelectMode);
            }
            return bundle;
        }

        public MyContactFragment create() {
            MyContactFragment fragment = new MyContactFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMSelectMode() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * Returns defaultValue when the bundle is null or the key is absent.
         */
        public int mSelectMode(int defaultValue) {
            if (this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public void into(MyContactFragment fragment) {
            if (this.hasMSelectMode()) {
                // Runs only when the key exists, and passes the current field value as the
                // default. For example, a bundle built with mSelectMode(1) sets the field to 1,
                // while an empty bundle leaves it untouched.
                fragment.mSelectMode = this.mSelectMode(fragment.mSelectMode);
            }
        }

        public boolean isNull() {
            return this.bundle == null;
        }
    }

    /**
     * No fields are kept across state saves. restoreState does nothing, and saveState returns
     * outState, or a new empty Bundle if outState is null.
     */
    public static void restoreState(MyContactFragment fragment, Bundle savedInstanceState) {
    }

    public static Bundle saveState(MyContactFragment fragment, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
