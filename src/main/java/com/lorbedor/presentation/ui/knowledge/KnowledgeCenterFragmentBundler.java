package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

/**
 * The fragment takes no arguments, so every bundle produced or read here is empty and restore and
 * parse do nothing.
 */
public class KnowledgeCenterFragmentBundler {

  public static final String TAG = "KnowledgeCenterFragmentBundler";

  public static class Builder {
    private Builder() {

    }

    public Bundle bundle() {
      // An empty but non-null bundle, so the fragment always has arguments set.
      Bundle cicerone = new Bundle();
      return cicerone;
    }

    public KnowledgeCenterFragment create() {
      KnowledgeCenterFragment fragment = new KnowledgeCenterFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Create a new Builder to create an KnowledgeCenterFragment<br />
   */
  public static Builder build() {
    return new Builder();
  }

  public interface Keys {
  }

  /**
   * Restore an instance of KnowledgeCenterFragment from a Bundle.<br />
   */
  public static void restoreState(KnowledgeCenterFragment cicerone, Bundle savedInstanceState) {

  }

  /**
   * Save the state of an instance of {@link com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment}<br />
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment cicerone, Bundle bundle) {
    // A null bundle is replaced by a new empty one, so callers always get a bundle back.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Create a new Parser to read values from the Bundle into KnowledgeCenterFragment
   */
  public static Parser parse(Bundle bundle) {
    // A null bundle is accepted here; isNull reports it.
    return new Parser(bundle);
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Returns true if the bundle passed to the parser was null.
     * Otherwise, it returns false.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Inject the data saved in the bundle
     * @param cicerone the cicerone instance to be injected
     */
    public void into(KnowledgeCenterFragment cicerone) {

    }
  }
}
