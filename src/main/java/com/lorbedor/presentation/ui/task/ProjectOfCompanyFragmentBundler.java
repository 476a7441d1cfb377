/*
 * Moves the five inputs of ProjectOfCompanyFragment in and out of Bundles in two separate ways.
 * Builder collects optional values and writes only the ones that were set into a fresh arguments
 * Bundle, which create attaches to a new fragment. Parser reads those arguments back through
 * has/get pairs, and into copies the present values onto the fragment. saveState and restoreState
 * round-trip the fragment's current fields through an instance-state Bundle under their own
 * camel-case keys, so they never share keys with the argument Bundle.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectOfCompanyFragmentBundler {
  public static final String TAG = "ProjectOfCompanyFragmentBundler";

  /**
   * Argument key names used by both Builder.bundle and Parser; saveState and restoreState use
   * different literal keys, so renaming these does not change saved instance state.
   */
  public interface Keys {
    String COMPANY_NAME = "company_name";
    String PARENT = "parent";
    String COMPANY_ID = "company_id";
    String IS_ENABLE = "is_enable";
    String IS_FROM_MAIN = "is_from_main";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Reuses the caller's state Bundle when given, otherwise makes a new one; null strings are
   * skipped so restoreState leaves those fields untouched, while both flags are always written.
   */
  public static Bundle saveState(ProjectOfCompanyFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (target.companyId != null) {
      bundle.putString("companyId", target.companyId);
    }
    if (target.companyName != null) {
      bundle.putString("companyName", target.companyName);
    }
    if (target.parent != null) {
      bundle.putString("parent", target.parent);
    }
    bundle.putBoolean("isEnable", target.isEnable);
    bundle.putBoolean("isFromMain", target.isFromMain);
    return bundle;
  }

  /**
   * An absent key leaves its field unchanged, and each flag defaults to the fragment's current
   * value, so a Bundle without the flags keeps them as they are.
   */
  public static void restoreState(ProjectOfCompanyFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
    if (state.containsKey("companyName")) {
      target.companyName = state.getString("companyName");
    }
    if (state.containsKey("parent")) {
      target.parent = state.getString("parent");
    }
    target.isEnable = state.getBoolean("isEnable", target.isEnable);
    target.isFromMain = state.getBoolean("isFromMain", target.isFromMain);
  }

  public static class Builder {
    private String companyId;
    private String companyName;
    private String parent;
    /**
     * Boxed so that null means the setter was never called; bundle then omits the key and
     * Parser.into keeps the fragment's own value.
     */
    private Boolean isEnable;
    private Boolean isFromMain;

    private Builder() {
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder companyName(String companyName) {
      this.companyName = companyName;
      return this;
    }

    public Builder parent(String parent) {
      this.parent = parent;
      return this;
    }

    public Builder isEnable(boolean isEnable) {
      this.isEnable = isEnable;
      return this;
    }

    public Builder isFromMain(boolean isFromMain) {
      this.isFromMain = isFromMain;
      return this;
    }

    /**
     * A value reaches the Bundle only if its setter was called, e.g.
     * build().companyId("x").bundle() holds just the company_id entry.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }
      if (companyName != null) {
        bundle.putString(Keys.COMPANY_NAME, companyName);
      }
      if (parent != null) {
        bundle.putString(Keys.PARENT, parent);
      }
      if (isEnable != null) {
        bundle.putBoolean(Keys.IS_ENABLE, isEnable);
      }
      if (isFromMain != null) {
        bundle.putBoolean(Keys.IS_FROM_MAIN, isFromMain);
      }

      return bundle;
    }

    /**
     * The fragment gets the same Bundle that bundle() would return, so Parser can later read it
     * with the Keys names.
     */
    public ProjectOfCompanyFragment create() {
      ProjectOfCompanyFragment fragment = new ProjectOfCompanyFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Every accessor checks isNull first, so a Parser over a null Bundle reports nothing present and
   * returns null or the given default instead of throwing.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasCompanyId() {
      if (isNull()) {return false;}
      return bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) {return null;}
      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasCompanyName() {
      if (isNull()) {return false;}
      return bundle.containsKey(Keys.COMPANY_NAME);
    }

    public String companyName() {
      if (isNull()) {return null;}
      return bundle.getString(Keys.COMPANY_NAME);
    }

    public boolean hasParent() {
      if (isNull()) {return false;}
      return bundle.containsKey(Keys.PARENT);
    }

    public String parent() {
      if (isNull()) {return null;}
      return bundle.getString(Keys.PARENT);
    }

    public boolean hasIsEnable() {
      if (isNull()) {return false;}
      return bundle.containsKey(Keys.IS_ENABLE);
    }

    public boolean isEnable(boolean defaultValue) {
      if (isNull()) {return defaultValue;}
      return bundle.getBoolean(Keys.IS_ENABLE, defaultValue);
    }

    public boolean hasIsFromMain() {
      if (isNull()) {return false;}
      return bundle.containsKey(Keys.IS_FROM_MAIN);
    }

    public boolean isFromMain(boolean defaultValue) {
      if (isNull()) {return defaultValue;}
      return bundle.getBoolean(Keys.IS_FROM_MAIN, defaultValue);
    }

    /**
     * Overwrites a field only when its key is present; for the flags the fragment's current value
     * is passed as the default, so a stored entry that isn't a boolean leaves the flag as it was.
     */
    public void into(ProjectOfCompanyFragment target) {
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasCompanyName()) {
        target.companyName = companyName();
      }
      if (hasParent()) {
        target.parent = parent();
      }
      if (hasIsEnable()) {
        target.isEnable = isEnable(target.isEnable);
      }
      if (hasIsFromMain()) {
        target.isFromMain = isFromMain(target.isFromMain);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
