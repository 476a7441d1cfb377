/*
 * Carries four arguments of SelectProjectRoleFragment through the fragment's argument Bundle: a
 * company id, a list of role ids to filter, and two boolean flags. Builder records each value,
 * bundle() writes the ones that were set, and create() attaches that Bundle to a new fragment.
 * Parser reads the same Keys back. into() copies only the keys that are present onto the fragment
 * and leaves the other fields at their existing values. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class SelectProjectRoleFragmentBundler {
  public static final java.lang.String TAG = "SelectProjectRoleFragmentBundler";

  public static SelectProjectRoleFragmentBundler.Builder build() {
    return new SelectProjectRoleFragmentBundler.Builder();
  }

  public static SelectProjectRoleFragmentBundler.Parser parse(Bundle arguments) {
    return new SelectProjectRoleFragmentBundler.Parser(arguments);
  }

  /**
   * Returns the given state, or a new empty Bundle, and writes nothing into it. restoreState below
   * likewise reads nothing.
   */
  public static Bundle saveState(SelectProjectRoleFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SelectProjectRoleFragment target, Bundle state) {
  }

  public static class Builder {
    private java.lang.String mCompanyId;

    private java.util.ArrayList<java.lang.String> mFilterRolesIds;

    /**
     * The flags are boxed Booleans so that null can mean "not set". The setters take a primitive
     * boolean and autobox it.
     */
    private java.lang.Boolean isMulitipleSelect;

    private java.lang.Boolean isShowCurrentRoleSelect;

    private Builder() {
    }

    public SelectProjectRoleFragmentBundler.Builder isMulitipleSelect(boolean isMulitipleSelect) {
      this.isMulitipleSelect = isMulitipleSelect;
      return this;
    }

    public SelectProjectRoleFragmentBundler.Builder isShowCurrentRoleSelect(
        boolean isShowCurrentRoleSelect) {
      this.isShowCurrentRoleSelect = isShowCurrentRoleSelect;
      return this;
    }

    /**
     * A flag that was never set is left out, so the fragment keeps its own initial value instead
     * of receiving false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mCompanyId != null) {
        bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      }
      if (isMulitipleSelect != null) {
        bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
      }
      if (isShowCurrentRoleSelect != null) {
        bundle.putBoolean(Keys.IS_SHOW_CURRENT_ROLE_SELECT, isShowCurrentRoleSelect);
      }
      if (mFilterRolesIds != null) {
        bundle.putStringArrayList(Keys.M_FILTER_ROLES_IDS, mFilterRolesIds);
      }
      return bundle;
    }

    public SelectProjectRoleFragment create() {
      SelectProjectRoleFragment fragment = new SelectProjectRoleFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public SelectProjectRoleFragmentBundler.Builder mCompanyId(java.lang.String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public SelectProjectRoleFragmentBundler.Builder mFilterRolesIds(
        java.util.ArrayList<java.lang.String> mFilterRolesIds) {
      this.mFilterRolesIds = mFilterRolesIds;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public java.lang.String mCompanyId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasIsMulitipleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
    }

    /**
     * Returns the caller's default when the Bundle is null or holds no boolean under this key.
     */
    public boolean isMulitipleSelect(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultValue);
    }

    public boolean hasIsShowCurrentRoleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_SHOW_CURRENT_ROLE_SELECT);
    }

    public boolean isShowCurrentRoleSelect(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_SHOW_CURRENT_ROLE_SELECT, defaultValue);
    }

    /**
     * Checks only whether the key is present, so a stored null list still counts as present.
     */
    public boolean hasMFilterRolesIds() {
      return !isNull() && bundle.containsKey(Keys.M_FILTER_ROLES_IDS);
    }

    public java.util.ArrayList<java.lang.String> mFilterRolesIds() {
      if (isNull()) {
        return null;
      }
      return bundle.getStringArrayList(Keys.M_FILTER_ROLES_IDS);
    }

    /**
     * The boolean fields pass the target's current value as the default. A key that is present but
     * does not hold a boolean therefore leaves the field unchanged; for example, an
     * isMulitipleSelect that is false in the fragment stays false.
     */
    public void into(SelectProjectRoleFragment target) {
      if (hasMCompanyId()) {
        target.mCompanyId = mCompanyId();
      }
      if (hasIsMulitipleSelect()) {
        target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);
      }
      if (hasIsShowCurrentRoleSelect()) {
        target.isShowCurrentRoleSelect = isShowCurrentRoleSelect(target.isShowCurrentRoleSelect);
      }
      if (hasMFilterRolesIds()) {
        target.mFilterRolesIds = mFilterRolesIds();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * The Builder that writes and the Parser that reads must use the same strings.
   */
  public interface Keys {
    String M_COMPANY_ID = "m_company_id";

    String IS_MULITIPLE_SELECT = "is_mulitiple_select";

    String IS_SHOW_CURRENT_ROLE_SELECT = "is_show_current_role_select";

    String M_FILTER_ROLES_IDS = "m_filter_roles_ids";
  }
}
