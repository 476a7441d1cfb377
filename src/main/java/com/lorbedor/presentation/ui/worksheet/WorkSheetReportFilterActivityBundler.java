/*
 * Carries the launch arguments of WorkSheetReportFilterActivity through an Intent bundle: filter
 * items, the report, the worksheet, project and app ids, and a template entity. Builder collects
 * the non-null values into the extras and starts the activity. Parser.into copies each extra found
 * back into the matching field of the started activity. Builder and Parser share the private key
 * constants, so both must use the same strings for a value to arrive.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class WorkSheetReportFilterActivityBundler {

  /**
   * Tag used for {@code android.os.Bundle} debugging.
   */
  public static final String TAG = "WorkSheetReportFilterActivityBundler";

  /**
   * Bundle keys shared by Builder and Parser; Keys exposes the same strings publicly.
   */
  private static final String M_ITEMS = "m_items";

  private static final String M_WORK_SHEET_REPORT = "m_work_sheet_report";

  private static final String M_WORK_SHEET_ID = "m_work_sheet_id";

  private static final String M_PROJECT_ID = "m_project_id";

  private static final String M_APP_ID = "m_app_id";

  private static final String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

  /**
   * Save the {@code WorkSheetReportFilterActivity} instance state into the given bundle.
   *
   * @param target
   * The target activity which state will be saved.
   * @param state
   * The bundle in which the state will be saved.
   * @return The bundle where the state is saved in; a new bundle if state was null.
   */
  public static Bundle saveState(WorkSheetReportFilterActivity target, Bundle state) {
       
// No fields are saved, so the result is the passed-in bundle or a new empty one.
if (state == null) state = new Bundle();


           
    return state;
  }

  /**
   * Restore the {@code WorkSheetReportFilterActivity} instance state from the given bundle.
   *
   * @param target
   * The target activity whose state will be restored.
   * @param state
   * The bundle from which the state will be restored.
   */
  public static void restoreState(WorkSheetReportFilterActivity target, Bundle state) {
       
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent yields a Parser over a null bundle, so into leaves the target untouched.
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

  public interface Keys {
    String M_ITEMS = "m_items";
    String M_WORK_SHEET_REPORT = "m_work_sheet_report";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_PROJECT_ID = "m_project_id";
    String M_APP_ID = "m_app_id";
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
  }

  /**
   * Mutable launch description; every setter returns the same Builder for chaining, and unset
   * reference values stay null and are left out of the bundle.
   */
  public static class Builder {

    private ArrayList<WorkSheetFilterItem> mItems;

    private WorkSheetReport mWorkSheetReport;

    private String mWorkSheetId;

    private String mProjectId;

    private String mAppId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    
    /**
     * The put order does not matter because every value has its own key; a null value is left out
     * instead of stored.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorksheetTemplateEntity != null) 
      {
        bundle.putParcelable(M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mItems != null) 
      {
        // The list is put as a parcelable list, so every element must be a WorkSheetFilterItem
        // that can be parcelled.
        bundle.putParcelableArrayList(M_ITEMS, mItems);
      }
      if (mWorkSheetReport != null) 
      {
        bundle.putParcelable(M_WORK_SHEET_REPORT, mWorkSheetReport);
      }
      if (mWorkSheetId != null) 
      {
        bundle.putString(M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mProjectId != null) 
      {
        bundle.putString(M_PROJECT_ID, mProjectId);
      }
      if (mAppId != null) 
      {
        bundle.putString(M_APP_ID, mAppId);
      }
    
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetReportFilterActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts the activity with options only when options were set; the transition override below
     * needs an Activity context and at least one animation other than -1.
     */
    public void start(Context context) {

     
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }
      // With only the enter animation set, the exit value is still -1 when it is passed on.
      if (context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }
    
    }

    public Builder addFlag(int flag) {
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

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mItems(ArrayList<WorkSheetFilterItem> mItems) {
      this.mItems = mItems;
      return this;
    }

    public Builder mWorkSheetReport(WorkSheetReport mWorkSheetReport) {
      this.mWorkSheetReport = mWorkSheetReport;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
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
     * Copies only the extras that are present, so a field whose key is missing keeps the value it
     * already had.
     */
    public void into(WorkSheetReportFilterActivity target) {
      if (hasMWorksheetTemplateEntity()) target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      // The target receives the list read back from the bundle, not the list given to
      // Builder.mItems.
      if (hasMItems()) target.mItems = mItems();
      if (hasMWorkSheetReport()) target.mWorkSheetReport = mWorkSheetReport();
      if (hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();
      if (hasMProjectId()) target.mProjectId = mProjectId();
      if (hasMAppId()) target.mAppId = mAppId();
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

    public boolean hasMItems() {
      return !isNull() && bundle.containsKey(M_ITEMS);
    }

    public ArrayList<WorkSheetFilterItem> mItems() {
      if (isNull()) {
        return null;
      }
      // Returns null when the key is absent or when the stored value is not a parcelable list.
      return bundle.getParcelableArrayList(M_ITEMS);
    }

    public boolean hasMWorkSheetReport() {
      return !isNull() && bundle.containsKey(M_WORK_SHEET_REPORT);
    }

    public WorkSheetReport mWorkSheetReport() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(M_WORK_SHEET_REPORT);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(M_WORK_SHEET_ID);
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
     * Checked by every has method and getter, so a missing bundle reads as all keys absent and all
     * values null.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
