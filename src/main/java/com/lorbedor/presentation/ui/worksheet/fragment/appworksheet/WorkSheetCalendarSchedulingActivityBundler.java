/*
 * Builds the launch Intent for the calendar scheduling activity and reads its extras back. Builder
 * gathers the four arguments plus start options, intent flags and transition animations; bundle()
 * stores the set arguments, intent() wraps them in an explicit Intent, and start() launches it.
 * Parser accepts a Bundle or an Intent, and into() copies present keys onto the activity's fields.
 * The Keys strings equal those of the fragment bundlers, so one Bundle layout serves all three.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarSchedulingActivityBundler {
  public static final String TAG = "WorkSheetCalendarSchedulingActivityBundler";

  public static WorkSheetCalendarSchedulingActivityBundler.Builder build() {
    return new Builder();
  }

  public static WorkSheetCalendarSchedulingActivityBundler.Parser parse(Bundle bundle) {
    return new WorkSheetCalendarSchedulingActivityBundler.Parser(bundle);
  }

  /**
   * A null Intent, or one with no extras, yields a Parser over null whose has-checks are all
   * false.
   */
  public static WorkSheetCalendarSchedulingActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new WorkSheetCalendarSchedulingActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Returns state unchanged, or a new empty Bundle when null; nothing from target is written.
   */
  public static Bundle saveState(WorkSheetCalendarSchedulingActivity target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetCalendarSchedulingActivity target,
      Bundle state) {
  }

  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private WorkSheetView mWorkSheetView;

    /**
     * Boxed so that an unset value leaves M_GET_TYPE out of the Bundle.
     */
    private Integer mGetType;

    /**
     * When non-null, passed to startActivity as the activity options Bundle.
     */
    private Bundle options;

    /**
     * Accumulated by addFlag; 0 until a flag is added.
     */
    private int flags;

    // -1 means no transition override
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public WorkSheetCalendarSchedulingActivityBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public WorkSheetCalendarSchedulingActivityBundler.Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public WorkSheetCalendarSchedulingActivityBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public WorkSheetCalendarSchedulingActivityBundler.Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public WorkSheetCalendarSchedulingActivityBundler.Builder options(
        Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Flags combine by bitwise OR, so addFlag(a).addFlag(b) gives a | b and repeating a flag has
     * no extra effect.
     */
    public WorkSheetCalendarSchedulingActivityBundler.Builder addFlag(int flag) {
      this.flags = this.flags | flag;
      return this;
    }

    public WorkSheetCalendarSchedulingActivityBundler.Builder enterAnimRes(
        int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public WorkSheetCalendarSchedulingActivityBundler.Builder exitAnimRes(
        int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      // Explicit Intent targeting the activity class; setFlags replaces any flags with the
      // accumulated value rather than adding to them.
      Intent intent = new Intent(context, WorkSheetCalendarSchedulingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only when context is an Activity and at least one animation
      // resource was set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle b) {
      bundle = b;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * Bundle.getInt returns defaultValue when the key is missing or not an int.
     */
    public int mGetType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
    }

    /**
     * Absent keys leave the activity's fields as they are, so mGetType stays 1 unless the Intent
     * supplied it.
     */
    public void into(WorkSheetCalendarSchedulingActivity target) {
      if (hasMAppId()) target.mAppId = mAppId();
      if (hasMAppWorkSheet()) target.mAppWorkSheet = mAppWorkSheet();
      if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();
      if (hasMGetType()) target.mGetType = mGetType(target.mGetType);
    }
  }

  public static interface Keys {
    public static final String M_APP_ID = "m_app_id";

    public static final String M_APP_WORK_SHEET = "m_app_work_sheet";

    public static final String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    public static final String M_GET_TYPE = "m_get_type";
  }
}
