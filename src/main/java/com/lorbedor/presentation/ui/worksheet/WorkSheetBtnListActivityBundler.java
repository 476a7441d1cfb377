/*
 * Carries the arguments for WorkSheetBtnListActivity through an Intent. Builder collects app,
 * worksheet, row and project ids, a WorkSheetView, a Class and a set of boolean switches. bundle
 * writes each value that was set into a Bundle under a Keys constant, and start launches the
 * activity with it. On the receiving side, parse wraps the Intent extras or a Bundle, and
 * Parser.into copies each present key into the matching field of the activity. Builder and Parser
 * agree only through Keys, so a value is read back under the same constant it was written with.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetBtnListActivityBundler {
  public static final String TAG = "WorkSheetBtnListActivityBundler";

  public static void restoreState(WorkSheetBtnListActivity injectee, Bundle savedState) {
  }

  public static Bundle saveState(WorkSheetBtnListActivity injectee, Bundle outState) {
    // A null outState is replaced by a new Bundle, so callers always get a non-null Bundle back;
    // nothing is added to it.
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static WorkSheetBtnListActivityBundler.Builder build() {
    return new WorkSheetBtnListActivityBundler.Builder();
  }

  public static WorkSheetBtnListActivityBundler.Parser parse(Bundle source) {
    return new WorkSheetBtnListActivityBundler.Parser(source);
  }

  public static WorkSheetBtnListActivityBundler.Parser parse(Intent source) {
    // Intent.getExtras returns null when the Intent has no extras, so a null Intent and an Intent
    // without extras both give a Parser whose isNull is true, and into then leaves the activity
    // untouched.
    if (source == null) return new WorkSheetBtnListActivityBundler.Parser((Bundle) null);
    return parse(source.getExtras());
  }

  /**
   * ==============================================================================================
   * ------------------------------------------ BUILDER ---------------------------------------------
   * ==============================================================================================
   */

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * A value of -1 means unset; start skips the transition override when both animations are
     * still -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private String mAppId;

    private String mWorkSheetId;

    private WorkSheetView mWorkSheetView;

    private String mRowId;

    private String mRowName;

    private Class mClass;

    private String mEventBusId;

    /**
     * The switches are boxed Booleans so that null can mean never set. A switch left unset is
     * absent from the extras, and the activity keeps its own field value instead of being forced
     * to false.
     */
    private Boolean isFromRowDetail;

    private Boolean mAllowEditRow;

    private String mProjectId;

    private Boolean isMoreEntityClick;

    private Boolean isEmptySunWorkSheet;

    private Boolean mHidePiliang;

    private Boolean mHasEditSunRowPermission;

    private Boolean mIsLongClick;

    private Boolean isFromBin;

    private Boolean noNeedLoadData;

    private Builder() {

    }

    /**
     * Builds a new Bundle on every call from the current field values. Each entry is guarded by a
     * null check, so an unset field, or a String setter called with null, leaves its key out
     * instead of storing null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mWorkSheetView != null) {
        // putParcelable takes a Parcelable, so WorkSheetView must implement that interface for
        // this call to compile.
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mRowName != null) {
        bundle.putString(Keys.M_ROW_NAME, mRowName);
      }
      if (mClass != null) {
        // A Class is stored with putSerializable because java.lang.Class implements Serializable;
        // Parser.mClass reads it back with getSerializable.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (isFromRowDetail != null) {
        bundle.putBoolean(Keys.IS_FROM_ROW_DETAIL, isFromRowDetail);
      }
      if (mAllowEditRow != null) {
        bundle.putBoolean(Keys.M_ALLOW_EDIT_ROW, mAllowEditRow);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (isMoreEntityClick != null) {
        bundle.putBoolean(Keys.IS_MORE_ENTITY_CLICK, isMoreEntityClick);
      }
      if (isEmptySunWorkSheet != null) {
        bundle.putBoolean(Keys.IS_EMPTY_SUN_WORK_SHEET, isEmptySunWorkSheet);
      }
      if (mHidePiliang != null) {
        bundle.putBoolean(Keys.M_HIDE_PILIANG, mHidePiliang);
      }
      if (mHasEditSunRowPermission != null) {
        bundle.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, mHasEditSunRowPermission);
      }
      if (mIsLongClick != null) {
        bundle.putBoolean(Keys.M_IS_LONG_CLICK, mIsLongClick);
      }
      if (isFromBin != null) {
        bundle.putBoolean(Keys.IS_FROM_BIN, isFromBin);
      }
      if (noNeedLoadData != null) {
        bundle.putBoolean(Keys.NO_NEED_LOAD_DATA, noNeedLoadData);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetBtnListActivity.class);
      // The Bundle comes from a fresh bundle() call, so Builder setters called after intent
      // returns do not reach the Intent already handed out.
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The Intent comes from intent(context), so it carries the same extras and flags as a direct
      // intent call; options, when non-null, is passed as the second argument to startActivity.
      if (options == null) context.startActivity(intent(context));
      else context.startActivity(intent(context), options);
      // overridePendingTransition needs an Activity, so a non-Activity context starts the activity
      // without the requested animations.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1)
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags are ORed together: addFlag(0x1) followed by addFlag(0x4) gives 0x5, and intent later
      // sets exactly that value on the Intent.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options){
      this.options = options;
      return this;
    }

    public Builder mAppId(String val) {
      mAppId = val;
      return this;
    }

    public Builder mWorkSheetId(String val) {
      mWorkSheetId = val;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView val) {
      mWorkSheetView = val;
      return this;
    }

    public Builder mRowId(String val) {
      mRowId = val;
      return this;
    }

    public Builder mRowName(String val) {
      mRowName = val;
      return this;
    }

    public Builder mClass(Class val) {
      mClass = val;
      return this;
    }

    public Builder mEventBusId(String val) {
      mEventBusId = val;
      return this;
    }

    /**
     * The primitive argument is boxed on assignment, so after this call the field is non-null and
     * bundle writes the key even for false. This Builder has no way to reset a switch back to
     * unset.
     */
    public Builder isFromRowDetail(boolean val) {
      isFromRowDetail = val;
      return this;
    }

    public Builder mAllowEditRow(boolean val) {
      mAllowEditRow = val;
      return this;
    }

    public Builder mProjectId(String val) {
      mProjectId = val;
      return this;
    }

    public Builder isMoreEntityClick(boolean val) {
      isMoreEntityClick = val;
      return this;
    }

    public Builder isEmptySunWorkSheet(boolean val) {
      isEmptySunWorkSheet = val;
      return this;
    }

    public Builder mHidePiliang(boolean val) {
      mHidePiliang = val;
      return this;
    }

    public Builder mHasEditSunRowPermission(boolean val) {
      mHasEditSunRowPermission = val;
      return this;
    }

    public Builder mIsLongClick(boolean val) {
      mIsLongClick = val;
      return this;
    }

    public Builder isFromBin(boolean val) {
      isFromBin = val;
      return this;
    }

    public Builder noNeedLoadData(boolean val) {
      noNeedLoadData = val;
      return this;
    }
  }

  /**
   * ==============================================================================================
   * ------------------------------------------- KEYS -----------------------------------------------
   * ==============================================================================================
   */

  public interface Keys {
    /**
     * Builder.bundle writes under these constants and Parser reads under the same ones. A Bundle
     * built anywhere else must use these exact strings for into to find its values.
     */
    String M_APP_ID = "m_app_id";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String M_ROW_ID = "m_row_id";
    String M_ROW_NAME = "m_row_name";
    String M_CLASS = "m_class";
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String IS_FROM_ROW_DETAIL = "is_from_row_detail";
    String M_ALLOW_EDIT_ROW = "m_allow_edit_row";
    String M_PROJECT_ID = "m_project_id";
    String IS_MORE_ENTITY_CLICK = "is_more_entity_click";
    String IS_EMPTY_SUN_WORK_SHEET = "is_empty_sun_work_sheet";
    String M_HIDE_PILIANG = "m_hide_piliang";
    String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";
    String M_IS_LONG_CLICK = "m_is_long_click";
    String IS_FROM_BIN = "is_from_bin";
    String NO_NEED_LOAD_DATA = "no_need_load_data";
  }

  /**
   * ==============================================================================================
   * ------------------------------------------ PARSER ----------------------------------------------
   * ==============================================================================================
   */

  public static class Parser {
    /**
     * This is null when parse received a null Bundle, a null Intent or an Intent without extras;
     * every accessor checks for that before using it.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(WorkSheetBtnListActivity injectee) {
      // With no Bundle, the method returns at once and leaves every activity field as it was.
      if (isNull()) return;
      // Each field is assigned only when its key is present, so a missing key leaves whatever
      // value the activity field already holds.
      if (hasMAppId()) {
        injectee.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        injectee.mWorkSheetId = mWorkSheetId();
      }
      if (hasMWorkSheetView()) {
        injectee.mWorkSheetView = mWorkSheetView();
      }
      if (hasMRowId()) {
        injectee.mRowId = mRowId();
      }
      if (hasMRowName()) {
        injectee.mRowName = mRowName();
      }
      if (hasMClass()) {
        injectee.mClass = mClass();
      }
      if (hasMEventBusId()) {
        injectee.mEventBusId = mEventBusId();
      }
      if (hasIsFromRowDetail()) {
        // The current field value is passed as the default. Because hasIsFromRowDetail already
        // found the key, that default comes back only when the stored value is null or not a
        // boolean.
        injectee.isFromRowDetail = isFromRowDetail(injectee.isFromRowDetail);
      }
      if (hasMAllowEditRow()) {
        injectee.mAllowEditRow = mAllowEditRow(injectee.mAllowEditRow);
      }
      if (hasMProjectId()) {
        injectee.mProjectId = mProjectId();
      }
      if (hasIsMoreEntityClick()) {
        injectee.isMoreEntityClick = isMoreEntityClick(injectee.isMoreEntityClick);
      }
      if (hasIsEmptySunWorkSheet()) {
        injectee.isEmptySunWorkSheet = isEmptySunWorkSheet(injectee.isEmptySunWorkSheet);
      }
      if (hasMHidePiliang()) {
        injectee.mHidePiliang = mHidePiliang(injectee.mHidePiliang);
      }
      if (hasMHasEditSunRowPermission()) {
        injectee.mHasEditSunRowPermission = mHasEditSunRowPermission(injectee.mHasEditSunRowPermission);
      }
      if (hasMIsLongClick()) {
        injectee.mIsLongClick = mIsLongClick(injectee.mIsLongClick);
      }
      if (hasIsFromBin()) {
        injectee.isFromBin = isFromBin(injectee.isFromBin);
      }
      if (hasNoNeedLoadData()) {
        injectee.noNeedLoadData = noNeedLoadData(injectee.noNeedLoadData);
      }
    }

    public boolean hasMAppId() {
      // containsKey is true even when the key maps to null. Builder.bundle never stores null, but
      // a Bundle from elsewhere might.
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      // An absent key, a null value and a non-String value all give null here. Since into calls
      // this only after hasMAppId, it copies null into the activity only when the key is present
      // but holds no String.
      return (String) bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return (String) bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) {
        return null;
      }
      // The cast expects the Parcelable under this key to be a WorkSheetView, matching what
      // Builder.bundle stores there.
      return (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return (String) bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
    }

    public String mRowName() {
      if (isNull()) {
        return null;
      }
      return (String) bundle.getString(Keys.M_ROW_NAME);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the other getters, this one checks hasMClass instead of isNull, so an absent key
      // returns null without a lookup. The stored value goes through Utils.silentCast rather than
      // a plain cast, with the field name, the expected type name and this class name passed
      // along.
      if (hasMClass()) {
        return (Class) Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorkSheetBtnListActivityBundler");
      }

      return null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return (String) bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasIsFromRowDetail() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_ROW_DETAIL);
    }

    public boolean isFromRowDetail(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // With no Bundle the caller's default is returned; otherwise getBoolean returns the stored
      // value, or the default when the key is absent. For example, isFromRowDetail(true) gives
      // true on a Bundle without the key and false when the key holds false.
      return (boolean) bundle.getBoolean(Keys.IS_FROM_ROW_DETAIL, defaultValue);
    }

    public boolean hasMAllowEditRow() {
      return !isNull() && bundle.containsKey(Keys.M_ALLOW_EDIT_ROW);
    }

    public boolean mAllowEditRow(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return (boolean) bundle.getBoolean(Keys.M_ALLOW_EDIT_ROW, defaultValue);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return (String) bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasIsMoreEntityClick() {
      return !isNull() && bundle.containsKey(Keys.IS_MORE_ENTITY_CLICK);
    }

    public boolean isMoreEntityClick(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return (boolean) bundle.getBoolean(Keys.IS_MORE_ENTITY_CLICK, defaultValue);
    }

    public boolean hasIsEmptySunWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.IS_EMPTY_SUN_WORK_SHEET);
    }

    public boolean isEmptySunWorkSheet(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return (boolean) bundle.getBoolean(Keys.IS_EMPTY_SUN_WORK_SHEET, defaultValue);
    }

    public boolean hasMHidePiliang() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_PILIANG);
    }

    public boolean mHidePiliang(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return (boolean) bundle.getBoolean(Keys.M_HIDE_PILIANG, defaultValue);
    }

    public boolean hasMHasEditSunRowPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
    }

    public boolean mHasEditSunRowPermission(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return (boolean) bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultValue);
    }

    public boolean hasMIsLongClick() {
      return !isNull() && bundle.containsKey(Keys.M_IS_LONG_CLICK);
    }

    public boolean mIsLongClick(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return (boolean) bundle.getBoolean(Keys.M_IS_LONG_CLICK, defaultValue);
    }

    public boolean hasIsFromBin() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_BIN);
    }

    public boolean isFromBin(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return (boolean) bundle.getBoolean(Keys.IS_FROM_BIN, defaultValue);
    }

    public boolean hasNoNeedLoadData() {
      return !isNull() && bundle.containsKey(Keys.NO_NEED_LOAD_DATA);
    }

    public boolean noNeedLoadData(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return (boolean) bundle.getBoolean(Keys.NO_NEED_LOAD_DATA, defaultValue);
    }
  }
}
