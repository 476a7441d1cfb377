/*
 * Builds the intent that starts RegisterActivity and parses its extras, which define no keys.
 * Builder collects intent flags, optional enter and exit animations and start options. start
 * builds the intent and launches it, with or without options. It then overrides the transition
 * when an animation was set and the context is an Activity. Parser records only whether a bundle
 * was present, and into copies nothing.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RegisterActivityBundler {

  public static final String TAG = "RegisterActivityBundler";

  public interface Keys {

  }

  public static Bundle saveState(com.lorbedor.presentation.ui.login.RegisterActivity target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(com.lorbedor.presentation.ui.login.RegisterActivity target,
      Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private int flags;

    /**
     * -1 marks an animation as not set. start skips the transition override only when both
     * animations are still -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so addFlag(a).addFlag(b) yields a|b. intent applies the total with
      // setFlags.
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

    public void start(Context context) {
      // When options are given, the two-argument startActivity overload passes them along.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition needs an Activity, so the animations are ignored when the
      // context is not one.
      if ((enterAnimRes != -1 || exitAnimRes != -1) && context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, RegisterActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public Bundle bundle() {
      Bundle saveTo = new Bundle();
      return saveTo;
    }
  }

  public static Parser parse(Intent extras) {
    // A null Intent yields a Parser whose isNull returns true, rather than a null parser.
    if (extras == null) {
      return new Parser(null);
    }
    return parse(extras.getExtras());
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    public void into(com.lorbedor.presentation.ui.login.RegisterActivity target) {
    }

    public boolean isNull() {
      return this.bundle == null;
    }
  }
}
