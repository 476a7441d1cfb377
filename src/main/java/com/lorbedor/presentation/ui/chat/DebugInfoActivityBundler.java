/*
 * Starts DebugInfoActivity and handles its saved state and extras, all of which are empty. No keys
 * exist, so saveState adds nothing, restoreState and Parser.into do nothing, and the Builder's
 * bundle is always empty. The Builder collects intent flags, launch options and transition
 * animations before intent or start uses them.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DebugInfoActivityBundler {

  public static final String TAG = "DebugInfoActivityBundler";

  public static Bundle saveState(DebugInfoActivity target, Bundle state) {
    // A null state is replaced with a new Bundle so the caller always gets a non-null result.
    if(state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(DebugInfoActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull reports true instead of throwing.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public interface Keys {

  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(DebugInfoActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    private int flags;

    private android.os.Bundle options;

    /**
     * -1 marks an animation as not chosen.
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
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.chat.DebugInfoActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the ones collected by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options are passed only when set, using the startActivity overload that accepts them.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden from an Activity, and only when at least one animation
      // was chosen.
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1)
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags build up by OR: addFlag(0x1) then addFlag(0x4) leaves flags at 0x5.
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
