/*
 * Carries the launch arguments of SelectRowPrintExportModelActivity through an Intent's extras
 * bundle under the string keys in Keys. A caller chains Builder setters and then calls bundle(),
 * intent() or start(). The receiving side wraps the extras in a Parser and either reads single
 * values or copies every present value into the activity with into(). Builder and Parser share
 * nothing but the key names, so a value written under one key is read back only if both sides use
 * the same constant.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class SelectRowPrintExportModelActivityBundler {
  
  public static final String TAG = "SelectRowPrintExportModelActivityBundler";
  
  /**
   * Nothing is restored here, so state kept across recreation comes only from the launch extras.
   */
  public static void restoreState(SelectRowPrintExportModelActivity inst, Bundle args) {}
  
  /**
   * Adds nothing of its own; it hands back the caller's bundle, or a fresh empty one when outState
   * is null, so callers never get null.
   */
  public static Bundle saveState(SelectRowPrintExportModelActivity inst, Bundle outState) {
    
    return (outState == null) ? new Bundle() : outState;
  }
  
  public static Builder build() {
    return new Builder();
  }
  
  public static Parser parse(Bundle data) {
    return new Parser(data);
  }
  
  /**
   * A null Intent still gives a usable Parser whose isNull() is true, so every getter returns null
   * and every has-check returns false instead of throwing.
   */
  public static Parser parse(Intent data) {
    if (data == null) {
      return new Parser(null);
    }
    return parse(data.getExtras());
  }
  
  public static class Builder {
    
    /**
     * -1 means no animation was requested; start() checks for it before overriding the transition.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;
    
    private String mAppId;
    
    private String mWorkSheetId;
    
    private WorkSheetView mWorkSheetView;
    
    /**
     * Raw Class type; it is stored in the bundle as a Serializable under Keys.M_CLASS.
     */
    private Class mClass;
    
    private int flags;
    
    private String mEventBusId;
    
    private String mRowId;
    
    private String mProjectId;
    
    private String mRowName;
    
    private Bundle options;
    
    private Builder() {}
    
    /**
     * Only non-null fields are written, so an unset field leaves its key absent. The matching
     * has-check on the Parser is then false and into() leaves that activity field unchanged.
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
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      
      if (mRowName != null) {
        bundle.putString(Keys.M_ROW_NAME, mRowName);
      }
      
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      
      return bundle;
    }
    
    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, SelectRowPrintExportModelActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the Intent with the value built up by addFlag.
      intent.setFlags(flags);
      return intent;
    }
    
    /**
     * Options are passed to startActivity only when set, so a builder with no options uses the
     * plain one-argument call.
     */
    public void start(Context packageContext) {
      if (options == null) {
        packageContext.startActivity(intent(packageContext));
      } else {
        packageContext.startActivity(intent(packageContext), options);
      }
      // The transition override needs an Activity context and at least one animation set. If only
      // one is set the other is passed as -1, e.g. enterAnimRes(5) alone gives
      // overridePendingTransition(5, -1).
      if ((packageContext instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) packageContext).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
    
    public Builder addFlag(int flag) {
      // Flags are OR-ed in, so repeated calls add up and never clear a flag set earlier.
      flags = flags | flag;
      return this;
    }
    
    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }
    
    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }
    
    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }
    
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }
    
    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }
    
    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }
    
    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }
    
    public Builder mRowName(String mRowName) {
      this.mRowName = mRowName;
      return this;
    }
    
    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }
    
    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }
    
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
  
  public static class Parser {
    
    private Bundle bundle;
    
    /**
     * Private, so a Parser is only obtained through the two parse methods; the bundle may be null.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    
    public boolean hasMAppId() {
      return (!isNull() && bundle.containsKey(Keys.M_APP_ID));
    }
    
    /**
     * Returns null both when there is no bundle and when the key is absent; use hasMAppId() to
     * tell these apart. The other String getters work the same way.
     */
    public String mAppId() {
      if (isNull()) {
        return null;
      }
      
      return this.bundle.getString(Keys.M_APP_ID);
    }
    
    public boolean hasMWorkSheetId() {
      return (!isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID));
    }
    
    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      
      return this.bundle.getString(Keys.M_WORK_SHEET_ID);
    }
    
    public boolean hasMWorkSheetView() {
      return (!isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW));
    }
    
    public WorkSheetView mWorkSheetView() {
      if (isNull()) {
        return null;
      }
      
      return this.bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }
    
    public boolean hasMRowId() {
      return (!isNull() && bundle.containsKey(Keys.M_ROW_ID));
    }
    
    public String mRowId() {
      if (isNull()) {
        return null;
      }
      
      return this.bundle.getString(Keys.M_ROW_ID);
    }
    
    public boolean hasMRowName() {
      return (!isNull() && bundle.containsKey(Keys.M_ROW_NAME));
    }
    
    public String mRowName() {
      if (isNull()) {
        return null;
      }
      
      return this.bundle.getString(Keys.M_ROW_NAME);
    }
    
    public boolean hasMClass() {
      return (!isNull() && bundle.containsKey(Keys.M_CLASS));
    }
    
    public Class mClass() {
      // Unlike the other getters, this one checks for the key first. It passes the stored
      // Serializable through Utils.silentCast with the field name, expected type name and TAG.
      if (hasMClass()) {
        return (Class) Utils
            .silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      } else {
        return null;
      }
    }
    
    public boolean hasMEventBusId() {
      return (!isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID));
    }
    
    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      
      return this.bundle.getString(Keys.M_EVENT_BUS_ID);
    }
    
    public boolean hasMProjectId() {
      return (!isNull() && bundle.containsKey(Keys.M_PROJECT_ID));
    }
    
    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      
      return this.bundle.getString(Keys.M_PROJECT_ID);
    }
    
    /**
     * Copies only the values whose keys are present, so fields the launcher never set keep
     * whatever value the activity already holds.
     */
    public void into(SelectRowPrintExportModelActivity inst) {
      if (hasMAppId()) {
        inst.mAppId = mAppId();
      }
      
      if (hasMWorkSheetId()) {
        inst.mWorkSheetId = mWorkSheetId();
      }
      
      if (hasMWorkSheetView()) {
        inst.mWorkSheetView = mWorkSheetView();
      }
      
      if (hasMRowId()) {
        inst.mRowId = mRowId();
      }
      
      if (hasMRowName()) {
        inst.mRowName = mRowName();
      }
      
      if (hasMClass()) {
        inst.mClass = mClass();
      }
      
      if (hasMEventBusId()) {
        inst.mEventBusId = mEventBusId();
      }
      
      if (hasMProjectId()) {
        inst.mProjectId = mProjectId();
      }
    }
    
    /**
     * True when the parse methods got a null Intent, or an Intent with no extras.
     */
    public boolean isNull() {
      return (bundle == null);
    }
  }
  
  /**
   * Key strings shared by Builder.bundle() and the Parser getters; renaming one breaks reading
   * values written under the old name.
   */
  public interface Keys {
    
    String M_APP_ID = "m_app_id";
    
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    
    String M_ROW_ID = "m_row_id";
    
    String M_ROW_NAME = "m_row_name";
    
    String M_CLASS = "m_class";
    
    String M_EVENT_BUS_ID = "m_event_bus_id";
    
    String M_PROJECT_ID = "m_project_id";
  }
}
