/*
 * Carries a WorkSheetReport, a WorksheetTemplateEntity and the project and app id strings to
 * WorkSheetReportDetailActivity through Intent extras, then reads them back. build() gives a
 * Builder whose bundle() writes only the non-null values under the Keys strings. intent() wraps
 * them with the accumulated flags, and start() launches with optional options and transition
 * animations. parse() wraps the received Bundle in a Parser, and into() copies each present key
 * onto the activity's fields. saveState and restoreState keep nothing between instances.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class WorkSheetReportDetailActivityBundler {
  public static final String TAG = "WorkSheetReportDetailActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Both a null intent and one with no extras give a Parser over a null bundle, so into() then
   * changes no field.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(WorkSheetReportDetailActivity target, Bundle savedState) {
  }

  /**
   * Stores nothing; it only returns a non-null Bundle, creating an empty one when savedState is
   * null.
   */
  public static Bundle saveState(WorkSheetReportDetailActivity target, Bundle savedState) {
    if (savedState == null) {
      savedState = new Bundle();
    }
    return savedState;
  }

  /**
   * Read by both bundle() and the Parser, so changing a value here changes the writer and the
   * reader together.
   */
  public interface Keys {
    String WORK_SHEET_REPORT = "work_sheet_report";
    String M_TEMPLATE_ENTITY = "m_template_entity";
    String M_PROJECT_ID = "m_project_id";
    String M_APP_ID = "m_app_id";
  }

  public static class Builder {
    private WorkSheetReport workSheetReport;
    private WorksheetTemplateEntity mTemplateEntity;
    private String mProjectId;
    private String mAppId;

    /**
     * -1 means unset; start() overrides the transition only when at least one of them differs from
     * -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private int flags;
    private Bundle options;

    private Builder() {
    }

    public Builder workSheetReport(WorkSheetReport workSheetReport) {
      this.workSheetReport = workSheetReport;
      return this;
    }

    public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
      this.mTemplateEntity = mTemplateEntity;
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

    /**
     * Each value goes in only when non-null, so the two Parcelable objects and the two strings are
     * all optional, and the reader sees absent keys rather than stored nulls.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (workSheetReport != null) {
        bundle.putParcelable(Keys.WORK_SHEET_REPORT, workSheetReport);
      }
      if (mTemplateEntity != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetReportDetailActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the options overload only when options were set. It applies the animation pair only
     * when context is an Activity, since overridePendingTransition belongs to Activity.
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
     * Flags combine by OR: addFlag(2) then addFlag(8) gives 10.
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

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasWorkSheetReport() {
      return !isNull() && bundle.containsKey(Keys.WORK_SHEET_REPORT);
    }

    /**
     * getParcelable returns null when the key is absent, so a non-null bundle without the report
     * also yields null.
     */
    public WorkSheetReport workSheetReport() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.WORK_SHEET_REPORT);
    }

    public boolean hasMTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mTemplateEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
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

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    /**
     * Assigns only fields whose keys exist, leaving the activity's own initial values for the
     * rest.
     */
    public void into(WorkSheetReportDetailActivity target) {
      if (hasWorkSheetReport()) {
        target.workSheetReport = workSheetReport();
      }
      if (hasMTemplateEntity()) {
        target.mTemplateEntity = mTemplateEntity();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
