/*
 * Builds and reads MyGroupFragment's argument Bundle, which carries one optional int under
 * m_select_mode. Builder records the mode only if it was set, and create attaches the resulting
 * bundle to a new fragment as its arguments. Parser reads it back, tolerating a null bundle, and
 * into copies it onto the fragment's mSelectMode field. No instance state is saved or restored.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class MyGroupFragmentBundler {

    public static final String TAG = "MyGroupFragmentBundler";

    public static class Builder {
      /**
       * Boxed so that an unset mode (null) is distinct from 0 and is left out of the bundle.
       */
      private java.lang.Integer mSelectMode;

      private Builder() {
      }

      public Builder mSelectMode(int mSelectMode) {
          this.mSelectMode = mSelectMode;
          return this;
      }

      public android.os.Bundle bundle() {
        android.os.Bundle bundler = new android.os.Bundle();
        // For example, build().mSelectMode(3).bundle() holds m_select_mode=3, while
        // build().bundle() holds no key, so Parser.into leaves the field unchanged.
        if(mSelectMode != null) bundler.putInt("m_select_mode", mSelectMode);

        return bundler;
      }

      public com.lorbedor.presentation.ui.addressbook.MyGroupFragment create() {
        com.lorbedor.presentation.ui.addressbook.MyGroupFragment fragment = new com.lorbedor.presentation.ui.addressbook.MyGroupFragment();
        fragment.setArguments(bundle());
        return fragment;
      }
    }

    public interface Keys {
        String M_SELECT_MODE = "m_select_mode";
    }

    public static com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler.Builder build() {
        return new com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(MyGroupFragment target, Bundle state) {

    }

    public static Bundle saveState(MyGroupFragment target, Bundle state) {
        // Returns the given bundle untouched, or a new empty one when it is null.
        if(state == null) state = new Bundle();
        return state;
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * Returns defaultValue for a null bundle or a missing key.
         */
        public int mSelectMode(int defaultValue) {
            if(isNull()) return defaultValue;
            return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public void into(MyGroupFragment target) {
            // The field's current value is passed as the default; hasMSelectMode has already
            // confirmed the key is present.
            if(this.hasMSelectMode()) target.mSelectMode = mSelectMode(target.mSelectMode);

        }

        public boolean isNull() {
            return bundle == null;
        }
    }

}
