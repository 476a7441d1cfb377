/*
 * Packs the app id, the list of role applications and the list of all roles for
 * AppApplyRoleManagerActivity into an Intent, and reads them back out. Builder collects the values
 * with launch flags, start options and transition animations. bundle() and intent() turn these
 * into extras, and start() launches the activity. Parser wraps an incoming Bundle or Intent and
 * exposes a has-check and a getter per key. into() copies each present value onto the activity's
 * fields. The keys in Keys are the only link between writer and reader.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;

import java.util.ArrayList;

public class AppApplyRoleManagerActivityBundler {
  public static final String TAG = "AppApplyRoleManagerActivityBundler";

  /**
   * Ensures a non-null Bundle and returns it unchanged; none of the activity's fields are saved
   * across recreation.
   */
  public static Bundle saveState(AppApplyRoleManagerActivity activity, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(AppApplyRoleManagerActivity activity, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null Bundle, so every has-check is false and every
    // getter returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mAppId;

    private ArrayList<AppApprovalRole> mDataList;

    private ArrayList<AppRole> mAllRoles;

    private Bundle options;
    private int flags;
    /**
     * -1 means no animation was chosen.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Each value is written only when it is non-null, so an unset field produces no key and the
      // receiver keeps its own default.
      if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
      // putParcelableArrayList compiles only because AppApprovalRole is Parcelable; AppRole must
      // be Parcelable for the same reason.
      if (mDataList != null) bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      if (mAllRoles != null) bundle.putParcelableArrayList(Keys.M_ALL_ROLES, mAllRoles);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AppApplyRoleManagerActivity.class);
      intent.putExtras(bundle());
      // Replaces the intent's flags with everything OR-ed in through addFlag; with no flags added
      // this is 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity can override its transition, so a plain Context starts the activity
      // without one. If only one animation was set, the other is passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so repeated calls add flags and never clear one.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mDataList(ArrayList<AppApprovalRole> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    public Builder mAllRoles(ArrayList<AppRole> mAllRoles) {
      this.mAllRoles = mAllRoles;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMAppId() {
      // Tests key presence only, so a key stored with a null value still counts.
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMDataList() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    public ArrayList<AppApprovalRole> mDataList() {
      if (isNull()) return null;
      // getParcelableArrayList returns null when the key is missing or holds a value of another
      // type.
      return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasMAllRoles() {
      return !isNull() && bundle.containsKey(Keys.M_ALL_ROLES);
    }

    public ArrayList<AppRole> mAllRoles() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_ALL_ROLES);
    }

    public void into(AppApplyRoleManagerActivity activity) {
      if (hasMAppId()) activity.mAppId = mAppId();
      // Each field is copied only when its key is present, so an intent built without mDataList
      // leaves the activity's empty list in place rather than nulling it.
      if (hasMDataList()) activity.mDataList = mDataList();
      if (hasMAllRoles()) activity.mAllRoles = mAllRoles();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_DATA_LIST = "m_data_list";

    String M_ALL_ROLES = "m_all_roles";
  }
}
