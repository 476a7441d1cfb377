/*
 * Builds launch intents for MessagePostActivity, parses its extras and offers save and restore
 * hooks for its state. The activity takes no extras: Keys is empty, bundle() returns an empty
 * Bundle, and restoreState and Parser.into do nothing. Builder carries only launch settings,
 * namely intent flags, an options bundle and enter and exit animations, which start applies when
 * it starts the activity.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessagePostActivityBundler {
  public static final String TAG = "MessagePostActivityBundler";

  public interface Keys {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser over a null bundle, so isNull reports true instead of the call
    // failing.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static void restoreState(MessagePostActivity target, Bundle state) {
  }

  public static Bundle saveState(MessagePostActivity target, Bundle state) {
    // Returns the given bundle unchanged, or a new empty one when null is passed, so callers
    // always get a non-null bundle.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(MessagePostActivity target) {
    }
  }

  public static class Builder {
    private Bundle options;

    /**
     * -1 marks an animation as unset; start overrides the transition only when at least one of the
     * two is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Builder() {
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, MessagePostActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with those collected by addFlag, which is 0 if
      // none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity; when started from any other context the
      // animations are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so repeated calls combine and adding the same flag twice
      // changes nothing.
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
