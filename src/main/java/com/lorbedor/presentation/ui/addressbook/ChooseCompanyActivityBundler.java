/*
 * Bundler helper for starting ChooseCompanyActivity, which takes no extras. Keys is empty,
 * bundle() is always empty, and Parser.into copies nothing. Builder gathers intent flags, launch
 * options and transition animations; intent() makes an explicit intent and start() launches it.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ChooseCompanyActivityBundler {

  public static final String TAG = "ChooseCompanyActivityBundler";

  public interface Keys {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull returns true.
    if (intent == null) { return new Parser(null); }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static void restoreState(ChooseCompanyActivity target, Bundle state) {
  }

  public static Bundle saveState(ChooseCompanyActivity target, Bundle state) {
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

    public void into(ChooseCompanyActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    /**
     * -1 means unset. start() skips overridePendingTransition only when both animations stay -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;
    private int flags;

    private Builder() {
    }

    public Builder enterAnimRes(int val) {
      enterAnimRes = val;
      return this;
    }

    public Builder exitAnimRes(int val) {
      exitAnimRes = val;
      return this;
    }

    public Builder options(Bundle val) {
      options = val;
      return this;
    }

    /**
     * Flags are ORed, so repeated calls add up.
     */
    public Builder addFlag(int val) {
      this.flags |= val;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      return bundle_;
    }

    public void start(Context context) {
      if (options == null) {
        // Without options the plain startActivity overload is used.
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden when context is an Activity; other contexts just start
      // the activity.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChooseCompanyActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any intent flags with the combined value built by addFlag.
      intent.setFlags(flags);
      return intent;
    }
  }
}
