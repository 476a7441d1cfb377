/*
 * Builds, parses and saves state for SafetyGestureFragment, but the fragment declares no argument
 * keys. create always attaches an empty Bundle, parsing and restoring copy nothing, and saveState
 * only guarantees a non-null bundle.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.os.Bundle;

public class SafetyGestureFragmentBundler {

  public static final String TAG = "SafetyGestureFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static void restoreState(SafetyGestureFragment target, Bundle source) {
  }

  public static Bundle saveState(SafetyGestureFragment target, Bundle destination) {
    // A null destination is replaced, so callers always get a Bundle back, even though nothing is
    // written to it.
    if (destination == null) {
      destination = new Bundle();
    }
    return destination;
  }

  public interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      return new Bundle();
    }

    public SafetyGestureFragment create() {
      SafetyGestureFragment fragment = new SafetyGestureFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Does nothing, because no arguments are declared for this fragment.
     */
    public void into(SafetyGestureFragment target) {
    }

    /**
     * Tells whether the fragment was created without an arguments bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
