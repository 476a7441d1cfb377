/*
 * Packs the scheduling fragment's arguments into a Bundle and reads them back into its fields.
 * Builder's setters record values, bundle() writes those that are non-null, create() attaches the
 * Bundle to a new fragment, and Parser.into copies each present key onto the fragment. It carries
 * one more integer than the month-view bundler, mPageType. Because Keys names match across the
 * three bundlers, a Bundle carrying m_app_id, m_app_work_sheet, m_work_sheet_view and m_get_type
 * reads the same with any of their Parsers.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarSchedulingFragmentBundler {
  public static final String TAG = "WorkSheetCalendarSchedulingFragmentBundler";

  public static WorkSheetCalendarSchedulingFragmentBundler.Builder build() {
    return new Builder();
  }

  public static WorkSheetCalendarSchedulingFragmentBundler.Parser parse(Bundle bundle) {
    return new WorkSheetCalendarSchedulingFragmentBundler.Parser(bundle);
  }

  /**
   * Gives back state, or a fresh empty Bundle when state is null, and stores nothing from target.
   */
  public static Bundle saveState(WorkSheetCalendarSchedulingFragment target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetCalendarSchedulingFragment target,
      Bundle state) {
  }

  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private WorkSheetView mWorkSheetView;

    private Integer mGetType;

    /**
     * Like mGetType, boxed so null means unset and M_PAGE_TYPE is then left out of the Bundle.
     */
    private Integer mPageType;

    private Builder() {
    }

    public WorkSheetCalendarSchedulingFragmentBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public WorkSheetCalendarSchedulingFragmentBundler.Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public WorkSheetCalendarSchedulingFragmentBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public WorkSheetCalendarSchedulingFragmentBundler.Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public WorkSheetCalendarSchedulingFragmentBundler.Builder mPageType(int mPageType) {
      this.mPageType = mPageType;
      return this;
    }

    /**
     * Example: build().mAppId("a").mPageType(2).bundle() holds only m_app_id and m_page_type, so
     * the other has-checks on the parsed Bundle return false.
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
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if (mPageType != null) {
        bundle.putInt(Keys.M_PAGE_TYPE, mPageType);
      }
      return bundle;
    }

    /**
     * Arguments are set immediately after construction, before the fragment is returned to the
     * caller.
     */
    public WorkSheetCalendarSchedulingFragment create() {
      WorkSheetCalendarSchedulingFragment fragment = new WorkSheetCalendarSchedulingFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle b) {
      bundle = b;
    }

    /**
     * True when the Parser wraps null, in which case every getter returns null or its default.
     */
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

    public int mGetType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
    }

    public boolean hasMPageType() {
      return !isNull() && bundle.containsKey(Keys.M_PAGE_TYPE);
    }

    /**
     * Returns defaultValue when the Bundle is null, and Bundle.getInt does so too when the key is
     * absent or holds a non-int.
     */
    public int mPageType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_PAGE_TYPE, defaultValue);
    }

    /**
     * Only present keys are copied, so a fragment created without mPageType keeps its own initial
     * value; the int fields pass their current value as the fallback.
     */
    public void into(WorkSheetCalendarSchedulingFragment target) {
      if (hasMAppId()) target.mAppId = mAppId();
      if (hasMAppWorkSheet()) target.mAppWorkSheet = mAppWorkSheet();
      if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();
      if (hasMGetType()) target.mGetType = mGetType(target.mGetType);
      if (hasMPageType()) target.mPageType = mPageType(target.mPageType);
    }
  }

  public static interface Keys {
    public static final String M_APP_ID = "m_app_id";

    public static final String M_APP_WORK_SHEET = "m_app_work_sheet";

    public static final String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    public static final String M_GET_TYPE = "m_get_type";

    public static final String M_PAGE_TYPE = "m_page_type";
  }
}
