/*
 * Carries the fragment's single argument, the current style code under key m_current_type, inside
 * a Bundle. Builder collects the value, and create sets the resulting bundle as a new fragment's
 * arguments. Parser reads such a bundle back, and into writes the value onto the fragment's field.
 * saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.os.Bundle;

public class SelectSafetyStytleFragmentBundler {
  public static final String TAG = "SelectSafetyStytleFragmentBundler";

  public static void restoreState(SelectSafetyStytleFragment fragment, Bundle state) {
  }

  public static Bundle saveState(SelectSafetyStytleFragment fragment, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new SelectSafetyStytleFragmentBundler.Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new SelectSafetyStytleFragmentBundler.Parser(bundle);
  }

  public interface Keys {
    String M_CURRENT_TYPE = "m_current_type";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMCurrentType() {
      // A null bundle is tolerated: this method then returns false, and mCurrentType returns its
      // default.
      return !isNull() && bundle.containsKey("m_current_type");
    }

    public int mCurrentType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      //noinspection ResourceType
      return bundle.getInt("m_current_type", defaultValue);
    }

    public void into(SelectSafetyStytleFragment fragment) {
      if (hasMCurrentType()) {
        // The field's current value serves as the fallback, so a key that does not hold an int
        // leaves the field as it is.
        fragment.mCurrentType = mCurrentType(fragment.mCurrentType);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    /**
     * The value is boxed so that "not set" can be told apart from 0. When it is unset, bundle
     * omits the key and the fragment keeps its own default.
     */
    private Integer mCurrentType;

    private Builder() {
    }

    public SelectSafetyStytleFragmentBundler.Builder mCurrentType(int in) {
      this.mCurrentType = in;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mCurrentType != null) {
        bundle.putInt("m_current_type", this.mCurrentType);
      }
      return bundle;
    }

    public SelectSafetyStytleFragment create() {
      SelectSafetyStytleFragment fragment = new SelectSafetyStytleFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
