/*
 * Launch helper for CompanyNetworkActivity, a screen that takes no extras. The Builder's bundle is
 * always empty, Keys declares nothing, and Parser.into and restoreState do nothing. What remains
 * is the launch mechanics: accumulated intent flags, optional start options, and a transition
 * override applied only when starting from an Activity.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class CompanyNetworkActivityBundler {

  public static final String TAG = CompanyNetworkActivityBundler.class.getSimpleName();

  public static void restoreState(CompanyNetworkActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null, so callers always get
   * a non-null bundle.
   */
  public static android.os.Bundle saveState(CompanyNetworkActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser whose isNull returns true.
   */
  public static Parser parse(Intent intent) {
    if (null == intent) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {

    /**
     * -1 means unset; start overrides the transition only if either animation was changed.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CompanyNetworkActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the options overload only when options were set. The transition override needs an
     * Activity context.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Flags combine with OR, so adding 1 and then 4 gives 5. The intent's setFlags then replaces
     * any flags already on it.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(CompanyNetworkActivity target) {
    }

    public boolean isNull() {
      return null == bundle;
    }
  }

  public interface Keys {
  }
}
