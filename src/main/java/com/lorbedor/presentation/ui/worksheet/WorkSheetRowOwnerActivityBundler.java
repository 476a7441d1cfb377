/*
 * Carries WorkSheetRowOwnerActivity's seven launch inputs through an Intent. Builder collects
 * values, bundle() writes the non-null ones under the Keys strings, and intent or start launches
 * the activity with them plus optional flags, options and transition. Parser wraps an Intent's
 * extras or a Bundle, and into copies each key that is present onto the activity's field of the
 * same name. Both directions rely on the Keys constants, so a value written under any other name
 * is never read back.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

public class WorkSheetRowOwnerActivityBundler {
  public static final String TAG = "WorkSheetRowOwnerActivityBundler";

  public static Bundle saveState(WorkSheetRowOwnerActivity target, Bundle state) {
    Bundle bundle;
    if (state == null) {
      bundle = new Bundle();
    } else {
      bundle = state;
    }
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(WorkSheetRowOwnerActivity target, Bundle bundle) {
  }

  /**
   * Every getter and has-check treats a null bundle as empty. A parser over a null Intent, or over
   * one without extras, returns nulls or defaults and reports every key absent.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMOwnAccount() {
      return !isNull() && bundle.containsKey(Keys.M_OWN_ACCOUNT);
    }

    public Contact mOwnAccount() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_OWN_ACCOUNT);
    }

    public boolean hasMWorkSheetDetail() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
    }

    public WorkSheetDetail mWorkSheetDetail() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMActionUser() {
      return !isNull() && bundle.containsKey(Keys.M_ACTION_USER);
    }

    public Contact mActionUser() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_ACTION_USER);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    public String mViewId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMFromBin() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_BIN);
    }

    /**
     * Returns defaultValue when the bundle is null or the key is missing.
     */
    public boolean mFromBin(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_FROM_BIN, defaultValue);
    }

    /**
     * Each assignment is guarded by its has-check, so a field whose key is absent keeps the value
     * it already had.
     */
    public void into(WorkSheetRowOwnerActivity target) {
      if (hasMOwnAccount()) {
        target.mOwnAccount = mOwnAccount();
      }
      if (hasMWorkSheetDetail()) {
        target.mWorkSheetDetail = mWorkSheetDetail();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMActionUser()) {
        target.mActionUser = mActionUser();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMFromBin()) {
        // Passing the current field as the default means the flag keeps its existing value instead
        // of being forced to false when getBoolean cannot supply one.
        target.mFromBin = mFromBin(target.mFromBin);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent goes to the same null-bundle parser instead of failing on getExtras.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return parse((Bundle) null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Builder writes and Parser reads these names, so any Intent built elsewhere must use exactly
   * these strings to reach the activity.
   */
  public interface Keys {
    String M_OWN_ACCOUNT = "m_own_account";

    String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";

    String M_ROW_ID = "m_row_id";

    String M_ACTION_USER = "m_action_user";

    String M_APP_ID = "m_app_id";

    String M_VIEW_ID = "m_view_id";

    String M_FROM_BIN = "m_from_bin";
  }

  /**
   * Holds values until bundle() runs; fields left unset are omitted from the extras rather than
   * written as null.
   */
  public static class Builder {
    private Contact mOwnAccount;

    private WorkSheetDetail mWorkSheetDetail;

    private String mRowId;

    private Contact mActionUser;

    private String mAppId;

    private String mViewId;

    /**
     * Boxed so that never set (null, key omitted) differs from set to false (key written as
     * false). This lets the parser leave the activity's own default untouched.
     */
    private Boolean mFromBin;

    /**
     * Starts at 0 and accumulates through addFlag; intent() replaces the Intent's flags with this
     * value.
     */
    private int flags;

    private Bundle options;

    /**
     * -1 marks unset; start overrides the transition only when at least one of the two animations
     * was set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mOwnAccount(Contact mOwnAccount) {
      this.mOwnAccount = mOwnAccount;
      return this;
    }

    public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
      this.mWorkSheetDetail = mWorkSheetDetail;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mActionUser(Contact mActionUser) {
      this.mActionUser = mActionUser;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mFromBin(boolean mFromBin) {
      this.mFromBin = mFromBin;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so calling it repeatedly gives independent bundles from
     * the same values.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mOwnAccount != null) {
        bundle.putParcelable(Keys.M_OWN_ACCOUNT, mOwnAccount);
      }
      if (mWorkSheetDetail != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mActionUser != null) {
        bundle.putParcelable(Keys.M_ACTION_USER, mActionUser);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mFromBin != null) {
        bundle.putBoolean(Keys.M_FROM_BIN, mFromBin);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRowOwnerActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * options, when given, go to startActivity as its options bundle. The transition override
     * applies only when the context is an Activity, because overridePendingTransition is an
     * Activity method.
     */
    public void start(Context context) {
      if (options == null) {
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

    /**
     * Bits are ORed, so calls accumulate: addFlag(1) then addFlag(4) leaves flags at 5.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
