/*
 * Carries the WorkSheetReport extra into and out of SelectWorkSheetReportDateRangeValueActivity
 * under the key "m_work_sheet_report". Builder collects the report, intent flags, launch options
 * and transition animations, packs them into an Intent and starts the activity. On the receiving
 * side, Parser reads a Bundle or Intent and copies the report into the activity's field. saveState
 * and restoreState keep no state of their own. The key literal is repeated in Builder, Parser and
 * Keys, so all three must change together.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class SelectWorkSheetReportDateRangeValueActivityBundler {
  public static final String TAG = "SelectWorkSheetReportDateRangeValueActivityBundler";

  /**
   * Returns the given bundle, or a fresh one when it is null; nothing from the activity is written
   * into it.
   */
  public static Bundle saveState(SelectWorkSheetReportDateRangeValueActivity activity, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SelectWorkSheetReportDateRangeValueActivity activity, Bundle savedState) {
  }

  /**
   * Creates a Builder for injecting extras in to the Intent
   */
  public static Builder build() {
    return new SelectWorkSheetReportDateRangeValueActivityBundler.Builder();
  }

  /**
   * Creates a Parser for retrieving extras from the intent
   */
  public static Parser parse(Bundle bundle) {
    return new SelectWorkSheetReportDateRangeValueActivityBundler.Parser(bundle);
  }

  /**
   * Creates a Parser for retrieving extras from the intent
   */
  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, whose getters then return false or null
    // instead of throwing.
    if (intent == null ) {
      return new SelectWorkSheetReportDateRangeValueActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private WorkSheetReport mWorkSheetReport;
    /**
     * -1 means "not set"; start overrides the transition only when at least one of the two values
     * was given.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;
    /**
     * Starts at 0, so intent() leaves the intent with no flags unless addFlag was called.
     */
    private int flags;

    private Builder() {}

    /**
     * Inject into the {@link Bundle}
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null report leaves the key absent, so Parser.hasMWorkSheetReport reports false on the
      // other side.
      if ( this.mWorkSheetReport != null ) {
        bundle.putParcelable("m_work_sheet_report", mWorkSheetReport);
      }
      return bundle;
    }

    public Builder mWorkSheetReport(WorkSheetReport mWorkSheetReport) {
      this.mWorkSheetReport = mWorkSheetReport;
      return this;
    }

    /**
     * Inject into the {@link Intent}
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetReportDateRangeValueActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the mask built up by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public Builder addFlag(int flag) {
      // Bitwise OR builds up the mask, so adding the same flag twice changes nothing.
      this.flags |= flag;
      return this;
    }

    /**
     * Calls {@link Context#startActivity(Intent)}
     */
    public void start(Context context) {
      if(options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }

      // Overriding the transition needs an Activity; for any other Context the animation values
      // are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder enterAnimRes(int val) {
      this.enterAnimRes = val;
      return this;
    }

    public Builder exitAnimRes(int val) {
      this.exitAnimRes = val;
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

    public boolean hasMWorkSheetReport() {
      if (isNull()) return false;
      return bundle.containsKey("m_work_sheet_report");
    }

    public WorkSheetReport mWorkSheetReport() {
      if (isNull()) return null;
      return bundle.getParcelable("m_work_sheet_report");
    }

    /**
     * Injects all the extras from the bundle into the target
     */
    public void into(SelectWorkSheetReportDateRangeValueActivity activity) {
      // The activity field is written only when the key is present, so a missing extra keeps
      // whatever value the field already had.
      if (hasMWorkSheetReport()) {
        activity.mWorkSheetReport = mWorkSheetReport();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_WORK_SHEET_REPORT = "m_work_sheet_report";
  }
}
