/*
 * Writes and reads the argument bundle for the password verification screen, which carries the
 * single isForPassword flag. Builder keeps the flag as a nullable Boolean, so the key is written
 * only if its setter was called, and create attaches that bundle as the new fragment's arguments.
 * Parser reads the flag back with fallbacks for a null bundle or a missing key. into changes the
 * field only when the key is present. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

@SuppressWarnings({"ConstantConditions","UnnecessaryLocalVariable"})
public class PasswordVerifyFragmentBundler {
  public static final String TAG = "PasswordVerifyFragmentBundler";

  public static interface Keys {
    String IS_FOR_PASSWORD = "is_for_password";
  }

  // Nothing is stored; this returns the given bundle, or a new empty one if it is null.
  public static Bundle saveState(PasswordVerifyFragment object, Bundle bundle) {
    bundle = bundle != null ? bundle : new Bundle();
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(PasswordVerifyFragment object, Bundle savedState) {
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed so that "never set" differs from false.
     */
    private Boolean isForPassword;

    private Builder() {}

    public Builder isForPassword(boolean val) {
      isForPassword = val;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // When the setter was not called the key stays absent, and into then leaves the fragment's
      // default untouched.
      if (isForPassword != null) bundle.putBoolean(Keys.IS_FOR_PASSWORD, isForPassword);
      return bundle;
    }

    public PasswordVerifyFragment create() {
      PasswordVerifyFragment fragment = new PasswordVerifyFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasIsForPassword() {
      return !isNull() && bundle.containsKey(Keys.IS_FOR_PASSWORD);
    }

    public boolean isForPassword(boolean val) {
      // Example: a null bundle with val true gives true; a bundle holding the key as false gives
      // false; a bundle without the key gives val.
      return isNull() ? val : bundle.getBoolean(Keys.IS_FOR_PASSWORD, val);
    }

    public void into(PasswordVerifyFragment object) {
      // The current field value is passed as the fallback, so a read that misses the key leaves it
      // unchanged.
      if (hasIsForPassword()) object.isForPassword = isForPassword(object.isForPassword);
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
