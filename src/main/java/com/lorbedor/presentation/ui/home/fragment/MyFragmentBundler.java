/*
 * Creates MyFragment instances and offers the usual bundle helpers, but the fragment takes no
 * arguments: the builder attaches a new empty Bundle, and the state and parser methods store or
 * read nothing.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class MyFragmentBundler {
    public static final String TAG = "MyFragmentBundler";

    public static Builder build() {
        return new MyFragmentBundler.Builder();
    }

  /**
   * Wraps an existing bundle for reading.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

    /**
     * Returns the given bundle unchanged, or a fresh one when it is null; nothing from target is
     * written.
     */
    public static Bundle saveState(MyFragment target, Bundle state) {
        return state == null ? new Bundle() : state;
    }

    public static void restoreState(MyFragment target, Bundle state) {}

    public interface Keys {
    }

    public static class Builder {

    private Builder() {}

    public Bundle bundle() {
            return new Bundle();
        }

    public MyFragment create() {
            MyFragment target = new MyFragment();
            target.setArguments(bundle());
            return target;
        }

  }

    public static class Parser {
        private Bundle bundle;

    private Parser(Bundle bundle) {
        this.bundle = bundle;
    }

        public void into(MyFragment target) {}

        public boolean isNull() {
            return bundle == null;
        }
    }
}
