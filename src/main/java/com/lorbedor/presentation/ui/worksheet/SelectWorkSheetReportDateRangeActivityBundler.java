/*
 * Carries a WorkSheetReport as a Parcelable between the caller and
 * SelectWorkSheetReportDateRangeActivity. Builder holds the report, intent flags, launch options
 * and animation ids; intent() wraps bundle() in an Intent aimed at that activity, and start()
 * launches it. Parser reads the same key back from an Intent or Bundle, and into() writes the
 * report onto the activity's package-private field. Both sides repeat the key literally, so a
 * rename must touch both.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class SelectWorkSheetReportDateRangeActivityBundler {
public static final String TAG = "SelectWorkSheetReportDateRangeActivityBundler";

/**
 * Empty, so no activity field is preserved across recreation here.
 */
public static void restoreState(SelectWorkSheetReportDateRangeActivity target, Bundle state) {
}

/**
 * Adds nothing. It hands back the given Bundle, or a fresh empty one for null.
 */
public static Bundle saveState(SelectWorkSheetReportDateRangeActivity target, Bundle state) {
  if (state==null)
      state = new Bundle();
  return state;
}

public static Builder build() {
  return new Builder();
}

/**
 * Null intents and intents without extras both produce a Parser over null. That parser reports
 * isNull(), returns null for the report and leaves the target untouched in into().
 */
public static Parser parse(Intent intent) {
  if (intent == null)
      return new Parser(null);
  return parse(intent.getExtras());
}

public static Parser parse(Bundle bundle) {
  return new Parser(bundle);
}

public static interface Keys {
  /**
   * bundle() and Parser spell the key out themselves, so this constant is not what they read.
   */
  public static final String M_WORK_SHEET_REPORT = "m_work_sheet_report";
}

public static class Builder {
  private WorkSheetReport mWorkSheetReport;
  private int flags;
  private Bundle options;

  /**
   * -1 means no animation was chosen.
   */
  private  int enterAnimRes = -1;
  private  int exitAnimRes = -1;

  private Builder() {
  }

  public void start(Context context) {
    if (options == null)
          context.startActivity(intent(context));
    else
          context.startActivity(intent(context), options);
    // The pending transition can only be overridden on an Activity, and only when at least one
    // animation id was set.
    if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
    }
  }

  public Bundle bundle() {
    Bundle bundle = new Bundle();
    // Skipping a null report means the key is missing, which hasMWorkSheetReport() then reports as
    // false.
    if (mWorkSheetReport != null)
          bundle.putParcelable("m_work_sheet_report", mWorkSheetReport);

    return bundle;
  }

  public Intent intent(Context context) {
    Intent intent = new Intent(context, SelectWorkSheetReportDateRangeActivity.class);
    intent.putExtras(bundle());
    // Replaces any flags on the intent with every value passed to addFlag, combined by bitwise OR.
    intent.setFlags(flags);
    return intent;
  }

  public Builder mWorkSheetReport(WorkSheetReport v) {
    this.mWorkSheetReport = v;
    return this;
  }

  public Builder addFlag(int flag) {
    flags |= flag;
    return this;
  }

  public Builder options(Bundle options) {
    this.options = options;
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
}

public static class Parser {
  private Bundle bundle;

  private Parser(Bundle bundle) {
    this.bundle = bundle;
  }

  public boolean isNull() {
      return bundle==null;
  }

  public boolean hasMWorkSheetReport() {
      return !isNull() && bundle.containsKey("m_work_sheet_report");
  }

  public WorkSheetReport mWorkSheetReport() {
      if (isNull())
          return null;
      return (WorkSheetReport) bundle.getParcelable("m_work_sheet_report");
  }

  /**
   * A missing key leaves the target's current report in place instead of nulling it.
   */
  public void into(SelectWorkSheetReportDateRangeActivity target) {
    if (hasMWorkSheetReport())
          target.mWorkSheetReport = mWorkSheetReport();
  }
}
}
