/*
 * Creates LoadingFragment instances and wraps their argument bundles, with state save and restore
 * hooks. The fragment takes no arguments: Keys is empty, bundle() always returns a new empty
 * Bundle, create() attaches it through setArguments, and restoreState and Parser.into do nothing.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class LoadingFragmentBundler {
  public static final String TAG = "LoadingFragmentBundler";

  public static void restoreState(LoadingFragment target, Bundle savedState) {
  }

  /**
   * A null state becomes a new Bundle, so the result is never null.
   */
  public static Bundle saveState(LoadingFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
  }

  public static class Builder {
    private Builder() {}

    public Bundle bundle() {
      return new Bundle();
    }

    public LoadingFragment create() {
      LoadingFragment fragment = new LoadingFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(LoadingFragment target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
