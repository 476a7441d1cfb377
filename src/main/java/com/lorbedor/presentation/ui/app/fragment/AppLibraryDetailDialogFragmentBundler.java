package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppLibrary;

import in.workarounds.bundler.annotations.Utils;

// Automatic generation, do not modify
@SuppressWarnings({"unused", "WeakerAccess"})
public class AppLibraryDetailDialogFragmentBundler {
  @org.jetbrains.annotations.NotNull
  public static final String TAG = "AppLibraryDetailDialogFragmentBundler";

  public static void restoreState(com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment target,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Gets an instance of the builder for the {@link AppLibraryDetailDialogFragment} class.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Parse the {@link Bundle} to get all your instance fields.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Parser class which is responsible for parsing all instance fields from the {@link Bundle}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMAppLibrary() {
      return !isNull() && bundle.containsKey(Keys.M_APP_LIBRARY);
    }

    public com.lorbedor.data.model.net.app.AppLibrary mAppLibrary() {
      if(isNull()) return null;
      return (com.lorbedor.data.model.net.app.AppLibrary)bundle.getParcelable(Keys.M_APP_LIBRARY);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * The Class is stored as a Serializable and read back through silentCast, which is given null
     * as its fallback. A missing key always returns null here.
     */
    public Class mClass() {
      if (hasMClass()) return (Class)Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "AppLibraryDetailDialogFragmentBundler");
      return null;
    }

    public void into(com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment target) {
      if (!isNull()) {
        if (hasMAppLibrary()) {
          target.mAppLibrary = mAppLibrary();
        }
        // mClass is overwritten only when the key exists, so a dialog built without a class keeps
        // null.
        if (hasMClass()) {
          target.mClass = mClass();
        }
      }
    }

    /**
     * Returns true if the {@link Bundle} is null.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private com.lorbedor.data.model.net.app.AppLibrary mAppLibrary;

    private Class mClass;

    private Builder() {
    }

    public Builder mAppLibrary(com.lorbedor.data.model.net.app.AppLibrary mAppLibrary) {
      this.mAppLibrary = mAppLibrary;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mAppLibrary != null) {
        bundle.putParcelable(Keys.M_APP_LIBRARY, mAppLibrary);
      }
      // java.lang.Class is Serializable, so it can go into the Bundle directly; a null class
      // writes no key.
      if (this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      return bundle;
    }

    /**
     * Creates the fragment with its arguments attached; the fragment later reads them through
     * Bundler.inject in initInjector.
     */
    public com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment create() {
      com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment fragment = new com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Normally this interface shouldn't be used.
   * It is exposed so that other projects that depend on this project using
   * compile proeject(path: ':project', configuration: 'default') in gradle
   * instead of compile(name: 'project', ext: 'aar') can also use this library
   */
  public interface Keys {
    String M_APP_LIBRARY = "m_app_library";

    String M_CLASS = "m_class";
  }
}
