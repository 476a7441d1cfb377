/*
 * Builds AppBottomGuideStyleFragment instances with their arguments and reads those arguments
 * back. Builder collects an optional HomeApp and stores it under the m_home_app key in a new
 * Bundle. Parser wraps an arguments Bundle, and its into method copies the HomeApp onto the
 * fragment's field. saveState and restoreState add or read no entries.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

/**
 * Bundler class to provide type-safe interface for fragment creation and member access.
 */
public class AppBottomGuideStyleFragmentBundler {
  public static final String TAG = "AppBottomGuideStyleFragmentBundler";

  public interface Keys {
    String M_HOME_APP = "m_home_app";
  }

  public static Bundle saveState(AppBottomGuideStyleFragment target, Bundle state) {
    Bundle bundle = state;
    // A null state yields a fresh empty Bundle, so callers always get a non-null result.
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  public static void restoreState(AppBottomGuideStyleFragment target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static class Builder {
    private HomeApp mHomeApp;

    private Builder() {
    }

    public Builder mHomeApp(HomeApp mHomeApp) {
      this.mHomeApp = mHomeApp;
      return this;
    }

    public AppBottomGuideStyleFragment create() {
      AppBottomGuideStyleFragment fragment = new AppBottomGuideStyleFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null HomeApp leaves the key out, so Parser.hasMHomeApp later reports false instead of
      // finding a stored null.
      if (mHomeApp != null) bundle.putParcelable(Keys.M_HOME_APP, mHomeApp);
      return bundle;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMHomeApp() {
      return !isNull() && bundle.containsKey(Keys.M_HOME_APP);
    }

    public HomeApp mHomeApp() {
      if (isNull()) return null;
      return (HomeApp) bundle.getParcelable(Keys.M_HOME_APP);
    }

    public void into(AppBottomGuideStyleFragment target) {
      // Only a present key overwrites the field. With a null bundle or no key, the fragment keeps
      // its current value.
      if (hasMHomeApp()) target.mHomeApp = mHomeApp();
    }
  }
}
