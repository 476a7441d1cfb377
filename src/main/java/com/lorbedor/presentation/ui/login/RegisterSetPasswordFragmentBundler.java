/*
 * Carries the set-password fragment's three string arguments. Builder collects countryCode,
 * account and identifyCode and puts each non-null one into a Bundle under the names in Keys.
 * create() attaches that Bundle to a new fragment as its arguments. Parser reads the same keys
 * back and copies the ones present into the fragment's fields. saveState and restoreState keep
 * nothing, so those fields depend on the arguments alone.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

public class RegisterSetPasswordFragmentBundler {
  public static final String TAG = "RegisterSetPasswordFragmentBundler";

  public static void restoreState(RegisterSetPasswordFragment target, Bundle savedState) {
  }

  public static Bundle saveState(RegisterSetPasswordFragment target, Bundle state) {
    // A null state is replaced with a new Bundle, so callers always get a non-null result.
    if (state == null) state = new Bundle();
    return state;
  }

  public interface Keys {
    String COUNTRY_CODE = "country_code";
    String ACCOUNT = "account";
    String IDENTIFY_CODE = "identify_code";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Builder class to create the {@link RegisterSetPasswordFragment}
   */
  public static class Builder {
    private String countryCode;

    private String account;

    private String identifyCode;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle args = new Bundle();
      // Null values are left out rather than stored, so the Parser's has* checks report them as
      // absent and into() leaves the matching field untouched.
      if (countryCode != null) {
        args.putString(Keys.COUNTRY_CODE, countryCode);
      }
      if (account != null) {
        args.putString(Keys.ACCOUNT, account);
      }
      if (identifyCode != null) {
        args.putString(Keys.IDENTIFY_CODE, identifyCode);
      }
      return args;
    }

    public RegisterSetPasswordFragment create() {
      RegisterSetPasswordFragment fragment = new RegisterSetPasswordFragment();
      // The values go in as fragment arguments, which Android keeps when it recreates the
      // fragment.
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder identifyCode(String identifyCode) {
      this.identifyCode = identifyCode;
      return this;
    }
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  /**
   * Parser class to read fields from Bundle.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null Bundle (a fragment with no arguments) makes every has* check false and every getter
     * return null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCountryCode() {
      return !isNull() && bundle.containsKey(Keys.COUNTRY_CODE);
    }

    public String countryCode() {
      return isNull() ? null : bundle.getString(Keys.COUNTRY_CODE);
    }

    public boolean hasAccount() {
      return !isNull() && bundle.containsKey(Keys.ACCOUNT);
    }

    public String account() {
      return isNull() ? null : bundle.getString(Keys.ACCOUNT);
    }

    public boolean hasIdentifyCode() {
      return !isNull() && bundle.containsKey(Keys.IDENTIFY_CODE);
    }

    public String identifyCode() {
      return isNull() ? null : bundle.getString(Keys.IDENTIFY_CODE);
    }

    /**
     * Copies only the keys that are present, so a field already set stays as it is when its key is
     * missing.
     */
    public void into(RegisterSetPasswordFragment target) {
      if (hasCountryCode()) target.countryCode = countryCode();
      if (hasAccount()) target.account = account();
      if (hasIdentifyCode()) target.identifyCode = identifyCode();
    }
  }
}
