/*
 * Carries the launch arguments of AppRoleMembersListActivity: the app detail, the full role list,
 * the app and project ids, mIsDebugIng and mOtherAppRole. Builder writes each value that was set
 * into a Bundle under the names in Keys, and builds or starts the Intent with flags, options and
 * animations. Parser reads a Bundle that may be null, and into copies only the present values onto
 * the activity. No instance state is saved or restored beyond an empty Bundle.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;

import java.util.ArrayList;

public class AppRoleMembersListActivityBundler {
  public static final String TAG = "AppRoleMembersListActivityBundler";

  @NonNull
  public static AppRoleMembersListActivityBundler.Builder build() {
    return new AppRoleMembersListActivityBundler.Builder();
  }

  public static AppRoleMembersListActivityBundler.Parser parse(@Nullable Bundle bundle) {
    return new AppRoleMembersListActivityBundler.Parser(bundle);
  }

  /**
   * A null Intent yields a Parser over no bundle, so every has-check is false and into changes
   * nothing.
   */
  public static AppRoleMembersListActivityBundler.Parser parse(@Nullable Intent intent) {
    if(intent == null) {
      return new AppRoleMembersListActivityBundler.Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static void restoreState(@NonNull AppRoleMembersListActivity instance,
      @NonNull Bundle savedState) {
  }

  @NonNull
  public static Bundle saveState(@NonNull AppRoleMembersListActivity instance,
      @Nullable Bundle state) {
    // Adds nothing to state, so the activity's fields are not persisted here.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Builder.bundle and Parser both use these names. The names for app detail, app id and
   * mIsDebugIng match those in AppRoleMemberHideSettingActivityBundler.Keys.
   */
  public interface Keys {
    String M_APP_DETAIL_DATA = "m_app_detail_data";
    String M_ALL_ROLE_LIST = "m_all_role_list";
    String M_APP_ID = "m_app_id";
    String M_PROJECT_ID = "m_project_id";
    String M_IS_DEBUG_ING = "m_is_debug_ing";
    String M_OTHER_APP_ROLE = "m_other_app_role";
  }

  public static class Builder {
    private AppDetailData mAppDetailData;
    /**
     * bundle() stores this as a parcelable list, so the element type AppRole must be Parcelable.
     */
    private ArrayList<AppRole> mAllRoleList;
    private String mAppId;
    private String mProjectId;
    /**
     * Boxed so that an unset flag is left out of the bundle rather than stored as false.
     */
    private Boolean mIsDebugIng;
    private AppRole mOtherAppRole;

    private Bundle options;

    /**
     * -1 means unset. start overrides the pending transition when either value is set, and passes
     * the other one as it stands.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private int flags;

    private Builder() {
    }

    @NonNull
    public AppRoleMembersListActivityBundler.Builder mAppDetailData(@Nullable AppDetailData mAppDetailData) {
      this.mAppDetailData = mAppDetailData;
      return this;
    }

    @NonNull
    public AppRoleMembersListActivityBundler.Builder mAllRoleList(
        @Nullable ArrayList<AppRole> mAllRoleList) {
      this.mAllRoleList = mAllRoleList;
      return this;
    }

    @NonNull
    public AppRoleMembersListActivityBundler.Builder mAppId(@Nullable String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    @NonNull
    public AppRoleMembersListActivityBundler.Builder mProjectId(@Nullable String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    @NonNull
    public AppRoleMembersListActivityBundler.Builder mIsDebugIng(@NonNull boolean mIsDebugIng) {
      this.mIsDebugIng = mIsDebugIng;
      return this;
    }

    @NonNull
    public AppRoleMembersListActivityBundler.Builder mOtherAppRole(@Nullable AppRole mOtherAppRole) {
      this.mOtherAppRole = mOtherAppRole;
      return this;
    }

    @NonNull
    public AppRoleMembersListActivityBundler.Builder options(@Nullable Bundle options) {
      this.options = options;
      return this;
    }

    public AppRoleMembersListActivityBundler.Builder enterAnimRes(@AnimRes int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public AppRoleMembersListActivityBundler.Builder exitAnimRes(@AnimRes int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    @NonNull
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so an empty Builder gives an empty Bundle, and Parser.into then
      // leaves every activity field at its default.
      if(mAppDetailData != null) {
        bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
      }
      if(mAllRoleList != null) {
        bundle.putParcelableArrayList(Keys.M_ALL_ROLE_LIST, mAllRoleList);
      }
      if(mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if(mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if(mIsDebugIng != null) {
        bundle.putBoolean(Keys.M_IS_DEBUG_ING, mIsDebugIng);
      }
      if(mOtherAppRole != null) {
        bundle.putParcelable(Keys.M_OTHER_APP_ROLE, mOtherAppRole);
      }
      return bundle;
    }

    @NonNull
    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, AppRoleMembersListActivity.class);
      intent.putExtras(bundle());
      // flags holds the OR of every addFlag call and replaces whatever flags the new Intent had.
      intent.setFlags(flags);
      return intent;
    }

    public void start(@NonNull Context context) {
      // When options is set, it is passed to startActivity as the activity options Bundle. It is
      // not merged into the extras.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public AppRoleMembersListActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppDetailData() {
      return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
    }

    @Nullable
    public AppDetailData mAppDetailData() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }

    public boolean hasMAllRoleList() {
      return !isNull() && bundle.containsKey(Keys.M_ALL_ROLE_LIST);
    }

    @Nullable
    public ArrayList<AppRole> mAllRoleList() {
      if (isNull()) {
        return null;
      }
      // getParcelableArrayList returns null when the key is absent and also when it maps to a
      // value of another type.
      return bundle.getParcelableArrayList(Keys.M_ALL_ROLE_LIST);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    @Nullable
    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    @Nullable
    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMIsDebugIng() {
      return !isNull() && bundle.containsKey(Keys.M_IS_DEBUG_ING);
    }

    /**
     * The argument is returned when there is no bundle or no such key. For example,
     * mIsDebugIng(true) on a bundle without the key gives true.
     */
    public boolean mIsDebugIng(@NonNull boolean mIsDebugIng) {
      if (isNull()) {
        return mIsDebugIng;
      }
      return bundle.getBoolean(Keys.M_IS_DEBUG_ING, mIsDebugIng);
    }

    public boolean hasMOtherAppRole() {
      return !isNull() && bundle.containsKey(Keys.M_OTHER_APP_ROLE);
    }

    @Nullable
    public AppRole mOtherAppRole() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_OTHER_APP_ROLE);
    }

    /**
     * Each field changes only when its key is present. A key that is present with a null value
     * still overwrites the field with null.
     */
    public void into(AppRoleMembersListActivity instance) {
      if (hasMAppDetailData()) {
        instance.mAppDetailData = mAppDetailData();
      }
      if (hasMAllRoleList()) {
        instance.mAllRoleList = mAllRoleList();
      }
      if (hasMAppId()) {
        instance.mAppId = mAppId();
      }
      if (hasMProjectId()) {
        instance.mProjectId = mProjectId();
      }
      if (hasMIsDebugIng()) {
        // The current field value is passed as the fallback, but since the key is known to exist,
        // the stored boolean is normally used.
        instance.mIsDebugIng = mIsDebugIng(instance.mIsDebugIng);
      }
      if (hasMOtherAppRole()) {
        instance.mOtherAppRole = mOtherAppRole();
      }
    }
  }
}
