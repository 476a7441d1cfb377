package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch extras for ChangePwdForFirstLoginActivity: account, old password and
 * first-login flag.
 */
public class ChangePwdForFirstLoginActivityBundler {
  public static final String TAG = "ChangePwdForFirstLoginActivityBundler";

  public static void restoreState(final ChangePwdForFirstLoginActivity target, Bundle savedInstanceState) {}

  public static Bundle saveState(final ChangePwdForFirstLoginActivity target, Bundle outState) {
    if(outState == null) outState = new Bundle();
    return outState;
  }

  public static Parser parse(final Bundle args) {
    return new Parser(args);
  }

  public static Parser parse(final Intent intent) {
    // A null intent gives a Parser over a null bundle, whose getters return null or the supplied
    // default.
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

    private String mAccountNum;

    private String mOldPassword;

    private Boolean isFirstLogin;

    private Builder() {}

    /** Starts activity with provided options. */
    public void start(Context context) {
      // The options Bundle is used only when set; the pending transition is applied only when the
      // context is an Activity and at least one animation was given, -1 meaning unset.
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
      Intent intent = new Intent(context, ChangePwdForFirstLoginActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with those accumulated by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    /** Obtains Bundle with provided params. */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null arguments are left out, so the target keeps its field defaults rather than being set
      // to null.
      if (mOldPassword != null) bundle.putString(Keys.M_OLD_PASSWORD, mOldPassword);
      if (mAccountNum != null) bundle.putString(Keys.M_ACCOUNT_NUM, mAccountNum);
      // isFirstLogin is a boxed Boolean so "not set" can be told apart from false.
      if (isFirstLogin != null) bundle.putBoolean(Keys.IS_FIRST_LOGIN, isFirstLogin);
      return bundle;
    }

    /** Adds desired activity options to be used during activity start. */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /** Adds desired activity flags to be used during activity start. */
    public Builder addFlag(int flag) {
      // Flags are ORed, so repeated calls combine rather than replace.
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

    public Builder mAccountNum(String mAccountNum) {
      this.mAccountNum = mAccountNum;
      return this;
    }

    public Builder mOldPassword(String mOldPassword) {
      this.mOldPassword = mOldPassword;
      return this;
    }

    public Builder isFirstLogin(boolean isFirstLogin) {
      this.isFirstLogin = isFirstLogin;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle args) {
      this.bundle = args;
    }

    /** Injects fields from bundle to provided object. */
    public void into(final ChangePwdForFirstLoginActivity target) {
      // Fields are overwritten only when their key is present; an absent flag keeps the activity's
      // default of true.
      if (hasMOldPassword()) target.mOldPassword = mOldPassword();
      if (hasMAccountNum()) target.mAccountNum = mAccountNum();
      if (hasIsFirstLogin()) target.isFirstLogin = isFirstLogin(target.isFirstLogin);
    }

    /** Checks if no bundle was provided. */
    public boolean isNull() {
      return bundle == null;
    }

    /** Checks if provided bundle or intent has a value associated with given key. */
    public boolean hasMOldPassword() {
      return !isNull() && bundle.containsKey(Keys.M_OLD_PASSWORD);
    }

    /** Returns value from bundle, or null if no bundle was provided. */
    public String mOldPassword() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_OLD_PASSWORD);
    }

    /** Checks if provided bundle or intent has a value associated with given key. */
    public boolean hasMAccountNum() {
      return !isNull() && bundle.containsKey(Keys.M_ACCOUNT_NUM);
    }

    /** Returns value from bundle, or null if no bundle was provided. */
    public String mAccountNum() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_ACCOUNT_NUM);
    }

    /** Checks if provided bundle or intent has a value associated with given key. */
    public boolean hasIsFirstLogin() {
      return !isNull() && bundle.containsKey(Keys.IS_FIRST_LOGIN);
    }

    /** Returns value from bundle, or the given default if no bundle was provided or the key is missing. */
    public boolean isFirstLogin(boolean defaultValue) {
      if(isNull()) return defaultValue;
      return bundle.getBoolean(Keys.IS_FIRST_LOGIN, defaultValue);
    }
  }

  public interface Keys {
    String M_OLD_PASSWORD = "m_old_password";

    String M_ACCOUNT_NUM = "m_account_num";

    String IS_FIRST_LOGIN = "is_first_login";
  }
}
