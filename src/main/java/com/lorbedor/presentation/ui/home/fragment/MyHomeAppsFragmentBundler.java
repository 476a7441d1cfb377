/*
 * Creates MyHomeAppsFragment instances and saves or restores their state through static helpers.
 * The fragment takes no arguments, so Builder.create attaches an empty Bundle. saveState returns
 * the given bundle, or a new one, without writing to it, and restoreState and Parser.into change
 * nothing.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class MyHomeAppsFragmentBundler {
  public static final String TAG = "MyHomeAppsFragmentBundler";

  public static Bundle saveState(MyHomeAppsFragment arg, Bundle state) {
    Bundle outState = state == null ? new Bundle() : state;
    return outState;
  }

  public static void restoreState(MyHomeAppsFragment arg, Bundle state) {

  }

  /**
   * Provides access to expose arguments of {@link MyHomeAppsFragment}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Reports only whether parse was given a null bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(MyHomeAppsFragment fragment) {

    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Provides access to set and expose arguments of {@link MyHomeAppsFragment}.
   */
  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      return new Bundle();
    }

    public MyHomeAppsFragment create() {
      MyHomeAppsFragment fragment = new MyHomeAppsFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public interface Keys {

  }
}
