/*
 * Builds and reads the argument Bundle for AppWorkSheetListFragment, which carries one optional
 * HomeApp. Builder.create puts the HomeApp, when one is set, under Keys.M_HOME_APP and attaches
 * the bundle as the fragment's arguments. Parser reads it back, and into copies it onto the
 * fragment's mHomeApp field. saveState and restoreState store and restore nothing; saveState only
 * guarantees a non-null Bundle.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

@SuppressWarnings("ALL")
public class AppWorkSheetListFragmentBundler {

  public static final String TAG = "AppWorkSheetListFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Bundle saveState(AppWorkSheetListFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static void restoreState(AppWorkSheetListFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static class Builder {
    private HomeApp mHomeApp;

    private Builder() {
    }

    public Builder mHomeApp(HomeApp mHomeApp) {
      this.mHomeApp = mHomeApp;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null HomeApp leaves the key out entirely, so hasMHomeApp later reports false rather than
      // seeing a stored null.
      if (mHomeApp != null) {
        bundle.putParcelable(Keys.M_HOME_APP, mHomeApp);
      }
      return bundle;
    }

    public AppWorkSheetListFragment create() {
      AppWorkSheetListFragment fragment = new AppWorkSheetListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMHomeApp() {
      return !isNull() && bundle.containsKey(Keys.M_HOME_APP);
    }

    public HomeApp mHomeApp() {
      if (isNull()) {
        return null;
      }
      // Returns null both for a null bundle and for a missing key; into uses hasMHomeApp to tell
      // these cases apart.
      return (HomeApp) bundle.getParcelable(Keys.M_HOME_APP);
    }

    public void into(AppWorkSheetListFragment target) {
      // Only a present key overwrites the field, so a value already set on the fragment survives
      // when no HomeApp was passed.
      if (hasMHomeApp()) {
        target.mHomeApp = mHomeApp();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_HOME_APP = "m_home_app";
  }
}
