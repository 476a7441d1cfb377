/*
 * Builds and reads the launch intent for GuideToContactActivity, which carries no extras. Keys is
 * empty, bundle() returns an empty Bundle, and Parser.into and restoreState do nothing. saveState
 * only guarantees a non-null Bundle. Builder gathers flags, launch options and transition
 * animations, and start launches the intent and then applies the animations if any are set.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GuideToContactActivityBundler {
  public static final String TAG = "GuideToContactActivityBundler";


  public interface Keys {
  }

  public static void restoreState(GuideToContactActivity instance, Bundle savedState) {
  }

  public static Bundle saveState(GuideToContactActivity instance, Bundle state) {
    // Returns the caller's Bundle untouched, or a new empty one when it is null.
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle value) {
    return new Parser(value);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull is true instead of throwing. An intent without
    // extras gives the same result, because getExtras returns null then.
    if(intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle value) {
      this.bundle = value;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(GuideToContactActivity instance) {
    }
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 means not set. start overrides the transition only when at least one of the two values
     * differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, GuideToContactActivity.class);
      Bundle bundle = bundle();
      intent.putExtras(bundle);
      // setFlags replaces the intent's flags with everything gathered by addFlag, which is 0 when
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so launching from a plain Context skips
      // the custom animations.
      if(context instanceof Activity) {
        if ((enterAnimRes != -1) || (exitAnimRes != -1)) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR. For example, addFlag(0x1) then addFlag(0x4) gives 0x5, and adding
      // the same flag twice changes nothing.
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
}
