/*
 * Argument and state helpers for ProjectHomeFragment. The fragment takes no arguments and saves no
 * state, so Keys is empty, restoreState and Parser.into do nothing, and saveState only makes sure
 * a Bundle exists. Builder.create is the one active path: it makes a new fragment with an empty
 * argument Bundle.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectHomeFragmentBundler {
  public static final String TAG = "ProjectHomeFragmentBundler";

  /**
   * Returns the given Bundle unchanged, or a fresh empty one when state is null; nothing is ever
   * written into it.
   */
  public static Bundle saveState(ProjectHomeFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ProjectHomeFragment target, Bundle state) {
  }

  public interface Keys {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(ProjectHomeFragment target) {
    }

    /**
     * The only information a Parser gives is whether a Bundle was provided at all.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      return new Bundle();
    }

    /**
     * Always attaches an empty argument Bundle, so getArguments on the new fragment is not null.
     */
    public ProjectHomeFragment create() {
      ProjectHomeFragment fragment = new ProjectHomeFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
