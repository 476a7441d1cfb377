/*
 * Passes launch arguments to WorkSheetRelevanceRowSearchActivity through an Intent's extras and
 * reads them back on the other side. build() returns a Builder that collects optional values and
 * writes the non-null ones under the Keys strings. intent() and start() wrap that bundle with
 * flags, options and transition animations. parse() wraps a received Bundle in a Parser, whose
 * into() copies each key that is present onto the activity's fields. saveState and restoreState
 * keep no state between instances.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRelevanceRowSearchActivityBundler {
  /**
   * Passed to Utils.silentCast in Parser.mClass as the label for that call.
   */
  public static final String TAG = "WorkSheetRelevanceRowSearchActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent, or one whose getExtras() returns null because it carries no extras, yields a
   * Parser over a null bundle. Its has* methods then report false, and its getters return null or
   * the given default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(WorkSheetRelevanceRowSearchActivity target, Bundle savedState) {
  }

  /**
   * Writes nothing into the bundle; it only makes sure a non-null Bundle comes back, creating an
   * empty one when savedState is null.
   */
  public static Bundle saveState(WorkSheetRelevanceRowSearchActivity target, Bundle savedState) {
    if (savedState == null) {
      savedState = new Bundle();
    }
    return savedState;
  }

  /**
   * Both Builder.bundle() and every Parser read use these strings, so a value survives the trip
   * only while both sides use the same constant.
   */
  public interface Keys {
    String M_CONTROL = "m_control";
    String M_APP_ID = "m_app_id";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_VIEW_ID = "m_view_id";
    String M_ROW_ID = "m_row_id";
    String M_PROJECT_ID = "m_project_id";
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_HAS_PERMISSION = "m_has_permission";
    String M_INSTANCE_ID = "m_instance_id";
    String M_WORK_ID = "m_work_id";
    String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
  }

  /**
   * Holds each value until bundle() or start() runs; instances come only from build(), because the
   * constructor is private.
   */
  public static class Builder {
    private WorksheetTemplateControl mControl;
    private String mAppId;
    private String mWorkSheetId;
    private String mViewId;
    private String mRowId;
    private String mProjectId;
    private Class mClass;
    private String mId;
    /**
     * Boxed Boolean and Integer let null mean "never set", so bundle() can leave the key out
     * instead of writing false or 0.
     */
    private Boolean mHasPermission;
    private String mInstanceId;
    private String mWorkId;
    private Integer mSheetRecordType;

    /**
     * -1 marks an animation as unset; start() overrides the transition only when at least one of
     * the two has been changed.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    /**
     * Accumulated by addFlag and applied with setFlags in intent(); it starts at 0, meaning no
     * flags.
     */
    private int flags;
    private Bundle options;

    private Builder() {
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    /**
     * The primitive argument is autoboxed, so once this is called the key is always written, even
     * for false.
     */
    public Builder mHasPermission(boolean mHasPermission) {
      this.mHasPermission = mHasPermission;
      return this;
    }

    public Builder mInstanceId(String mInstanceId) {
      this.mInstanceId = mInstanceId;
      return this;
    }

    public Builder mWorkId(String mWorkId) {
      this.mWorkId = mWorkId;
      return this;
    }

    public Builder mSheetRecordType(int mSheetRecordType) {
      this.mSheetRecordType = mSheetRecordType;
      return this;
    }

    /**
     * Each value is put only when non-null, so skipped setters leave no key at all and the
     * Parser's has* checks report false for them. A new Bundle is built on every call.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mControl != null) {
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      // Class implements Serializable, which is why it goes in with putSerializable rather than a
      // typed put.
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mHasPermission != null) {
        bundle.putBoolean(Keys.M_HAS_PERMISSION, mHasPermission);
      }
      if (mInstanceId != null) {
        bundle.putString(Keys.M_INSTANCE_ID, mInstanceId);
      }
      if (mWorkId != null) {
        bundle.putString(Keys.M_WORK_ID, mWorkId);
      }
      if (mSheetRecordType != null) {
        bundle.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRelevanceRowSearchActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the combined value from addFlag.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Picks the startActivity overload by whether options were given, then applies
     * overridePendingTransition only for an Activity context. Example: enterAnimRes(a) with
     * exitAnimRes left at -1 passes (a, -1), because the call is skipped only when both are -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (!(enterAnimRes == -1 && exitAnimRes == -1)) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    /**
     * Bitwise OR keeps earlier flags: addFlag(1) then addFlag(4) leaves flags at 5, and adding 1
     * again changes nothing.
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

  /**
   * Wraps a possibly null Bundle; every accessor checks isNull() first, so a missing bundle gives
   * null or a default here rather than a NullPointerException.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * The has* methods report whether the key exists, which into() uses to tell an absent value
     * from a stored one.
     */
    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CONTROL);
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

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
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

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, it checks hasMClass() rather than isNull(). It then hands the
     * serializable value to Utils.silentCast with the expected type name "java.lang.Class", null
     * and TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast(
            "mClass",
            bundle.getSerializable(Keys.M_CLASS),
            "java.lang.Class",
            null, TAG);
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

    public boolean hasMHasPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION);
    }

    /**
     * The caller's default is returned when the bundle is null or the key is missing.
     */
    public boolean mHasPermission(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_HAS_PERMISSION, defaultValue);
    }

    public boolean hasMInstanceId() {
      return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
    }

    public String mInstanceId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_INSTANCE_ID);
    }

    public boolean hasMWorkId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
    }

    public String mWorkId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_ID);
    }

    public boolean hasMSheetRecordType() {
      return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
    }

    public int mSheetRecordType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue);
    }

    /**
     * Copies only keys present in the bundle, so fields without a key keep whatever value the
     * activity already had. The boolean and int fields pass their current value as the default.
     * For example, with mSheetRecordType at 0 and the key storing 3, the field becomes 3.
     */
    public void into(WorkSheetRelevanceRowSearchActivity target) {
      if (hasMControl()) {
        target.mControl = mControl();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMHasPermission()) {
        target.mHasPermission = mHasPermission(target.mHasPermission);
      }
      if (hasMInstanceId()) {
        target.mInstanceId = mInstanceId();
      }
      if (hasMWorkId()) {
        target.mWorkId = mWorkId();
      }
      if (hasMSheetRecordType()) {
        target.mSheetRecordType = mSheetRecordType(target.mSheetRecordType);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
