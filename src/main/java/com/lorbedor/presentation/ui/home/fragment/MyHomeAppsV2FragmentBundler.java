/*
 * Creates MyHomeAppsV2Fragment instances and saves or restores their state through static helpers.
 * With no arguments defined, Builder.create attaches an empty Bundle. saveState writes nothing,
 * and restoreState and Parser.into leave the fragment unchanged.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class MyHomeAppsV2FragmentBundler {
  public static final String TAG = "MyHomeAppsV2FragmentBundler";

  public static Bundle saveState(MyHomeAppsV2Fragment arg, Bundle state) {
    // A null state yields a fresh Bundle, so callers always get a non-null result.
    Bundle outState = state == null ? new Bundle() : state;
    return outState;
  }

  public static void restoreState(MyHomeAppsV2Fragment arg, Bundle state) {

  }

  /**
   * Provides access to expose arguments of {@link MyHomeAppsV2Fragment}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True only when parse received null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(MyHomeAppsV2Fragment fragment) {

    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Provides access to set and expose arguments of {@link MyHomeAppsV2Fragment}.
   */
  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      return new Bundle();
    }

    public MyHomeAppsV2Fragment create() {
      MyHomeAppsV2Fragment fragment = new MyHomeAppsV2Fragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public interface Keys {

  }
}
