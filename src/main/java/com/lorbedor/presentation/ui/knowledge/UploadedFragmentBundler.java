/*
 * Builds UploadedFragment instances with an empty argument bundle and offers save, restore and
 * parse hooks that carry no values, because the fragment declares no arguments or saved state.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class UploadedFragmentBundler {

  public static final String TAG = "UploadedFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Bundle saveState(UploadedFragment target, Bundle state) {
    // A null state is replaced with a new bundle, so callers always get a non-null result.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(UploadedFragment target, Bundle state) {
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      return new Bundle();
    }

    /**
     * The fragment always receives a fresh, empty argument bundle.
     */
    public UploadedFragment create() {
      UploadedFragment fragment = new UploadedFragment();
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
     * True only when parse was given a null bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(UploadedFragment target) {
    }
  }
}
