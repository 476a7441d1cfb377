/*
 * Moves the arguments of WorkSheetViewGroupListFragment through an Android Bundle in both
 * directions. Builder gathers optional values, and bundle() writes only those that were set;
 * create() also installs the result as the new fragment's arguments. parse() wraps an incoming
 * Bundle, which may be null, and Parser.into() copies each present entry back onto the fragment.
 * The two halves agree only through identical key literals, so a key changed in one place and not
 * the other silently drops that value.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetViewGroupListFragmentBundler {
  public static final String TAG = "WorkSheetViewGroupListFragmentBundler";

  /**
   * Adds nothing from target; it returns state as given, or a fresh empty Bundle when state is
   * null.
   */
  public static Bundle saveState(WorkSheetViewGroupListFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorkSheetViewGroupListFragment target, Bundle state) {

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * IS_APP_EXPIRE's text has no m_ prefix, unlike the other keys; bundle() and Parser both use
   * that exact literal, so it must stay matched on both sides.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_APP_WORK_SHEET = "m_app_work_sheet";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_CONTROL_PERMISSIONS = "m_control_permissions";

    String IS_APP_EXPIRE = "is_app_expire";

    String M_IS_APP_LOCK = "m_is_app_lock";

    String M_GET_TYPE = "m_get_type";

    String M_CHART_ID = "m_chart_id";
  }

  /**
   * Boxed fields start as null, meaning not set, and bundle() skips them, so a Bundle carries only
   * the arguments that were actually supplied.
   */
  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private WorkSheetView mWorkSheetView;

    private ArrayList<WorkSheetControlPermission> mControlPermissions;

    private Boolean isAppExpire;

    private Boolean mIsAppLock;

    private Integer mGetType;

    private String mChartId;

    private Builder() {
    }

    public Builder isAppExpire(boolean isAppExpire) {
      this.isAppExpire = isAppExpire;
      return this;
    }

    public Builder mIsAppLock(boolean mIsAppLock) {
      this.mIsAppLock = mIsAppLock;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
      this.mControlPermissions = mControlPermissions;
      return this;
    }

    public Builder mChartId(String mChartId) {
      this.mChartId = mChartId;
      return this;
    }

    /**
     * Example: build().mAppWorkSheet(ws).isAppExpire(true).bundle() contains only m_app_work_sheet
     * and is_app_expire=true. Because m_get_type is absent, Parser.into later leaves the
     * fragment's mGetType as initialised.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString("m_app_id", mAppId);
      }
      if (mAppWorkSheet != null) {
        // putParcelable and putParcelableArrayList accept only Parcelable values, so AppWorkSheet,
        // WorkSheetView and WorkSheetControlPermission must each implement Parcelable.
        bundle.putParcelable("m_app_work_sheet", mAppWorkSheet);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable("m_work_sheet_view", mWorkSheetView);
      }
      if (mControlPermissions != null) {
        bundle.putParcelableArrayList("m_control_permissions", mControlPermissions);
      }
      if (isAppExpire != null) {
        bundle.putBoolean("is_app_expire", isAppExpire);
      }
      if (mIsAppLock != null) {
        bundle.putBoolean("m_is_app_lock", mIsAppLock);
      }
      if (mGetType != null) {
        bundle.putInt("m_get_type", mGetType);
      }
      if (mChartId != null) {
        bundle.putString("m_chart_id", mChartId);
      }
      return bundle;
    }

    public WorkSheetViewGroupListFragment create() {
      WorkSheetViewGroupListFragment target = new WorkSheetViewGroupListFragment();
      target.setArguments(bundle());
      return target;
    }
  }

  /**
   * A null Bundle is tolerated: the has-methods report false, and the getters return null or the
   * supplied default.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey("m_app_id");
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_app_id");
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey("m_app_work_sheet");
    }

    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }
      // The result type is inferred from the return type, so a value of another class stored under
      // this key would throw ClassCastException at this point.
      return bundle.getParcelable("m_app_work_sheet");
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey("m_work_sheet_view");
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable("m_work_sheet_view");
    }

    public boolean hasMControlPermissions() {
      return !isNull() && bundle.containsKey("m_control_permissions");
    }

    public ArrayList<WorkSheetControlPermission> mControlPermissions() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList("m_control_permissions");
    }

    public boolean hasIsAppExpire() {
      return !isNull() && bundle.containsKey("is_app_expire");
    }

    public boolean isAppExpire(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean("is_app_expire", defaultValue);
    }

    public boolean hasMIsAppLock() {
      return !isNull() && bundle.containsKey("m_is_app_lock");
    }

    public boolean mIsAppLock(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean("m_is_app_lock", defaultValue);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey("m_get_type");
    }

    public int mGetType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt("m_get_type", defaultValue);
    }

    public boolean hasMChartId() {
      return !isNull() && bundle.containsKey("m_chart_id");
    }

    public String mChartId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_chart_id");
    }

    /**
     * Only keys present in the Bundle overwrite fields; the flag and int fields pass their current
     * value as default, so a wrongly typed entry keeps the existing value.
     */
    public void into(WorkSheetViewGroupListFragment target) {
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMAppWorkSheet()) {
        target.mAppWorkSheet = mAppWorkSheet();
      }
      if (hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
      if (hasMControlPermissions()) {
        target.mControlPermissions = mControlPermissions();
      }
      if (hasIsAppExpire()) {
        target.isAppExpire = isAppExpire(target.isAppExpire);
      }
      if (hasMIsAppLock()) {
        target.mIsAppLock = mIsAppLock(target.mIsAppLock);
      }
      if (hasMGetType()) {
        target.mGetType = mGetType(target.mGetType);
      }
      if (hasMChartId()) {
        target.mChartId = mChartId();
      }
    }
  }
}
