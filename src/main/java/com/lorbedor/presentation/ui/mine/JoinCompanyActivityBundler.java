/*
 * Carries JoinCompanyActivity's single optional launch flag, mIsRegister, in an Intent's extras.
 * The Builder stores the flag as a nullable Boolean, so an unset flag writes no key at all, and
 * start launches the activity with the flags, options and transition animations it has gathered.
 * The Parser reads the key back, and into copies it onto the activity only when the key is
 * present. restoreState and saveState keep nothing.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
* Injector for {@link com.lorbedor.presentation.ui.mine.JoinCompanyActivity}
*/

public class JoinCompanyActivityBundler {
  public static final String TAG = "JoinCompanyActivityBundler";

  /**
   * @param activity Activity
   * @param savedInstanceState SavedInstance Bundle
   */
  public static void restoreState(final JoinCompanyActivity activity, Bundle savedInstanceState) {
  }

  /**
   * @param activity activity
   * @param outState outState bundle
   * @return Bundle
   */
  public static Bundle saveState(final JoinCompanyActivity activity, Bundle outState) {
    // A null outState is replaced with an empty Bundle, so the caller always gets a non-null
    // Bundle back.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * helper method to get parser
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * helper method to get parser
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser((Bundle) null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public interface Keys {
    String M_IS_REGISTER = "m_is_register";

  }

  /**
   * Parser
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMIsRegister() {
      return !isNull() && bundle.containsKey(Keys.M_IS_REGISTER);
    }

    /**
     * defaultValue is returned when there is no bundle, or when the key is missing or does not
     * hold a boolean.
     */
    public boolean mIsRegister(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_IS_REGISTER, defaultValue);
    }

    public void into(JoinCompanyActivity activity) {
      if (hasMIsRegister()) {
        // The field's current value is passed as the default, so it changes only when the key
        // actually holds a boolean.
        activity.mIsRegister = mIsRegister(activity.mIsRegister);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    /**
     * Boxed so that null means never set; calling mIsRegister(false) still writes a false key.
     */
    private Boolean mIsRegister;
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;
    private int flags;

    private Builder() {
    }

    public Builder mIsRegister(boolean mIsRegister) {
      this.mIsRegister = mIsRegister;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // The null check runs before unboxing, so an unset flag is skipped instead of throwing a
      // NullPointerException.
      if (mIsRegister != null) {
        bundle.putBoolean(Keys.M_IS_REGISTER, mIsRegister);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, JoinCompanyActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      if (context instanceof Activity) {
        // The animations are overridden only from an Activity and only when at least one of them
        // is not -1.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags are ORed together, so repeated calls add to the earlier bits.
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
