package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * Builds argument bundles for WorkSheetCalendarDayViewFragment and copies them back into its
 * fields; saveState and restoreState carry no fields.
 */
public class WorkSheetCalendarDayViewFragmentBundler {
  public static final String TAG = "WorkSheetCalendarDayViewFragmentBundler";

  public static WorkSheetCalendarDayViewFragmentBundler.Builder build() {
    return new Builder();
  }

  public static WorkSheetCalendarDayViewFragmentBundler.Parser parse(Bundle bundle) {
    return new WorkSheetCalendarDayViewFragmentBundler.Parser(bundle);
  }

  public static Bundle saveState(WorkSheetCalendarDayViewFragment target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetCalendarDayViewFragment target,
      Bundle state) {
  }

  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private WorkSheetView mWorkSheetView;

    /**
     * Boxed so that an unset value can be told apart from 0 and left out of the bundle.
     */
    private Integer mGetType;

    private Builder() {
    }

    public WorkSheetCalendarDayViewFragmentBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public WorkSheetCalendarDayViewFragmentBundler.Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public WorkSheetCalendarDayViewFragmentBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public WorkSheetCalendarDayViewFragmentBundler.Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    /**
     * Only fields that were set are written, so a missing key means "never set", not null or 0.
     */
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
      // Unboxing is safe here because the null case is filtered first.
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      return bundle;
    }

    public WorkSheetCalendarDayViewFragment create() {
      WorkSheetCalendarDayViewFragment fragment = new WorkSheetCalendarDayViewFragment();
      fragment.setArguments(bundle());
      return fragment;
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
     * When the key is absent the caller's default is returned, not 0.
     */
    public int mGetType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
    }

    /**
     * Fields whose key is absent keep their current values; mGetType falls back to the fragment's
     * own value.
     */
    public void into(WorkSheetCalendarDayViewFragment target) {
      if (hasMAppId()) target.mAppId = mAppId();
      if (hasMAppWorkSheet()) target.mAppWorkSheet = mAppWorkSheet();
      if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();
      if (hasMGetType()) target.mGetType = mGetType(target.mGetType);
    }
  }

  /**
   * These key strings must match between bundle() and the parser, and stored arguments depend on
   * them.
   */
  public static interface Keys {
    public static final String M_APP_ID = "m_app_id";

    public static final String M_APP_WORK_SHEET = "m_app_work_sheet";

    public static final String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    public static final String M_GET_TYPE = "m_get_type";
  }
}
