/*
 * Carries the seven launch arguments of SelectProjectRoleActivity through an Intent's extras under
 * the string keys in Keys. Builder collects values, bundle() writes only those that were set, and
 * intent and start launch the activity with any flags, options and transition animations. On the
 * receiving side, parse wraps the extras in a Parser whose into copies each present key onto the
 * activity's fields and leaves absent ones at their field defaults. saveState and restoreState
 * keep nothing: saveState only guarantees a non-null Bundle.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.ProjectRole;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectProjectRoleActivityBundler {
  public static final String TAG = "SelectProjectRoleActivityBundler";

  public static Bundle saveState(SelectProjectRoleActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Nothing is read back here; the activity's fields come only from the launch extras through
   * Parser.into.
   */
  public static void restoreState(SelectProjectRoleActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every has method returns false and the
    // getters return null or the given default instead of throwing.
    return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
  }

  /**
   * Builder.bundle writes these strings and Parser reads them, so renaming one key leaves extras
   * written under the old name unread.
   */
  public interface Keys {
    public static final String M_COMPANY_ID = "m_company_id";

    public static final String IS_MULITIPLE_SELECT = "is_mulitiple_select";

    public static final String M_CLASS = "m_class";

    public static final String M_EVENT_BUS_ID = "m_event_bus_id";

    public static final String M_SELECT_ROLES_LIST = "m_select_roles_list";

    public static final String IS_SHOW_CURRENT_ROLE_SELECT = "is_show_current_role_select";

    public static final String M_FILTER_ROLES_IDS = "m_filter_roles_ids";
  }

  /**
   * Every getter and has method checks isNull first, so a Parser over a missing bundle can still
   * be used.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasIsMulitipleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
    }

    /**
     * def is returned both when there is no bundle and when the key is absent.
     */
    public boolean isMulitipleSelect(boolean def) {
      if (isNull()) return def;
      return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, def);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the other getters, this one tests hasMClass, so a missing key returns null before
      // any cast is tried.
      return !hasMClass() ? null : (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMSelectRolesList() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_ROLES_LIST);
    }

    public ArrayList<ProjectRole> mSelectRolesList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_SELECT_ROLES_LIST);
    }

    public boolean hasIsShowCurrentRoleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_SHOW_CURRENT_ROLE_SELECT);
    }

    public boolean isShowCurrentRoleSelect(boolean def) {
      if (isNull()) return def;
      return bundle.getBoolean(Keys.IS_SHOW_CURRENT_ROLE_SELECT, def);
    }

    public boolean hasMFilterRolesIds() {
      return !isNull() && bundle.containsKey(Keys.M_FILTER_ROLES_IDS);
    }

    public ArrayList<String> mFilterRolesIds() {
      if (isNull()) return null;
      return bundle.getStringArrayList(Keys.M_FILTER_ROLES_IDS);
    }

    /**
     * Each field is assigned only when its key exists. Example: a bundle holding only M_COMPANY_ID
     * sets mCompanyId and leaves the other six fields, including the empty mSelectRolesList
     * default, as they were. For the two booleans the current field value is passed as the
     * fallback.
     */
    public void into(SelectProjectRoleActivity target) {
      if (hasMCompanyId()) {
        target.mCompanyId = mCompanyId();
      }
      if (hasIsMulitipleSelect()) {
        target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMSelectRolesList()) {
        target.mSelectRolesList = mSelectRolesList();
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
   * The booleans are boxed so an unset flag stays null and is left out of the bundle, unlike an
   * explicit false, which is written.
   */
  public static class Builder {
    private int flags;

    /**
     * -1 marks an animation that was not requested.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    private Boolean isMulitipleSelect;

    private String mCompanyId;

    private String mEventBusId;

    private Boolean isShowCurrentRoleSelect;

    private Class mClass;

    private ArrayList<ProjectRole> mSelectRolesList;

    private ArrayList<String> mFilterRolesIds;

    private Bundle options;

    private Builder() {
    }

    public Builder isMulitipleSelect(boolean isMulitipleSelect) {
      this.isMulitipleSelect = isMulitipleSelect;
      return this;
    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder isShowCurrentRoleSelect(boolean isShowCurrentRoleSelect) {
      this.isShowCurrentRoleSelect = isShowCurrentRoleSelect;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mSelectRolesList(ArrayList<ProjectRole> mSelectRolesList) {
      this.mSelectRolesList = mSelectRolesList;
      return this;
    }

    public Builder mFilterRolesIds(ArrayList<String> mFilterRolesIds) {
      this.mFilterRolesIds = mFilterRolesIds;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a new Bundle on each call. Null fields are skipped, so Parser reports them as absent
     * and into leaves the target's defaults.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mCompanyId != null) {
        bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      }
      if (isMulitipleSelect != null) {
        bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mSelectRolesList != null) {
        bundle.putParcelableArrayList(Keys.M_SELECT_ROLES_LIST, mSelectRolesList);
      }
      if (isShowCurrentRoleSelect != null) {
        bundle.putBoolean(Keys.IS_SHOW_CURRENT_ROLE_SELECT, isShowCurrentRoleSelect);
      }
      if (mFilterRolesIds != null) {
        bundle.putStringArrayList(Keys.M_FILTER_ROLES_IDS, mFilterRolesIds);
      }
      return bundle;
    }

    /**
     * setFlags puts exactly the flags gathered by addFlag on the new Intent; the value is zero
     * when none were added.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectProjectRoleActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * options, when set, goes to startActivity as the activity options Bundle and does not become
     * part of the extras.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is applied right after startActivity and only when the context is an
      // Activity; with another Context the requested animations are not applied.
      if ((enterAnimRes != -1 || exitAnimRes != -1) && context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Flags build up by bitwise OR. Example: adding 0x1 and then 0x4 leaves 0x5.
     */
    public Builder addFlag(int flag) {
      flags = flags | flag;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }
  }
}
