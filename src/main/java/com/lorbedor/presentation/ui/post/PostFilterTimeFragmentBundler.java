/*
 * Argument helper for the time-filter fragment, which carries no arguments. The builder makes an
 * empty Bundle and creates the fragment with it. saveState returns the given bundle, or a new one,
 * unchanged. restoreState and Parser.into do nothing.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

@SuppressWarnings("ALL")
public class PostFilterTimeFragmentBundler {
  public static final String TAG = "PostFilterTimeFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(PostFilterTimeFragment postFilterTimeFragment,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(PostFilterTimeFragment postFilterTimeFragment,
      Bundle incomingBundle) {
    // A null incoming bundle is swapped for a new one, so callers always get a non-null Bundle
    // back.
    Bundle outgoingBundle =
        incomingBundle == null ? new Bundle() : incomingBundle;

    return outgoingBundle;
  }

  public static PostFilterTimeFragmentBundler.Parser parse(Bundle bundle) {
    return new PostFilterTimeFragmentBundler.Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(PostFilterTimeFragment postFilterTimeFragment) {
    }

    /**
     * True only when parse was given null; with no keys, there is nothing else to check.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    /**
     * Creates and returns an empty Bundle of arguments.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();



      return bundle;
    }

    /**
     * Returns a PostFilterTimeFragment instance with
     * the arguments from {@link #bundle()}.
     */
    public PostFilterTimeFragment create() {
      PostFilterTimeFragment postFilterTimeFragment = new PostFilterTimeFragment();
      // The empty bundle is still set, so getArguments on the new fragment returns a Bundle rather
      // than null.
      postFilterTimeFragment.setArguments(bundle());
      return postFilterTimeFragment;
    }
  }
}
