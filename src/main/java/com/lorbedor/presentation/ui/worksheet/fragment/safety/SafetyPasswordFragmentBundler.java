/*
 * Builds, parses and saves state for SafetyPasswordFragment with no declared argument keys. create
 * attaches an empty Bundle, parsing and restoring copy nothing, and saveState only makes sure a
 * Bundle is returned. The button and container are supplied through setters instead.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.os.Bundle;

public class SafetyPasswordFragmentBundler {

  public static final String TAG = "SafetyPasswordFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static void restoreState(SafetyPasswordFragment target, Bundle source) {
  }

  public static Bundle saveState(SafetyPasswordFragment target, Bundle destination) {
    // A null destination is swapped for a new Bundle, so the result is never null, although
    // nothing is stored in it.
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

    public SafetyPasswordFragment create() {
      SafetyPasswordFragment fragment = new SafetyPasswordFragment();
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
     * Copies nothing, because the fragment has no bundled arguments.
     */
    public void into(SafetyPasswordFragment target) {
    }

    /**
     * Reports whether the fragment was created without an arguments bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
