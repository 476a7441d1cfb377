/*
 * Creates NewMessageTabFragment instances and saves or restores their state through static
 * helpers. No arguments are defined, so Builder.create gives the fragment an empty Bundle.
 * saveState only returns the given or a new bundle, and restoreState and Parser.into do nothing to
 * the fragment.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class NewMessageTabFragmentBundler {
  public static final String TAG = "NewMessageTabFragmentBundler";

  public static Bundle saveState(NewMessageTabFragment arg, Bundle state) {
    // A null state yields a fresh Bundle, so the result is never null.
    Bundle outState = state == null ? new Bundle() : state;
    return outState;
  }

  public static void restoreState(NewMessageTabFragment arg, Bundle state) {

  }

  /**
   * Provides access to expose arguments of {@link NewMessageTabFragment}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      // True only when parse received null.
      return bundle == null;
    }

    public void into(NewMessageTabFragment fragment) {

    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Provides access to set and expose arguments of {@link NewMessageTabFragment}.
   */
  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      return new Bundle();
    }

    public NewMessageTabFragment create() {
      NewMessageTabFragment fragment = new NewMessageTabFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public interface Keys {

  }
}
