/*
 * Builds intents that open WorkSheetModuleActivity, and offers parse and state hooks that hold
 * nothing because the activity takes no extras. The Builder keeps launch flags, an optional
 * options Bundle and optional transition animations, and applies them in start. Parser and the
 * restore and save helpers only handle null input.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({ "unchecked", "unused" })
public class WorkSheetModuleActivityBundler {
  public static final String TAG = "WorkSheetModuleActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent still gives a Parser; its isNull then returns true.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static void restoreState(WorkSheetModuleActivity target, Bundle state) {
    if(state == null) return ;
  }

  public static Bundle saveState(WorkSheetModuleActivity target, Bundle state) {
    // Always returns a Bundle, creating one if none was given, though nothing is written to it.
    if(state == null) state = new Bundle();
    return state;
  }

  public static class Builder {
    /**
     * -1 marks an animation as unset; start overrides the transition when either one is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    private Builder() {}

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      // setFlags replaces the intent's flags with the total built up by addFlag, 0 if none was
      // added.
      return new Intent(context, WorkSheetModuleActivity.class)
              .putExtras(bundle())
              .setFlags(flags);
    }

    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        // The options Bundle is used only when one was supplied; otherwise the plain startActivity
        // form is called.
        context.startActivity(intent(context), this.options);
      }
      // Transitions can only be overridden on an Activity, so other Context types skip this step.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // OR-ing lets repeated calls build up several flags rather than replace them.
      this.flags  |= flag;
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

    public void into(WorkSheetModuleActivity target) {
      if(target == null) return;
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
  }
}
