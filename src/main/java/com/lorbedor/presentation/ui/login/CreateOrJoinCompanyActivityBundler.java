package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launch helper for CreateOrJoinCompanyActivity, which takes no extras, so bundle() is always
 * empty.
 */
public class CreateOrJoinCompanyActivityBundler {
  public static final String TAG = "CreateOrJoinCompanyActivityBundler";

  public static void restoreState(final CreateOrJoinCompanyActivity target, Bundle savedInstanceState) {}

  public static Bundle saveState(final CreateOrJoinCompanyActivity target, Bundle outState) {
    if(outState == null) outState = new Bundle();
    return outState;
  }

  public static Parser parse(final Bundle args) {
    return new Parser(args);
  }

  public static Parser parse(final Intent intent) {
    // A null intent gives a Parser over a null bundle rather than failing.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {}

    /** Starts activity with provided options. */
    public void start(Context context) {
      // The options Bundle is used only when set; -1 marks an unset animation and the transition
      // is applied only for an Activity context.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1)   {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /** Creates intent with provided arguments and flags. */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateOrJoinCompanyActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces existing intent flags with the ones accumulated by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    /** Obtains Bundle with provided params. */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    /** Adds desired activity options to be used during activity start. */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /** Adds desired activity flags to be used during activity start. */
    public Builder addFlag(int flag) {
      // Each flag is ORed in, so calls combine.
      this.flags |= flag;
      return this;
    }

    /** Custom Enter Animation*/
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /** Custom Exit Animation*/
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle args) {
      this.bundle = args;
    }

    /** Injects fields from bundle to provided object. */
    public void into(final CreateOrJoinCompanyActivity target) {
    }

    /** Checks if no bundle was provided. */
    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
  }
}
