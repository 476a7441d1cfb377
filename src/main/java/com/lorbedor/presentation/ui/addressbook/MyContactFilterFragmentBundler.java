/*
 * Creates MyContactFilterFragment instances and provides state and parsing hooks. The fragment
 * takes no arguments, so each bundle built here is empty and restoreState, saveState and
 * Parser.into do nothing with data.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

@SuppressWarnings({"UnnecessaryInterfaceModifier","FieldCanBeLocal","unused"})
public class MyContactFilterFragmentBundler {
  public static final String TAG = "MyContactFilterFragmentBundler";
  public static void restoreState(final MyContactFilterFragment fragment, Bundle state) {
  }

  public static Bundle saveState(final MyContactFilterFragment fragment, Bundle outState) {
    // A null outState is replaced so the result is never null.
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

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle){
      this.bundle = bundle;
    }

    public void into(com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment fragment) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Keys for the Bundle-arguments
   */
  public interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    /**
     * Arguments are always set, even though they are empty, so the new fragment never has null
     * arguments.
     */
    public com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment create() {
      com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment fragment = new com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
