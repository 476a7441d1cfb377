/*
 * Packs launch arguments for WorkSheetNoticeMembersActivity into an Intent and unpacks them back
 * into the activity's fields. Builder collects values through chained setters and writes only the
 * non-null ones, under the names in Keys. Parser reads a Bundle or an Intent's extras, and into
 * copies only the keys that are present, so missing values leave the activity's field defaults as
 * they are. Instance state is neither saved nor restored.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

import java.util.ArrayList;

public class WorkSheetNoticeMembersActivityBundler {

  public static final String TAG = "WorkSheetNoticeMembersActivityBundler";

  /**
   * Starts an empty Builder; no setter has to be called before intent or start.
   */
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over no bundle, whose getters return null or the given default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  /**
   * Returns the given bundle, or a new empty one, without adding anything.
   */
  public static Bundle saveState(WorkSheetNoticeMembersActivity target, Bundle state) {
    // Unable to save instance for WorkSheetNoticeMembersActivity
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetNoticeMembersActivity target, Bundle state) {
    // Unable to restore WorkSheetNoticeMembersActivity

  }

  public static class Builder {

    private ArrayList<Contact> mDataList;

    private String mWorkSheetId;

    private SummaryRole mAdminRole;

    private SummaryRole mNormalRole;

    private SummaryRole mNotifyRole;

    /**
     * Intent flags OR-ed together by addFlag and set on the intent all at once.
     */
    private int flags;

    /**
     * -1 means no animation was chosen; start overrides the transition only when at least one of
     * the two is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Boxed so that bundle can tell an unset type from 0 and leave the key out.
     */
    private Integer mPermissionType;

    private ArrayList<Contact> mAllMembers;

    /**
     * Extra options for startActivity; when null, the one-argument call is used.
     */
    private Bundle options;

    private Builder() {
    }

    public Builder mAdminRole(SummaryRole mAdminRole) {
      this.mAdminRole = mAdminRole;
      return this;
    }

    public Builder mAllMembers(ArrayList<Contact> mAllMembers) {
      this.mAllMembers = mAllMembers;
      return this;
    }

    public Builder mDataList(ArrayList<Contact> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    public Builder mNormalRole(SummaryRole mNormalRole) {
      this.mNormalRole = mNormalRole;
      return this;
    }

    public Builder mNotifyRole(SummaryRole mNotifyRole) {
      this.mNotifyRole = mNotifyRole;
      return this;
    }

    public Builder mPermissionType(int mPermissionType) {
      this.mPermissionType = mPermissionType;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetNoticeMembersActivity.class);
      // Extras come from bundle(), so any field left null is simply missing from the intent.
      intent.putExtras(bundle());
      // setFlags replaces what the intent had, so only flags given through addFlag end up on it.
      intent.setFlags(flags);
      return intent;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null fields are skipped, so a Parser reading this bundle sees the matching has check as
      // false.
      if (mDataList != null) {
        bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mAdminRole != null) {
        bundle.putParcelable(Keys.M_ADMIN_ROLE, mAdminRole);
      }
      if (mNormalRole != null) {
        bundle.putParcelable(Keys.M_NORMAL_ROLE, mNormalRole);
      }
      if (mNotifyRole != null) {
        bundle.putParcelable(Keys.M_NOTIFY_ROLE, mNotifyRole);
      }
      if (mPermissionType != null) {
        bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
      }
      if (mAllMembers != null) {
        bundle.putParcelableArrayList(Keys.M_ALL_MEMBERS, mAllMembers);
      }
      return bundle;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // overridePendingTransition exists only on Activity, so other contexts start without custom
      // animations. If only one resource is set, the other is passed as -1.
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          activity.overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Bitwise OR, so repeated calls add flags rather than replacing them.
      this.flags = this.flags | flag;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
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

  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every has check false and every getter return null or its default.
     */
    public boolean isNull() {
      return (bundle == null);
    }

    public boolean hasMDataList() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    public ArrayList<Contact> mDataList() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMAdminRole() {
      return !isNull() && bundle.containsKey(Keys.M_ADMIN_ROLE);
    }

    public SummaryRole mAdminRole() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_ADMIN_ROLE);
    }

    public boolean hasMNormalRole() {
      return !isNull() && bundle.containsKey(Keys.M_NORMAL_ROLE);
    }

    public SummaryRole mNormalRole() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_NORMAL_ROLE);
    }

    public boolean hasMNotifyRole() {
      return !isNull() && bundle.containsKey(Keys.M_NOTIFY_ROLE);
    }

    public SummaryRole mNotifyRole() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_NOTIFY_ROLE);
    }

    public boolean hasMPermissionType() {
      return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
    }

    /**
     * Returns def when there is no bundle or no such key.
     */
    public int mPermissionType(int def) {
      if (isNull()) {
        return def;
      }
      return bundle.getInt(Keys.M_PERMISSION_TYPE, def);
    }

    public boolean hasMAllMembers() {
      return !isNull() && bundle.containsKey(Keys.M_ALL_MEMBERS);
    }

    public ArrayList<Contact> mAllMembers() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_ALL_MEMBERS);
    }

    /**
     * Each field is written only when its key exists. For the permission type, the activity's
     * current value is the fallback passed to getInt.
     */
    public void into(WorkSheetNoticeMembersActivity target) {
      if (hasMDataList()) {
        target.mDataList = mDataList();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMAdminRole()) {
        target.mAdminRole = mAdminRole();
      }
      if (hasMNormalRole()) {
        target.mNormalRole = mNormalRole();
      }
      if (hasMNotifyRole()) {
        target.mNotifyRole = mNotifyRole();
      }
      if (hasMPermissionType()) {
        target.mPermissionType = mPermissionType(target.mPermissionType);
      }
      if (hasMAllMembers()) {
        target.mAllMembers = mAllMembers();
      }
    }

  }

  /**
   * Extra names used by both Builder.bundle and Parser, so a key written by one is always read
   * under the same name by the other.
   */
  public interface Keys {

    String M_DATA_LIST = "m_data_list";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_ADMIN_ROLE = "m_admin_role";

    String M_NORMAL_ROLE = "m_normal_role";

    String M_NOTIFY_ROLE = "m_notify_role";

    String M_PERMISSION_TYPE = "m_permission_type";

    String M_ALL_MEMBERS = "m_all_members";

  }
}
