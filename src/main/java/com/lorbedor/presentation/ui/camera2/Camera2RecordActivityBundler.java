/*
 * Packs launch arguments for Camera2RecordActivity into an Intent and reads them back onto the
 * activity's fields. A caller chains build() through the Builder setters and then calls bundle(),
 * intent() or start(); only the values that were set are written, each under its Keys string. On
 * the receiving side, parse(Intent) or parse(Bundle) wraps the extras in a Parser, and its into()
 * copies each key that is present onto the activity. Fields for absent keys keep their current
 * values. Keys is the contract both sides share, so changing a key string stops the Parser from
 * finding values written under the old string.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class Camera2RecordActivityBundler {

  /**
   * Passed as the tag argument of the Utils.silentCast call in Parser.mClass().
   */
  public static final String TAG = "Camera2RecordActivityBundler";

  /**
   * Extra names used by both Builder.bundle() when writing and Parser when reading. M_CLASS holds
   * a Serializable Class, M_CURRENT_CONTROL holds a Parcelable, and M_NEED_SCAN_INPUT_CONTROLS
   * holds a Parcelable list. Every other key holds an int, a boolean or a String, matching the
   * typed put and get calls used for it.
   */
  public interface Keys {

    String M_CALL_BACK_MODE = "m_call_back_mode";

    String M_MAX_FILE_COUNT = "m_max_file_count";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_CURRENT_UI_MODE = "m_current_ui_mode";

    String M_IS_INPUT_TEXT = "m_is_input_text";

    String IS_ADD_RELEVANCE_ROW = "is_add_relevance_row";

    String PHOTO_DISABLED = "photo_disabled";

    String M_SEARCH_TYPE = "m_search_type";

    String M_TITLE = "m_title";

    String M_CURRENT_CONTROL = "m_current_control";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_VIEW_ID = "m_view_id";

    String M_ROW_ID = "m_row_id";

    String M_PROJECT_ID = "m_project_id";

    String M_NEED_SCAN_INPUT_CONTROLS = "m_need_scan_input_controls";

    String M_NEW_FIRST = "m_new_first";

    String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";

    String M_IS_FRONT_INPUT = "m_is_front_input";

    String M_IS_FIRST_SCAN = "m_is_first_scan";

    String M_IS_ORGIN_CHECKED = "m_is_orgin_checked";
  }

  public static void restoreState(Camera2RecordActivity target, Bundle state) {

  }

  /**
   * Returns the given state, or a new empty Bundle when state is null, without adding anything, so
   * the result is never null.
   */
  public static Bundle saveState(Camera2RecordActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  /**
   * Collects the arguments in boxed fields (Integer, Boolean) or nullable references, where null
   * means "not set". bundle() skips a null field entirely, so the Parser's has-check for that key
   * fails and into() leaves the activity's own initial value. For example, a caller that never
   * calls mMaxFileCount() writes no M_MAX_FILE_COUNT key, and the activity keeps whatever
   * mMaxFileCount it started with.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Builder {

    /**
     * When non-null, start() passes this as the second argument of startActivity; otherwise it
     * uses the one-argument overload.
     */
    private Bundle options;

    /**
     * Accumulated by addFlag and applied in intent() through setFlags, which replaces the Intent's
     * flags rather than adding to them.
     */
    private int flags;

    /**
     * -1 means no animation was requested. start() calls overridePendingTransition only when at
     * least one of the two values differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Integer mCallBackMode;

    private Integer mMaxFileCount;

    private Class mClass;

    private String mId;

    private Integer mCurrentUiMode;

    private Boolean mIsInputText;

    private Boolean isAddRelevanceRow;

    private Boolean photoDisabled;

    private Integer mSearchType;

    private String mTitle;

    private WorksheetTemplateControl mCurrentControl;

    private String mAppId;

    private String mWorkSheetId;

    private String mViewId;

    private String mRowId;

    private String mProjectId;

    private ArrayList<WorksheetTemplateControl> mNeedScanInputControls;

    private Boolean mNewFirst;

    private Boolean mShowContinueCreate;

    private Boolean mIsFrontInput;

    private Boolean mIsFirstScan;

    private Boolean mIsOrginChecked;

    /**
     * Private, so instances come only from the outer build().
     */
    private Builder() {
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      // Bitwise OR lets repeated calls combine, and adding the same flag twice changes nothing.
      // For example, 0x10000000 followed by 0x04000000 leaves flags at 0x14000000.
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

    /**
     * The primitive is autoboxed, so after any call the field is non-null, even when the value is
     * 0, and bundle() will write the key.
     */
    public Builder mCallBackMode(int value) {
      mCallBackMode = value;
      return this;
    }

    public Builder mMaxFileCount(int value) {
      mMaxFileCount = value;
      return this;
    }

    /**
     * The raw Class is stored as is and later written with putSerializable under M_CLASS.
     */
    public Builder mClass(Class value) {
      mClass = value;
      return this;
    }

    public Builder mId(String value) {
      mId = value;
      return this;
    }

    public Builder mCurrentUiMode(int value) {
      mCurrentUiMode = value;
      return this;
    }

    public Builder mIsInputText(boolean value) {
      mIsInputText = value;
      return this;
    }

    public Builder isAddRelevanceRow(boolean value) {
      isAddRelevanceRow = value;
      return this;
    }

    public Builder photoDisabled(boolean value) {
      photoDisabled = value;
      return this;
    }

    public Builder mSearchType(int value) {
      mSearchType = value;
      return this;
    }

    public Builder mTitle(String value) {
      mTitle = value;
      return this;
    }

    public Builder mCurrentControl(WorksheetTemplateControl value) {
      mCurrentControl = value;
      return this;
    }

    public Builder mAppId(String value) {
      mAppId = value;
      return this;
    }

    public Builder mWorkSheetId(String value) {
      mWorkSheetId = value;
      return this;
    }

    public Builder mViewId(String value) {
      mViewId = value;
      return this;
    }

    public Builder mRowId(String value) {
      mRowId = value;
      return this;
    }

    public Builder mProjectId(String value) {
      mProjectId = value;
      return this;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list before bundle()
     * runs show up in what gets written.
     */
    public Builder mNeedScanInputControls(ArrayList<WorksheetTemplateControl> value) {
      mNeedScanInputControls = value;
      return this;
    }

    public Builder mNewFirst(boolean value) {
      mNewFirst = value;
      return this;
    }

    public Builder mShowContinueCreate(boolean value) {
      mShowContinueCreate = value;
      return this;
    }

    public Builder mIsFrontInput(boolean value) {
      mIsFrontInput = value;
      return this;
    }

    public Builder mIsFirstScan(boolean value) {
      mIsFirstScan = value;
      return this;
    }

    public Builder mIsOrginChecked(boolean value) {
      mIsOrginChecked = value;
      return this;
    }

    /**
     * Builds a fresh Bundle on every call, writing each non-null field with the put method
     * matching its type and skipping null ones. The options, flags and animation fields are not
     * part of it. Example: with only mId("x") and mIsFirstScan(false) set, the result holds
     * exactly two keys, M_ID and M_IS_FIRST_SCAN.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mCallBackMode != null) {
        bundle.putInt(Keys.M_CALL_BACK_MODE, mCallBackMode);
      }

      if (mMaxFileCount != null) {
        bundle.putInt(Keys.M_MAX_FILE_COUNT, mMaxFileCount);
      }

      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }

      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }

      if (mCurrentUiMode != null) {
        bundle.putInt(Keys.M_CURRENT_UI_MODE, mCurrentUiMode);
      }

      if (mIsInputText != null) {
        bundle.putBoolean(Keys.M_IS_INPUT_TEXT, mIsInputText);
      }

      if (isAddRelevanceRow != null) {
        bundle.putBoolean(Keys.IS_ADD_RELEVANCE_ROW, isAddRelevanceRow);
      }

      if (photoDisabled != null) {
        bundle.putBoolean(Keys.PHOTO_DISABLED, photoDisabled);
      }

      if (mSearchType != null) {
        bundle.putInt(Keys.M_SEARCH_TYPE, mSearchType);
      }

      if (mTitle != null) {
        bundle.putString(Keys.M_TITLE, mTitle);
      }

      if (mCurrentControl != null) {
        bundle.putParcelable(Keys.M_CURRENT_CONTROL, mCurrentControl);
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

      if (mNeedScanInputControls != null) {
        bundle.putParcelableArrayList(Keys.M_NEED_SCAN_INPUT_CONTROLS, mNeedScanInputControls);
      }

      if (mNewFirst != null) {
        bundle.putBoolean(Keys.M_NEW_FIRST, mNewFirst);
      }

      if (mShowContinueCreate != null) {
        bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
      }

      if (mIsFrontInput != null) {
        bundle.putBoolean(Keys.M_IS_FRONT_INPUT, mIsFrontInput);
      }

      if (mIsFirstScan != null) {
        bundle.putBoolean(Keys.M_IS_FIRST_SCAN, mIsFirstScan);
      }

      if (mIsOrginChecked != null) {
        bundle.putBoolean(Keys.M_IS_ORGIN_CHECKED, mIsOrginChecked);
      }

      return bundle;
    }

    /**
     * Creates an explicit Intent aimed at Camera2RecordActivity and attaches a newly built
     * bundle() as its extras. Calling it twice gives two independent Intents carrying the same
     * values.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, Camera2RecordActivity.class);

      intent.putExtras(bundle());
      intent.setFlags(flags);

      return intent;
    }

    /**
     * Picks the startActivity overload depending on whether options were supplied, then applies
     * any transition animations.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // overridePendingTransition exists only on Activity, so with any other Context the
      // animations are silently skipped. The call comes after startActivity, because it applies to
      // the transition just requested.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Read-only view over a possibly null Bundle. Every accessor checks isNull() first, so a null
   * Intent, or one with no extras, yields the caller's defaults or null instead of throwing.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMCallBackMode() {
      return !isNull() && bundle.containsKey(Keys.M_CALL_BACK_MODE);
    }

    /**
     * Primitive getters take a caller default and return it both when the bundle is null and when
     * the key is missing. For example, mMaxFileCount(9) on a Parser made from a null Intent
     * returns 9.
     */
    public int mCallBackMode(int $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getInt(Keys.M_CALL_BACK_MODE, $default);
    }

    public boolean hasMMaxFileCount() {
      return !isNull() && bundle.containsKey(Keys.M_MAX_FILE_COUNT);
    }

    public int mMaxFileCount(int $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getInt(Keys.M_MAX_FILE_COUNT, $default);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other object getters, this one checks hasMClass() and returns null when the key
     * is absent. Otherwise it hands the stored Serializable to Utils.silentCast, together with the
     * expected type name "java.lang.Class", a null fallback and TAG.
     */
    public Class mClass() {
      if (!hasMClass()) {
        return null;
      }

      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * Returns null both for a null bundle and for a missing key. Callers that need to tell those
     * apart use hasMId(); bundle() itself never writes a null value.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMCurrentUiMode() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_UI_MODE);
    }

    public int mCurrentUiMode(int $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getInt(Keys.M_CURRENT_UI_MODE, $default);
    }

    public boolean hasMIsInputText() {
      return !isNull() && bundle.containsKey(Keys.M_IS_INPUT_TEXT);
    }

    public boolean mIsInputText(boolean $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getBoolean(Keys.M_IS_INPUT_TEXT, $default);
    }

    public boolean hasIsAddRelevanceRow() {
      return !isNull() && bundle.containsKey(Keys.IS_ADD_RELEVANCE_ROW);
    }

    public boolean isAddRelevanceRow(boolean $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getBoolean(Keys.IS_ADD_RELEVANCE_ROW, $default);
    }

    public boolean hasPhotoDisabled() {
      return !isNull() && bundle.containsKey(Keys.PHOTO_DISABLED);
    }

    public boolean photoDisabled(boolean $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getBoolean(Keys.PHOTO_DISABLED, $default);
    }

    public boolean hasMSearchType() {
      return !isNull() && bundle.containsKey(Keys.M_SEARCH_TYPE);
    }

    public int mSearchType(int $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getInt(Keys.M_SEARCH_TYPE, $default);
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMCurrentControl() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_CONTROL);
    }

    /**
     * The untyped getParcelable result is assigned to WorksheetTemplateControl through the generic
     * return type, so a value of another Parcelable type under this key fails only at that
     * assignment.
     */
    public WorksheetTemplateControl mCurrentControl() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.M_CURRENT_CONTROL);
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

    public boolean hasMNeedScanInputControls() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_SCAN_INPUT_CONTROLS);
    }

    /**
     * Returns the list held by the Bundle under M_NEED_SCAN_INPUT_CONTROLS, or null when the
     * bundle or the key is missing.
     */
    public ArrayList<WorksheetTemplateControl> mNeedScanInputControls() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelableArrayList(Keys.M_NEED_SCAN_INPUT_CONTROLS);
    }

    public boolean hasMNewFirst() {
      return !isNull() && bundle.containsKey(Keys.M_NEW_FIRST);
    }

    public boolean mNewFirst(boolean $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getBoolean(Keys.M_NEW_FIRST, $default);
    }

    public boolean hasMShowContinueCreate() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
    }

    public boolean mShowContinueCreate(boolean $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, $default);
    }

    public boolean hasMIsFrontInput() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FRONT_INPUT);
    }

    public boolean mIsFrontInput(boolean $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getBoolean(Keys.M_IS_FRONT_INPUT, $default);
    }

    public boolean hasMIsFirstScan() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FIRST_SCAN);
    }

    public boolean mIsFirstScan(boolean $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getBoolean(Keys.M_IS_FIRST_SCAN, $default);
    }

    public boolean hasMIsOrginChecked() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ORGIN_CHECKED);
    }

    public boolean mIsOrginChecked(boolean $default) {
      if (isNull()) {
        return $default;
      }

      return bundle.getBoolean(Keys.M_IS_ORGIN_CHECKED, $default);
    }

    /**
     * Copies each present key onto the target, guarding every assignment with its has-check.
     * Primitive fields pass their own current value as the default, so a key holding a value of
     * the wrong type leaves the field unchanged, because Bundle's typed getters fall back to the
     * default. Object fields are overwritten whenever the key exists.
     */
    public void into(Camera2RecordActivity target) {
      if (hasMCallBackMode()) {
        target.mCallBackMode = mCallBackMode(target.mCallBackMode);
      }

      if (hasMMaxFileCount()) {
        target.mMaxFileCount = mMaxFileCount(target.mMaxFileCount);
      }

      if (hasMClass()) {
        target.mClass = mClass();
      }

      if (hasMId()) {
        target.mId = mId();
      }

      if (hasMCurrentUiMode()) {
        target.mCurrentUiMode = mCurrentUiMode(target.mCurrentUiMode);
      }

      if (hasMIsInputText()) {
        target.mIsInputText = mIsInputText(target.mIsInputText);
      }

      if (hasIsAddRelevanceRow()) {
        target.isAddRelevanceRow = isAddRelevanceRow(target.isAddRelevanceRow);
      }

      if (hasPhotoDisabled()) {
        target.photoDisabled = photoDisabled(target.photoDisabled);
      }

      if (hasMSearchType()) {
        target.mSearchType = mSearchType(target.mSearchType);
      }

      if (hasMTitle()) {
        target.mTitle = mTitle();
      }

      if (hasMCurrentControl()) {
        target.mCurrentControl = mCurrentControl();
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

      if (hasMNeedScanInputControls()) {
        target.mNeedScanInputControls = mNeedScanInputControls();
      }

      if (hasMNewFirst()) {
        target.mNewFirst = mNewFirst(target.mNewFirst);
      }

      if (hasMShowContinueCreate()) {
        target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
      }

      if (hasMIsFrontInput()) {
        target.mIsFrontInput = mIsFrontInput(target.mIsFrontInput);
      }

      if (hasMIsFirstScan()) {
        target.mIsFirstScan = mIsFirstScan(target.mIsFirstScan);
      }

      if (hasMIsOrginChecked()) {
        target.mIsOrginChecked = mIsOrginChecked(target.mIsOrginChecked);
      }
    }
  }

  /**
   * Entry point for the launching side; each call returns a new, empty Builder.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * A null Intent, or one whose getExtras() returns null, both produce a Parser whose isNull() is
   * true.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
}
