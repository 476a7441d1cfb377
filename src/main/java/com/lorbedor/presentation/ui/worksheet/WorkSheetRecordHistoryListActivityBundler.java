/*
 * Passes the launch arguments of WorkSheetRecordHistoryListActivity through an Intent: a Class
 * object, two string ids, an int type and two boolean flags. Builder writes only the values that
 * were set into a Bundle under the Keys names, then builds or starts the Intent with flags,
 * options and transition animations. parse wraps the Intent extras or a Bundle in a Parser, and
 * Parser.into copies each present value onto the activity's fields, leaving absent ones at their
 * defaults.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRecordHistoryListActivityBundler {

  /**
   * These names are shared by Builder.bundle and Parser. A string that differs between the two
   * sides makes the value read as absent.
   */
  public interface Keys {

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_GET_TYPE = "m_get_type";

    String M_IS_FROM_AP_K = "m_is_from_ap_k";

    String M_INTO_SETTING_ACTIVITY = "m_into_setting_activity";
  }

  public static final String TAG = "WorkSheetRecordHistoryListActivityBundler";

  public static Bundle saveState(WorkSheetRecordHistoryListActivity injectable, Bundle outState) {
    Bundle state = outState;
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  /**
   * A null Intent, or one without extras, gives a Parser whose has methods all return false.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(WorkSheetRecordHistoryListActivity injectable,
      Bundle savedInstanceState) {
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this checks hasMClass, so it returns null for a null Bundle or an
     * absent key. The Serializable read back is passed to Utils.silentCast with the field name,
     * the expected type name java.lang.Class, a null default and TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * getInt returns fallback when the key is absent or holds a non-int value. into passes the
     * current mGetType, so the field is kept in those cases.
     */
    public int mGetType(int fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getInt(Keys.M_GET_TYPE, fallback);
    }

    public boolean hasMIsFromAPK() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FROM_AP_K);
    }

    public boolean mIsFromAPK(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_IS_FROM_AP_K, fallback);
    }

    public boolean hasMIntoSettingActivity() {
      return !isNull() && bundle.containsKey(Keys.M_INTO_SETTING_ACTIVITY);
    }

    public boolean mIntoSettingActivity(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_INTO_SETTING_ACTIVITY, fallback);
    }

    /**
     * Overwrites only fields whose key is present; mClass and the two string ids are set even if
     * the stored value is null.
     */
    public void into(WorkSheetRecordHistoryListActivity injectable) {
      if (hasMClass()) {
        injectable.mClass = mClass();
      }

      if (hasMId()) {
        injectable.mId = mId();
      }

      if (hasMWorksheetId()) {
        injectable.mWorksheetId = mWorksheetId();
      }

      if (hasMGetType()) {
        injectable.mGetType = mGetType(injectable.mGetType);
      }

      if (hasMIsFromAPK()) {
        injectable.mIsFromAPK = mIsFromAPK(injectable.mIsFromAPK);
      }

      if (hasMIntoSettingActivity()) {
        injectable.mIntoSettingActivity = mIntoSettingActivity(injectable.mIntoSettingActivity);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    /**
     * Class is Serializable, so bundle stores it with putSerializable. The other fields are boxed
     * so that null means not set and the key is left out.
     */
    private Class mClass;

    private String mId;

    private String mWorksheetId;

    private Integer mGetType;

    private Boolean mIsFromAPK;

    private Boolean mIntoSettingActivity;

    private Bundle options;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder mIsFromAPK(boolean mIsFromAPK) {
      this.mIsFromAPK = mIsFromAPK;
      return this;
    }

    public Builder mIntoSettingActivity(boolean mIntoSettingActivity) {
      this.mIntoSettingActivity = mIntoSettingActivity;
      return this;
    }

    /**
     * Example: build().mWorksheetId("w").mGetType(2).bundle() holds only m_worksheet_id and
     * m_get_type. On the receiving side hasMId is then false and into keeps the activity's mId.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }

      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }

      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }

      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }

      if (mIsFromAPK != null) {
        bundle.putBoolean(Keys.M_IS_FROM_AP_K, mIsFromAPK);
      }

      if (mIntoSettingActivity != null) {
        bundle.putBoolean(Keys.M_INTO_SETTING_ACTIVITY, mIntoSettingActivity);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRecordHistoryListActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);

      return intent;
    }

    /**
     * Options reach startActivity only when set. The transition override runs after the start, and
     * only for an Activity context with at least one animation other than -1.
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
     * Bits accumulate by OR, and intent applies them with setFlags, replacing any flags on the new
     * Intent.
     */
    public Builder addFlag(int flag) {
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
