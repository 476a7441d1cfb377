/*
 * Carries the launch arguments of WorkSheetReportDetailViewPagerActivity through an Intent bundle.
 * A caller chains Builder setters and then calls intent or start. The activity later calls parse
 * followed by into, which writes each extra found in the bundle into the matching activity field.
 * Both sides share the private key constants, so a key renamed on one side stops the value from
 * arriving.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

@SuppressWarnings("ALL")
public class WorkSheetReportDetailViewPagerActivityBundler {

  /**
   * Tag used for {@code android.os.Bundle} debugging.
   */
  public static final String TAG = "WorkSheetReportDetailViewPagerActivityBundler";

  /**
   * Private bundle keys used by Builder and Parser; Keys repeats the same strings for callers
   * outside this class.
   */
  private static final String M_WORK_SHEET_ID = "m_work_sheet_id";

  private static final String M_IS_PERSONAL = "m_is_personal";

  private static final String M_PROJECT_ID = "m_project_id";

  private static final String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

  private static final String M_LOADED_SIZE = "m_loaded_size";

  private static final String M_CURRENT_INDEX = "m_current_index";

  private static final String M_APP_ID = "m_app_id";

  /**
   * Save the {@code WorkSheetReportDetailViewPagerActivity} instance state into the given bundle.
   *
   * @param target
   * The target activity which state will be saved.
   * @param state
   * The bundle in which the state will be saved.
   * @return The bundle where the state is saved in; a new bundle if state was null.
   */
  public static Bundle saveState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
       
// No fields are saved, so the returned bundle is only ever the one passed in or a new empty one.
if (state == null) state = new Bundle();


           
    return state;
  }

  /**
   * Restore the {@code WorkSheetReportDetailViewPagerActivity} instance state from the given
   * bundle.
   *
   * @param target
   * The target activity whose state will be restored.
   * @param state
   * The bundle from which the state will be restored.
   */
  public static void restoreState(WorkSheetReportDetailViewPagerActivity target, Bundle state) {
       
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent yields a Parser over a null bundle, whose has methods all return false, so into
   * then changes nothing.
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

  /**
   * Public copies of the key strings, for code that reads or writes the extras without this class.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_IS_PERSONAL = "m_is_personal";
    String M_PROJECT_ID = "m_project_id";
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
    String M_LOADED_SIZE = "m_loaded_size";
    String M_CURRENT_INDEX = "m_current_index";
    String M_APP_ID = "m_app_id";
  }

  /**
   * Collects the arguments for one launch; the object is mutable and each setter returns it for
   * chaining.
   */
  public static class Builder {

    private String mWorkSheetId;

    /**
     * The primitive values are held in boxed types so that null means "not set" and bundle leaves
     * the key out entirely.
     */
    private Boolean mIsPersonal;

    private String mProjectId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private Integer mLoadedSize;

    private Integer mCurrentIndex;

    private String mAppId;

    /**
     * Intent flags collected by addFlag with bitwise OR; they are applied with setFlags, replacing
     * any flags already on the intent.
     */
    private int flags;

    /**
     * -1 means "no animation given"; start overrides the transition only when at least one of the
     * two values was set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    
    /**
     * Builds a new Bundle on each call holding only the values that were set, so Parser.has
     * reports false for everything else.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) 
      {
        bundle.putString(M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mIsPersonal != null) 
      {
        bundle.putBoolean(M_IS_PERSONAL, mIsPersonal);
      }
      if (mProjectId != null) 
      {
        bundle.putString(M_PROJECT_ID, mProjectId);
      }
      if (mWorksheetTemplateEntity != null) 
      {
        bundle.putParcelable(M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mLoadedSize != null) 
      {
        bundle.putInt(M_LOADED_SIZE, mLoadedSize);
      }
      if (mCurrentIndex != null) 
      {
        bundle.putInt(M_CURRENT_INDEX, mCurrentIndex);
      }
      if (mAppId != null) 
      {
        bundle.putString(M_APP_ID, mAppId);
      }
    
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetReportDetailViewPagerActivity.class);
      intent.putExtras(bundle());
      // Applies the flags collected by addFlag, or 0 when none were added.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the options bundle as the start options only when one was given; otherwise the plain
     * startActivity overload is used.
     */
    public void start(Context context) {

      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }
      // The transition can only be overridden on an Activity, so a plain Context with animations
      // set starts without them.
      if (context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate; adding one flag twice has no further effect.
      this.flags |= flag;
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

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mIsPersonal(boolean mIsPersonal) {
      this.mIsPersonal = mIsPersonal;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mLoadedSize(int mLoadedSize) {
      this.mLoadedSize = mLoadedSize;
      return this;
    }

    public Builder mCurrentIndex(int mCurrentIndex) {
      this.mCurrentIndex = mCurrentIndex;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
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

    /**
     * Writes only the keys present in the bundle, so fields whose key is absent keep their current
     * values.
     */
    public void into(WorkSheetReportDetailViewPagerActivity target) {
      if (hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();
      // The field's current value is passed as the default, so a missing or wrongly typed entry
      // leaves the field unchanged.
      if (hasMIsPersonal()) target.mIsPersonal = mIsPersonal(target.mIsPersonal);
      if (hasMProjectId()) target.mProjectId = mProjectId();
      if (hasMWorksheetTemplateEntity()) target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      if (hasMLoadedSize()) target.mLoadedSize = mLoadedSize(target.mLoadedSize);
      if (hasMCurrentIndex()) target.mCurrentIndex = mCurrentIndex(target.mCurrentIndex);
      if (hasMAppId()) target.mAppId = mAppId();
    }

    public boolean hasMWorkSheetId() {
      // Presence is checked by key alone, so a key stored with a null value still counts as
      // present.
      return !isNull() && bundle.containsKey(M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(M_WORK_SHEET_ID);
    }

    public boolean hasMIsPersonal() {
      return !isNull() && bundle.containsKey(M_IS_PERSONAL);
    }

    public boolean mIsPersonal(boolean defValue) {
      if (isNull()) {
        return defValue;
      }
      // getBoolean returns defValue when the key is absent or holds a value that is not a boolean.
      return bundle.getBoolean(M_IS_PERSONAL, defValue);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(M_PROJECT_ID);
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMLoadedSize() {
      return !isNull() && bundle.containsKey(M_LOADED_SIZE);
    }

    public int mLoadedSize(int defValue) {
      if (isNull()) {
        return defValue;
      }
      // Same default behaviour as the boolean getter: defValue is returned when the key is missing
      // or the stored value is not an int.
      return bundle.getInt(M_LOADED_SIZE, defValue);
    }

    public boolean hasMCurrentIndex() {
      return !isNull() && bundle.containsKey(M_CURRENT_INDEX);
    }

    public int mCurrentIndex(int defValue) {
      if (isNull()) {
        return defValue;
      }
      return bundle.getInt(M_CURRENT_INDEX, defValue);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(M_APP_ID);
    }

    /**
     * Every has method checks this first, so a Parser built over a missing bundle answers false
     * and each getter returns null or its default.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
