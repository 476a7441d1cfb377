/*
 * Builds and starts the launch Intent for NotificationConfigActivity, and provides save, restore
 * and parse hooks that carry no values because the screen takes no extras. A caller chains build()
 * with addFlag, options and the two animation setters, then calls start. start builds the intent,
 * launches it with or without the options bundle, and applies a transition override if one was
 * given. Parser only records whether it received a bundle.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationConfigActivityBundler {
  public static final String TAG = NotificationConfigActivityBundler.class.getSimpleName();

  public static interface Keys {
  }

  public static Bundle saveState(final NotificationConfigActivity target, Bundle state) {
    // A null state is replaced by a new empty Bundle, so the caller always gets a non-null result
    // back.
    if(state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(NotificationConfigActivity target, Bundle state) {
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

    public void into(final NotificationConfigActivity target) {}

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    private Bundle options;

    private int flags;

    /**
     * -1 means no animation is set, and start overrides the transition only if at least one of the
     * two animations is set.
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
      final Intent intent = new Intent(context, NotificationConfigActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the set collected by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(final Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        // The options bundle is passed only when one was given; otherwise the plain startActivity
        // overload is used.
        context.startActivity(intent(context), options);
      }

      // The transition can only be overridden from an Activity context, so with any other Context
      // the animation values are ignored.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(final int flag) {
      // Flags are combined with OR, so calls add up: adding 1 and then 4 leaves flags at 5.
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
