/*
 * Launch helper for SelectWorkSheetViewCalendarOnlyShowWorkDayActivity, which takes no arguments.
 * Builder carries only launch settings, bundle() always returns an empty Bundle, and Parser.into()
 * leaves the target unchanged. Callers use build(), optionally add options, flags and animations,
 * then call intent() or start().
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler {
  public static final String TAG = "SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  /**
   * A null intent gives a Parser over a null Bundle, so isNull() is true; getExtras() returning
   * null ends in the same state.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static void restoreState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target, Bundle savedState) {
    if (savedState == null) return;
  }

  public static Bundle saveState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }


    /**
     * No arguments are defined, so the Bundle is new and empty, and putExtras in intent() adds
     * nothing.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity.class)
          .putExtras(bundle())
          .setFlags(flags);
      return intent;
    }

    /**
     * Passes options to startActivity only when they were set. Animations are applied only for an
     * Activity context, and only if at least one of enterAnimRes or exitAnimRes was changed from
     * -1; e.g. enterAnimRes(a) alone overrides with (a, -1).
     */
    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }

      if (context instanceof Activity) {
        if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
        }
      }
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Bitwise OR, so flags can only be added; intent() then sets the combined value on the Intent.
     */
    public Builder addFlag(int flag) {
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
  }

  public interface Keys {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedState) {
      this.bundle = savedState;
    }


    public void into(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target) {
    }

    public boolean isNull() {
      return this.bundle == null;
    }
  }
}
