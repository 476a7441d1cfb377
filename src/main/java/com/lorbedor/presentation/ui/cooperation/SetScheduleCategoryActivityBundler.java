/*
 * Builds launch intents for SetScheduleCategoryActivity and reads its extras back, in the style of
 * the Bundler library. The activity takes no arguments, so the bundle is always empty and
 * saveState, restoreState and Parser.into add or read nothing; the Builder only carries intent
 * flags, start options and transition animations through to start.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({
    "unused"
})
public class SetScheduleCategoryActivityBundler {
  public static final String TAG = "SetScheduleCategoryActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser over a null bundle, so isNull reports true rather than the
    // call failing.
    if(intent == null) {
      return new Parser(null);
    } else {
      Bundle bundle = intent.getExtras();
      return parse(bundle);
    }
  }

  public static Bundle saveState(SetScheduleCategoryActivity target, Bundle existingBundle) {
    Bundle bundle = existingBundle;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SetScheduleCategoryActivity target, Bundle savedState) {
  }

  public interface Keys {
  }

  public static class Builder {
    /**
     * -1 marks an animation as unset.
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
      Intent intent = new Intent(context, SetScheduleCategoryActivity.class);
      Bundle bundle = bundle();
      intent.putExtras(bundle);
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        // Transitions are only overridden when the context is an Activity and at least one
        // animation was set; the unset one is passed as -1.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so repeated calls add flags and never clear them.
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

    public void into(SetScheduleCategoryActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
