/*
 * Argument helper for ApkEmptyFragment that carries no values. Builder makes an empty Bundle and
 * create attaches it as the fragment's arguments, while Parser.into and restoreState leave the
 * fragment unchanged.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

public class ApkEmptyFragmentBundler {
  public static final String TAG = "ApkEmptyFragmentBundler";

  /**
   * Returns the given bundle, or a new empty one when null, adding nothing.
   */
  public static Bundle saveState(ApkEmptyFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(ApkEmptyFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      return new Bundle();
    }

    public ApkEmptyFragment create() {
      ApkEmptyFragment fragment = new ApkEmptyFragment();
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
     * With no keys defined, there is nothing to copy onto the fragment.
     */
    public void into(ApkEmptyFragment target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Empty: this fragment takes no arguments.
   */
  public interface Keys {
  }
}
