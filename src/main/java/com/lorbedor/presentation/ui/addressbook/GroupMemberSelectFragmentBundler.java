/*
 * Moves the fragment's four arguments (group id, operate permission, select mode and maximum
 * selectable count) into a Bundle and back out. Builder collects the values and returns either the
 * bundle or a new fragment with it as arguments; Parser reads a bundle that may be null, and into
 * copies the values present onto the fragment's fields. The key strings in Keys are the only link
 * between writer and reader.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class GroupMemberSelectFragmentBundler {

  public static final java.lang.String TAG = "GroupMemberSelectFragmentBundler";

  public interface Keys {
    java.lang.String M_GROUP_ID = "m_group_id";
    java.lang.String HAS_OPERATE_PERMISSION = "has_operate_permission";
    java.lang.String M_SELECT_MODE = "m_select_mode";
    java.lang.String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
  }

  /**
   * Returns the given bundle, or a new one when it is null, without writing any field into it.
   */
  public static Bundle saveState(GroupMemberSelectFragment object, Bundle inState) {
    Bundle state = inState == null ? new Bundle() : inState;
    return state;
  }

  public static void restoreState(GroupMemberSelectFragment object, Bundle inState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed types let an unset value stay null, so bundle() leaves its key out and a reader then
     * falls back to its own default instead of false or 0.
     */
    private java.lang.String mGroupId;

    private java.lang.Boolean hasOperatePermission;

    private java.lang.Integer mSelectMode;

    private java.lang.Integer mMaxSelectableCount;

    private Builder() {
    }

    public Builder mGroupId(java.lang.String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public Builder hasOperatePermission(boolean hasOperatePermission) {
      this.hasOperatePermission = hasOperatePermission;
      return this;
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Builder mMaxSelectableCount(int mMaxSelectableCount) {
      this.mMaxSelectableCount = mMaxSelectableCount;
      return this;
    }

    /**
     * Example: with only mGroupId("g") and mSelectMode(2) set, the bundle holds just m_group_id
     * and m_select_mode.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }

      if (hasOperatePermission != null) {
        bundle.putBoolean(Keys.HAS_OPERATE_PERMISSION, hasOperatePermission);
      }

      if (mSelectMode != null) {
        bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      }

      if (mMaxSelectableCount != null) {
        bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
      }

      return bundle;
    }

    public GroupMemberSelectFragment create() {
      GroupMemberSelectFragment fragment = new GroupMemberSelectFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With a null bundle every has method returns false and every getter returns null or the
     * supplied default.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public java.lang.String mGroupId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasHasOperatePermission() {
      return !isNull() && bundle.containsKey(Keys.HAS_OPERATE_PERMISSION);
    }

    public boolean hasOperatePermission(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.HAS_OPERATE_PERMISSION, defaultValue);
    }

    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    public int mSelectMode(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
    }

    public boolean hasMMaxSelectableCount() {
      return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
    }

    public int mMaxSelectableCount(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
    }

    /**
     * Only keys that are present are copied; each primitive getter gets the field's current value
     * as its default, so a key holding a value of another type leaves the field unchanged.
     */
    public void into(GroupMemberSelectFragment object) {
      if (hasMGroupId()) {
        object.mGroupId = mGroupId();
      }

      if (hasHasOperatePermission()) {
        object.hasOperatePermission = hasOperatePermission(object.hasOperatePermission);
      }

      if (hasMSelectMode()) {
        object.mSelectMode = mSelectMode(object.mSelectMode);
      }

      if (hasMMaxSelectableCount()) {
        object.mMaxSelectableCount = mMaxSelectableCount(object.mMaxSelectableCount);
      }

    }
  }
}
