/*
 * Builds and reads the fragment's argument bundle, which carries one optional flag. Builder.create
 * puts the flag into a new fragment's arguments only if isForModify was called. Parser.into copies
 * it back only when the key is present, so an unset flag leaves the field at its current value.
 * saveState and restoreState store nothing for this fragment.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

public class RegisterAccountFragmentBundler {

  public static final String TAG = "RegisterAccountFragmentBundler";

  public interface Keys {
    String IS_FOR_MODIFY = "is_for_modify";
  }

  public static Bundle saveState(com.lorbedor.presentation.ui.login.RegisterAccountFragment target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(com.lorbedor.presentation.ui.login.RegisterAccountFragment target,
      Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    /**
     * Boxed so that null means the flag was never set, which is different from false.
     */
    private Boolean isForModify;

    private Builder() {
    }

    public Builder isForModify(boolean value) {
      this.isForModify = value;
      return this;
    }

    public RegisterAccountFragment create() {
      RegisterAccountFragment fragment = new RegisterAccountFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Bundle bundle() {
      Bundle saveTo = new Bundle();
      if (this.isForModify != null) {
        saveTo.putBoolean(Keys.IS_FOR_MODIFY, this.isForModify);
      }
      return saveTo;
    }
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    public boolean hasIsForModify() {
      return !isNull() && bundle.containsKey(Keys.IS_FOR_MODIFY);
    }

    /**
     * A null bundle or a missing key returns the caller's default.
     */
    public boolean isForModify(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_FOR_MODIFY, defaultValue);
    }

    public void into(com.lorbedor.presentation.ui.login.RegisterAccountFragment target) {
      if (hasIsForModify()) {
        // The field's current value serves as the default, so the field changes only when the key
        // exists. Example: arguments with is_for_modify true set the field to true.
        target.isForModify = isForModify(target.isForModify);
      }
    }

    public boolean isNull() {
      return this.bundle == null;
    }
  }
}
