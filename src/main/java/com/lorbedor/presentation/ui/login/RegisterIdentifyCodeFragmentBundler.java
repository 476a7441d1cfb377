/*
 * Moves the fragment's six arguments to and from an argument Bundle under fixed string keys.
 * Builder collects values, writes only the ones that were set into a new Bundle, and create
 * attaches that Bundle to a new fragment. Parser reads the Bundle back, and into copies each key
 * that is present onto the fragment's package-private fields. A value that was never set is left
 * out of the Bundle, so into keeps the field's current value for it instead of overwriting it with
 * null or false. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

public class RegisterIdentifyCodeFragmentBundler {
  public static final String TAG = "RegisterIdentifyCodeFragmentBundler";

  /**
   * Keys used as key for the arguments bundle
   */
  public interface Keys {
    /**
     * Writing and reading share these keys, so renaming one stops bundles written with the old
     * name from being read.
     */
    String COUNTRY_CODE = "country_code";
    String ACCOUNT = "account";
    String IS_FOR_MODIFY = "is_for_modify";
    String NOT_NEED_VOICE_CODE = "not_need_voice_code";
    String TICKET = "ticket";
    String RANDSTR = "randstr";
  }

  /**
   * Creates a builder for the arguments of the Fragment
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Returns the given bundle, or a new one if it is null
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment fragment, android.os.Bundle bundle) {
    // Returns the given bundle unchanged, or a new empty one; no fragment field is saved.
    if (bundle==null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Nothing is restored, so after recreation the fields come only from the arguments.
   */
  public static void restoreState(com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment target, android.os.Bundle savedInstanceState) {
  }

  /**
   * Parses arguments of the fragment from a bundle and returns a Parser that
   * provides methods to get the arguments.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Used build to instantiate the fragment with the arguments specified in the builder.
   */
  public static class Builder  {
    private String countryCode;
    private String account;
    /**
     * Boxed so null can mean never set; an explicit false is still written to the Bundle.
     */
    private Boolean isForModify;
    private Boolean notNeedVoiceCode;
    private String ticket;
    private String randstr;

    private Builder() {
    }

    public Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder isForModify(boolean isForModify) {
      this.isForModify = isForModify;
      return this;
    }

    public Builder notNeedVoiceCode(boolean notNeedVoiceCode) {
      this.notNeedVoiceCode = notNeedVoiceCode;
      return this;
    }

    public Builder ticket(String ticket) {
      this.ticket = ticket;
      return this;
    }

    public Builder randstr(String randstr) {
      this.randstr = randstr;
      return this;
    }

    /**
     * Creates a Bundle that contains the argments of the Fragment.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Each value is written only if it was set, so has* in Parser reports exactly which setters
      // were called.
      if (countryCode != null) {
        bundle.putString(Keys.COUNTRY_CODE, countryCode);
      }
      if (account != null) {
        bundle.putString(Keys.ACCOUNT, account);
      }
      if (isForModify != null) {
        bundle.putBoolean(Keys.IS_FOR_MODIFY, isForModify);
      }
      if (notNeedVoiceCode != null) {
        bundle.putBoolean(Keys.NOT_NEED_VOICE_CODE, notNeedVoiceCode);
      }
      if (ticket != null) {
        bundle.putString(Keys.TICKET, ticket);
      }
      if (randstr != null) {
        bundle.putString(Keys.RANDSTR, randstr);
      }
      return bundle;
    }

    /**
     * Instantiates a new RegisterIdentifyCodeFragment with the arguments
     * specified in this build.
     */
    public com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment create() {
      com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment fragment = new com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment();
      // Arguments are attached before the fragment is returned, so they are present when it later
      // reads them.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Parser which reads the arguments of the fragment from a bundle and provides
   * methods to get the values
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasCountryCode() {
      // With a null bundle every has* returns false, every String getter returns null and the
      // boolean getters return their default, so into changes nothing.
      if (isNull()) {
        return false;
      }
      return bundle.containsKey(Keys.COUNTRY_CODE);
    }

    public String countryCode() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.COUNTRY_CODE);
    }

    public boolean hasAccount() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey(Keys.ACCOUNT);
    }

    public String account() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.ACCOUNT);
    }

    public boolean hasIsForModify() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey(Keys.IS_FOR_MODIFY);
    }

    public boolean isForModify(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // The default covers a missing key; into passes the fragment's current value, so an absent
      // key leaves it unchanged.
      return bundle.getBoolean(Keys.IS_FOR_MODIFY, defaultValue);
    }

    public boolean hasNotNeedVoiceCode() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey(Keys.NOT_NEED_VOICE_CODE);
    }

    public boolean notNeedVoiceCode(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.NOT_NEED_VOICE_CODE, defaultValue);
    }

    public boolean hasTicket() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey(Keys.TICKET);
    }

    public String ticket() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.TICKET);
    }

    public boolean hasRandstr() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey(Keys.RANDSTR);
    }

    public String randstr() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.RANDSTR);
    }

    /**
     * Initializes the fragment with the arguments
     * @param fragment the Fragment that will hold the arguments
     */
    public void into(com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment fragment) {
      if (hasCountryCode()) {
        fragment.countryCode = countryCode();
      }
      if (hasAccount()) {
        fragment.account = account();
      }
      if (hasIsForModify()) {
        fragment.isForModify = isForModify(fragment.isForModify);
      }
      if (hasNotNeedVoiceCode()) {
        fragment.notNeedVoiceCode = notNeedVoiceCode(fragment.notNeedVoiceCode);
      }
      if (hasTicket()) {
        fragment.ticket = ticket();
      }
      if (hasRandstr()) {
        fragment.randstr = randstr();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }

  }
}
