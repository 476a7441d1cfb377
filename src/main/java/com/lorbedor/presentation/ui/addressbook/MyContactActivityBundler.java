/*
 * Launches MyContactActivity and provides matching state and parsing hooks. The activity takes no
 * arguments, so the bundles built here are empty and restoreState, saveState and Parser.into move
 * no data. Builder gathers flags, options and transition animations. start launches the intent,
 * with the options bundle only if one was set, and then applies the animation override.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"UnnecessaryInterfaceModifier","FieldCanBeLocal","unused"})
public class MyContactActivityBundler {
  public static final String TAG = "MyContactActivityBundler";
  public static void restoreState(final MyContactActivity activity, Bundle state) {
  }

  public static Bundle saveState(final MyContactActivity activity, Bundle outState) {
    // A null outState is replaced by a fresh Bundle, so the caller always gets a non-null result.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  // A null intent gives a Parser over a null bundle, for which isNull returns true.
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle){
      this.bundle = bundle;
    }

    public void into(com.lorbedor.presentation.ui.addressbook.MyContactActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Keys for the Bundle-arguments
   */
  public interface Keys {
  }

  public static class Builder {
    /**
     * A value of -1 marks an animation as unset. The transition is overridden only when at least
     * one of the two is set and the context is an Activity.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.addressbook.MyContactActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with everything gathered by addFlag. No flags leaves
      // 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed, so calls accumulate. For example, addFlag(1) then addFlag(4) gives 5, and
      // repeating a flag changes nothing.
      this.flags |= flag;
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
}
