/*
 * Builds and reads arguments for AppCategoryListH5Fragment, which takes none. create attaches an
 * empty Bundle, and saveState returns the given Bundle, or a new one when it is null. restoreState
 * and Parser.into change nothing, and Parser only reports whether a Bundle was passed.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class AppCategoryListH5FragmentBundler {
  public static final String TAG = "AppCategoryListH5FragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Bundle saveState(AppCategoryListH5Fragment fragment, Bundle outState) {
    return outState == null ? new Bundle() : outState;
  }

  public static void restoreState(AppCategoryListH5Fragment fragment, Bundle inState) {
  }

  public static class Builder
  {
    private Builder() { }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    /**
     * Use this instead of the bare constructor so the fragment has a non-null arguments Bundle.
     */
    public AppCategoryListH5Fragment create() {
      AppCategoryListH5Fragment fragment = new AppCategoryListH5Fragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser
  {
    private Bundle bundle;

    private Parser(Bundle bundle)
    {
      this.bundle = bundle;
    }

    public boolean isNull() { return bundle == null; }

    public void into(AppCategoryListH5Fragment fragment) {
    }
  }


  public interface Keys {
  }
}
