/*
 * Builds launch intents for SetTaskCardViewContentActivity and parses its extras, in the Bundler
 * library's style. The screen declares no arguments, so every bundle stays empty and saveState,
 * restoreState and Parser.into neither write nor read anything; Builder only passes flags, start
 * options and enter and exit animations on to start.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({
    "unused"
})
public class SetTaskCardViewContentActivityBundler {
  public static final String TAG = "SetTaskCardViewContentActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser over a null bundle, whose isNull then returns true.
    if(intent == null) {
      return new Parser(null);
    } else {
      Bundle bundle = intent.getExtras();
      return parse(bundle);
    }
  }

  public static Bundle saveState(SetTaskCardViewContentActivity target, Bundle existingBundle) {
    Bundle bundle = existingBundle;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SetTaskCardViewContentActivity target, Bundle savedState) {
  }

  public interface Keys {
  }

  public static class Builder {
    /**
     * -1 is the unset marker for both animation fields.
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
      Intent intent = new Intent(context, SetTaskCardViewContentActivity.class);
      Bundle bundle = bundle();
      intent.putExtras(bundle);
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Launch options are passed only when options was called with a non-null bundle.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        // The transition override applies only to an Activity context and only if one of the two
        // animations was set; the other then goes in as -1.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // OR-ing lets several calls combine flags; none is ever removed.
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

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(SetTaskCardViewContentActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
