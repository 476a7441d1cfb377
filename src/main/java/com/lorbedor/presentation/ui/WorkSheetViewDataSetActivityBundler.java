/*
 * Carries the arguments of WorkSheetViewDataSetActivity through an Intent's extras. Builder
 * collects up to seven optional values and writes each non-null one into a Bundle under its Keys
 * constant. intent() attaches that Bundle to an explicit Intent, and start() launches it. On the
 * receiving side, parse() wraps the extras in a Parser whose has/get pairs read the same keys, and
 * whose into() copies only the present values onto the activity's fields. saveState and
 * restoreState keep none of these values in saved instance state.
 */
package com.lorbedor.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetViewDataSetActivityBundler {
  public static final String TAG = "WorkSheetViewDataSetActivityBundler";

  /**
   * Returns the given state bundle, or a new empty one when it is null; no field of target is
   * written into it.
   */
  public static Bundle saveState(WorkSheetViewDataSetActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Reads nothing from state and leaves target unchanged.
   */
  public static void restoreState(WorkSheetViewDataSetActivity target, Bundle state) {
  }

  /**
   * Bundle keys shared by Builder.bundle() and Parser. Writer and reader must use the same string,
   * so renaming one breaks reading of extras built with the old value.
   */
  public interface Keys {
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_PROJECT_ID = "m_project_id";

    String M_ID = "m_id";

    String M_CLASS = "m_class";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Get a parser for the given bundle.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Get a parser for the intent extras
   */
  public static Parser parse(Intent intent) {
    // A null intent yields a Parser with no bundle, whose isNull() is true, whose has-methods
    // return false and whose getters return null.
    if (intent == null) {
      return new Parser(null);
    }
    // getExtras() is null when the intent carries no extras, which gives the same empty Parser.
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) return null;
      // getParcelable returns null when the key is absent, so telling an absent value from a
      // stored null needs hasMWorksheetTemplateEntity().
      return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the other getters, this one checks that the key is present, not just that a bundle
      // exists. It then passes the Serializable to Utils.silentCast with the field name, the
      // expected type name and TAG.
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    /**
     * Parses the fields from bundle and sets them to the fields in target class
     */
    public void into(WorkSheetViewDataSetActivity target) {
      // Each field is assigned only when its key exists, so a field whose key is missing keeps the
      // value it already held. For example, extras holding only m_id change mId and leave the
      // other six fields alone.
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
    }

    /**
     * @return - true if there is no bundle to read from
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * The fluent setters only record values. Nothing is written until bundle(), intent() or start()
   * is called, and each of those builds a new Bundle from the current fields.
   */
  public static class Builder {
    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private WorkSheetView mWorkSheetView;

    private String mProjectId;

    private String mId;

    private Class mClass;

    private String mAppId;

    private String mWorkSheetId;

    /**
     * Flags are accumulated by addFlag with bitwise OR and applied in intent() through setFlags,
     * which replaces any flags the Intent already had.
     */
    private int flags;

    /**
     * -1 means no animation was requested; start() overrides the transition only when either value
     * differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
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

    /**
     * Compose a bundle from the fields
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped rather than stored, so an unset field leaves its key absent and
      // the Parser's matching has-method returns false.
      if (this.mWorksheetTemplateEntity != null) {
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, this.mWorksheetTemplateEntity);
      }
      if (this.mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, this.mWorkSheetView);
      }
      if (this.mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
      }
      if (this.mId != null) {
        bundle.putString(Keys.M_ID, this.mId);
      }
      if (this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      }
      if (this.mAppId != null) {
        bundle.putString(Keys.M_APP_ID, this.mAppId);
      }
      if (this.mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
      }
      return bundle;
    }

    /**
     * Compose the intent from the fields
     */
    public Intent intent(Context context) {
      // Explicit Intent aimed at WorkSheetViewDataSetActivity, with a freshly composed bundle as
      // its extras.
      Intent intent = new Intent(context, WorkSheetViewDataSetActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts the activity from the context
     */
    public void start(Context context) {
      // The options bundle goes to startActivity only when one was set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transition overrides apply only to an Activity; with any other Context the activity still
      // starts but the animation values are ignored.
      if (!(context instanceof Activity)) return;
      // Both stored values are passed as they are, so setting only the enter animation passes -1
      // as the exit value.
      if (enterAnimRes != -1 || exitAnimRes != -1) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Set some flags
     */
    public Builder addFlag(int flag) {
      // ORs the flag into the existing set; for example, addFlag(0x1) then addFlag(0x4) gives 0x5.
      // No method here removes a flag.
      flags |= flag;
      return this;
    }

    /**
     * Set the enter animation res id
     */
    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    /**
     * Set the exit animation res id
     */
    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    /**
     * Sets the activity options
     */
    public Builder options(Bundle opts) {
      options = opts;
      return this;
    }
  }
}
