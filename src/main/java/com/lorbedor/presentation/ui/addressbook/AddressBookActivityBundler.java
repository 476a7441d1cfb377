/*
 * Passes AddressBookActivity's arguments through Intent extras: page type, company, group id and a
 * group-permission flag. Builder writes each set value into a Bundle under its Keys constant. It
 * can wrap that Bundle in an Intent or start the activity with optional flags, options and
 * transition animations. parse() wraps incoming extras in a Parser whose getters read the same
 * keys, and whose into() copies the present values onto the activity. saveState and restoreState
 * keep nothing in saved instance state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

public class AddressBookActivityBundler {
  public static final String TAG = "AddressBookActivityBundler";

  /**
   * Returns state, or a new empty Bundle when state is null, without adding any field of target.
   */
  public static Bundle saveState(AddressBookActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(AddressBookActivity target, Bundle state) {
  }

  /**
   * Keys written by Builder.bundle() and read by Parser; both sides must agree on each string.
   */
  public interface Keys {
    String M_PAGE_TYPE = "m_page_type";

    String M_COMPANY = "m_company";

    String M_GROUP_ID = "m_group_id";

    String HAS_GROUP_OPERATE_PERMISSION = "has_group_operate_permission";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Get a parser for the given bundle.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Get a parser for the intent extras
   */
  public static Parser parse(Intent intent) {
    // A null intent, like an intent without extras, gives a Parser with no bundle, whose
    // has-methods all return false.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMPageType() {
      return !isNull() && bundle.containsKey(Keys.M_PAGE_TYPE);
    }

    /**
     * Returns defaultVal both when there is no bundle and when the key is missing.
     */
    public int mPageType(int defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getInt(Keys.M_PAGE_TYPE, defaultVal);
    }

    public boolean hasMCompany() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY);
    }

    public Company mCompany() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_COMPANY);
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public String mGroupId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasHasGroupOperatePermission() {
      return !isNull() && bundle.containsKey(Keys.HAS_GROUP_OPERATE_PERMISSION);
    }

    public boolean hasGroupOperatePermission(boolean defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getBoolean(Keys.HAS_GROUP_OPERATE_PERMISSION, defaultVal);
    }

    /**
     * Parses the fields from bundle and sets them to the fields in target class
     */
    public void into(AddressBookActivity target) {
      if (hasMPageType()) {
        // The activity's current value is passed as the default, so a fallback inside getInt
        // leaves the field unchanged.
        target.mPageType = mPageType(target.mPageType);
      }
      if (hasMCompany()) {
        target.mCompany = mCompany();
      }
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
      // Keys missing from the extras leave the target fields as they were. For example, extras
      // holding only m_page_type = 2 set mPageType to 2 and keep mCompany, mGroupId and the
      // permission flag.
      if (hasHasGroupOperatePermission()) {
        target.hasGroupOperatePermission = hasGroupOperatePermission(target.hasGroupOperatePermission);
      }
    }

    /**
     * @return - true if there is no bundle to read from
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    /**
     * Boxed types let bundle() tell an unset value from 0 or false, so a page type that was never
     * set is left out of the extras instead of being written as 0.
     */
    private Integer mPageType;

    private Company mCompany;

    private String mGroupId;

    private Boolean hasGroupOperatePermission;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mPageType(int mPageType) {
      this.mPageType = mPageType;
      return this;
    }

    public Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
      return this;
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public Builder hasGroupOperatePermission(boolean hasGroupOperatePermission) {
      this.hasGroupOperatePermission = hasGroupOperatePermission;
      return this;
    }

    /**
     * Compose a bundle from the fields
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only set fields are written. Unboxing happens after the null check, so an unset Integer or
      // Boolean never reaches putInt or putBoolean.
      if (this.mPageType != null) {
        bundle.putInt(Keys.M_PAGE_TYPE, this.mPageType);
      }
      if (this.mCompany != null) {
        bundle.putParcelable(Keys.M_COMPANY, this.mCompany);
      }
      if (this.mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, this.mGroupId);
      }
      if (this.hasGroupOperatePermission != null) {
        bundle.putBoolean(Keys.HAS_GROUP_OPERATE_PERMISSION, this.hasGroupOperatePermission);
      }
      return bundle;
    }

    /**
     * Compose the intent from the fields
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, AddressBookActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the Intent's flags with everything accumulated by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts the activity from the context
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Animation overrides need an Activity; for other contexts the launch still happens and the
      // animation settings are ignored.
      if (!(context instanceof Activity)) return;
      // -1 marks an unset animation. If either one is set, both are passed on, including a
      // remaining -1.
      if (enterAnimRes != -1 || exitAnimRes != -1) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Set some flags
     */
    public Builder addFlag(int flag) {
      // Flags combine by OR and cannot be cleared through this builder.
      flags |= flag;
      return this;
    }

    /**
     * Set the enter animation res id
     */
    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    /**
     * Set the exit animation res id
     */
    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    /**
     * Sets the activity options
     */
    public Builder options(Bundle opts) {
      // A null options bundle makes start() use the plain startActivity call.
      options = opts;
      return this;
    }
  }
}
