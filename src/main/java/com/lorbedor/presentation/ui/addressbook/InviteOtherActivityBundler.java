/*
 * Builds and parses the launch intent for InviteOtherActivity, which takes no extras. The Builder
 * carries only intent flags, an optional options bundle and optional enter and exit animations.
 * The Parser, state save and restore, and Keys are empty.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InviteOtherActivityBundler {
  public static final String TAG = "InviteOtherActivityBundler";

  public static void restoreState(InviteOtherActivity target, Bundle state) {
  }

  public static Bundle saveState(InviteOtherActivity target, Bundle state) {
    // Returns the caller's bundle, or a new one when given null. Nothing is ever written into it.
    state = state == null ? new Bundle() : state;
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull() is true instead of failing.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * -1 marks an animation as unset. start overrides the pending transition only when at least
     * one of the two was set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle $ = new Bundle();
      return $;
    }

    public Intent intent(Context context) {
      Intent $ = new Intent(context, InviteOtherActivity.class);
      $.putExtras(bundle());
      $.setFlags(flags);
      return $;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // The options bundle is passed only when one was supplied.
        context.startActivity(intent(context), options);
      }
      // Animation overrides need an Activity, so they are skipped when starting from any other
      // Context.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR. For example, addFlag(0x10000000) then addFlag(0x04000000) sets
      // both bits.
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

    public void into(InviteOtherActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
  }
}
