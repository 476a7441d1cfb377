/*
 * Builds and reads argument bundles for WorksheetListFragment, but carries no arguments. Keys is
 * empty, saveState just returns the given bundle or a new empty one, and restoreState and
 * Parser.into leave the target unchanged.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

public class WorksheetListFragmentBundler {
  public static final String TAG = "WorksheetListFragmentBundler";

  public interface Keys {
  }

  public static Bundle saveState(WorksheetListFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorksheetListFragment target, Bundle state) {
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

    /**
     * Creates the fragment with a new empty Bundle as its arguments.
     */
    public WorksheetListFragment create() {
      WorksheetListFragment fragment = new WorksheetListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(WorksheetListFragment target) {
    }
  }
}
