package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launch helper for AppCategoryListH5Activity. The activity takes no extras, so every bundle here
 * is empty and save/restore carry nothing.
 */
public class AppCategoryListH5ActivityBundler {

  public static final String TAG = "AppCategoryListH5ActivityBundler";

  /**
   * Save instance state of activity
   *
   * @param target activity with data to save
   * @param state bundle to save state to
   * @return bundle with state
   */
  public static Bundle saveState(AppCategoryListH5Activity target, Bundle state) {
    // Always returns a bundle, creating one when none is passed.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Restore state to activity
   *
   * @param target activity to restore state into
   * @param state bundle with saved data
   */
  public static void restoreState(AppCategoryListH5Activity target, Bundle state) {
  }

  /**
   * Creates a builder for the launch intent.
   *
   * @return A builder
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Creates a parser for the values in the bundle.
   *
   * @param bundle The bundle of extras.
   * @return A parser.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Creates a parser for the values in an intent's extras.
   *
   * @param intent An intent
   * @return A parser.
   */
  public static Parser parse(Intent intent) {
    // A null intent yields a parser whose isNull() is true instead of failing.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public interface Keys {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Will set data from bundle to fields in activity.
     *
     * @param target activity to set values into.
     */
    public void into(AppCategoryListH5Activity target) {
    }
  }

  public static class Builder {
    private int flags = 0;
    /**
     * -1 marks an animation as unset; start() checks for it.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options = null;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AppCategoryListH5Activity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with those gathered through addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Launch options are passed only when options() was given a bundle.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden from an Activity. From any other context the animation
      // values have no effect.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int f) {
      // Flags accumulate by OR, and an added flag cannot be removed from this builder.
      flags |= f;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
