/*
 * Argument helper for the type-filter fragment that holds no keys. build().create() makes the
 * fragment with an empty argument Bundle. saveState only guarantees a non-null bundle, and
 * restoreState and Parser.into leave the fragment untouched.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

@SuppressWarnings("ALL")
public class PostFilterTypeFragmentBundler {
  public static final String TAG = "PostFilterTypeFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(PostFilterTypeFragment postFilterTypeFragment,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(PostFilterTypeFragment postFilterTypeFragment,
      Bundle incomingBundle) {
    // The incoming bundle is returned as is when present; nothing is added, since there are no
    // keys.
    Bundle outgoingBundle =
        incomingBundle == null ? new Bundle() : incomingBundle;

    return outgoingBundle;
  }

  public static PostFilterTypeFragmentBundler.Parser parse(Bundle bundle) {
    return new PostFilterTypeFragmentBundler.Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(PostFilterTypeFragment postFilterTypeFragment) {
    }

    /**
     * Only tells whether parse received a null bundle.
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
     * Returns a PostFilterTypeFragment instance with
     * the arguments from {@link #bundle()}.
     */
    public PostFilterTypeFragment create() {
      PostFilterTypeFragment postFilterTypeFragment = new PostFilterTypeFragment();
      // Attaching an empty bundle means getArguments returns a Bundle rather than null on the
      // created fragment.
      postFilterTypeFragment.setArguments(bundle());
      return postFilterTypeFragment;
    }
  }
}
