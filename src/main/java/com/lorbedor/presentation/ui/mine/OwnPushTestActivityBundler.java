/*
 * Creates and starts the launch Intent for OwnPushTestActivity and provides state and parse hooks
 * that carry no values, since the screen has no extras. A caller chains build() with addFlag,
 * options and the animation setters, then calls start. start creates the intent, launches it with
 * or without options, and overrides the transition if an animation was set. Parser only records
 * whether a bundle was present.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OwnPushTestActivityBundler {
  public static final String TAG = OwnPushTestActivityBundler.class.getSimpleName();

  public static interface Keys {
  }

  public static Bundle saveState(final OwnPushTestActivity target, Bundle state) {
    // A null state is replaced by a new empty Bundle, so the result is never null.
    if(state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(OwnPushTestActivity target, Bundle state) {
    if(state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle state) {
    return new Parser(state);
  }

  public static Parser parse(final Intent intent) {
    // A null intent becomes a null bundle, which isNull then reports as true.
    return new Parser(intent == null ? null : intent.getExtras());
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(final OwnPushTestActivity target) {}

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    private Bundle options;

    private int flags;

    /**
     * -1 means unset; start applies a transition only if at least one of the two animations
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

    public Intent intent(final Context context) {
      final Intent intent = new Intent(context, OwnPushTestActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the combined set from addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(final Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition can only be overridden from an Activity context; from any other Context the
      // animation values are ignored.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(final int flag) {
      // Flags are combined with OR, so adding 2 and then 8 leaves flags at 10.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(final int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(final int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(final Bundle options) {
      this.options = options;
      return this;
    }
  }
}
