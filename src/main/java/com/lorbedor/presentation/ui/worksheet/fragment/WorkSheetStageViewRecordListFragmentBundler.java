/*
 * Builds and reads the argument Bundle for WorkSheetStageViewRecordListFragment. Builder collects
 * optional values in boxed fields where null means "not set". bundle() writes only the set values
 * under the Keys constants, and create() attaches that Bundle to a new fragment as its arguments.
 * Parser wraps a Bundle that may be null, reports whether each key is present and reads each value
 * with a null or caller-supplied fallback. into() copies only the present keys onto the fragment,
 * so any absent key leaves that fragment field at its current value.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class WorkSheetStageViewRecordListFragmentBundler {
  public static final String TAG = "WorkSheetStageViewRecordListFragmentBundler";

  /**
   * Empty body, so no fragment field is restored here; fragment values come back only through
   * Parser.into on the arguments.
   */
  public static void restoreState(WorkSheetStageViewRecordListFragment target, Bundle state) {
  }

  /**
   * Writes no fragment field and returns the given Bundle, or a new empty one when null, so
   * callers always receive a non-null Bundle.
   */
  public static Bundle saveState(WorkSheetStageViewRecordListFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private WorkSheetView mWorkSheetView;

    private ArrayList<WorkSheetControlPermission> mControlPermissions;

    private WorkSheetFilterItem mNavWorkSheetFilterItem;

    /**
     * Boxed like the Boolean fields below so that null can mean "never set"; a primitive 0 or
     * false could not be told apart from a value the caller chose.
     */
    private Integer mGetType;

    private Boolean mHasOneMoreView;

    private Boolean mIsAppLock;

    private Boolean mIsExpire;

    private String mChartId;

    private Boolean mIsNavGroupClick;

    private Builder() {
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

    public Builder mControlPermissions(
        ArrayList<WorkSheetControlPermission> mControlPermissions) {
      this.mControlPermissions = mControlPermissions;
      return this;
    }

    public Builder mNavWorkSheetFilterItem(WorkSheetFilterItem mNavWorkSheetFilterItem) {
      this.mNavWorkSheetFilterItem = mNavWorkSheetFilterItem;
      return this;
    }

    /**
     * Takes a primitive and autoboxes it, so once this is called the key is always written, even
     * for 0.
     */
    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder mHasOneMoreView(boolean mHasOneMoreView) {
      this.mHasOneMoreView = mHasOneMoreView;
      return this;
    }

    public Builder mIsAppLock(boolean mIsAppLock) {
      this.mIsAppLock = mIsAppLock;
      return this;
    }

    public Builder mIsExpire(boolean mIsExpire) {
      this.mIsExpire = mIsExpire;
      return this;
    }

    public Builder mChartId(String mChartId) {
      this.mChartId = mChartId;
      return this;
    }

    public Builder mIsNavGroupClick(boolean mIsNavGroupClick) {
      this.mIsNavGroupClick = mIsNavGroupClick;
      return this;
    }

    /**
     * Each key is written only when its field is non-null, so Parser.hasX is false for every value
     * the caller never set. Example: build().mGetType(0).bundle() holds m_get_type = 0, while
     * build().bundle() holds no keys at all.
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
      if (mControlPermissions != null) {
        // The list reference itself is stored in the Bundle, and its elements must be Parcelable,
        // as putParcelableArrayList requires.
        bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
      }
      if (mNavWorkSheetFilterItem != null) {
        bundle.putParcelable(Keys.M_NAV_WORK_SHEET_FILTER_ITEM, mNavWorkSheetFilterItem);
      }
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if (mHasOneMoreView != null) {
        bundle.putBoolean(Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
      }
      if (mIsAppLock != null) {
        bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
      }
      if (mIsExpire != null) {
        bundle.putBoolean(Keys.M_IS_EXPIRE, mIsExpire);
      }
      if (mChartId != null) {
        bundle.putString(Keys.M_CHART_ID, mChartId);
      }
      if (mIsNavGroupClick != null) {
        bundle.putBoolean(Keys.M_IS_NAV_GROUP_CLICK, mIsNavGroupClick);
      }
      return bundle;
    }

    /**
     * Each call makes a new fragment with a new arguments Bundle built from the current Builder
     * fields.
     */
    public WorkSheetStageViewRecordListFragment create() {
      WorkSheetStageViewRecordListFragment fragment = new WorkSheetStageViewRecordListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Every getter checks isNull first, so a null Bundle yields null or the default instead of
   * throwing NullPointerException.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Tests key presence rather than value, so a key stored with a null String still counts as
     * present.
     */
    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMControlPermissions() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
    }

    public ArrayList<WorkSheetControlPermission> mControlPermissions() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
    }

    public boolean hasMNavWorkSheetFilterItem() {
      return !isNull() && bundle.containsKey(Keys.M_NAV_WORK_SHEET_FILTER_ITEM);
    }

    public WorkSheetFilterItem mNavWorkSheetFilterItem() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_NAV_WORK_SHEET_FILTER_ITEM);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * Returns defaultValue when the Bundle is null or has no such key; Bundle.getInt also falls
     * back to the default when the stored value is not an int.
     */
    public int mGetType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
    }

    public boolean hasMHasOneMoreView() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_ONE_MORE_VIEW);
    }

    public boolean mHasOneMoreView(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_HAS_ONE_MORE_VIEW, defaultValue);
    }

    public boolean hasMIsAppLock() {
      return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
    }

    public boolean mIsAppLock(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_APP_LOCK, defaultValue);
    }

    public boolean hasMIsExpire() {
      return !isNull() && bundle.containsKey(Keys.M_IS_EXPIRE);
    }

    public boolean mIsExpire(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_EXPIRE, defaultValue);
    }

    public boolean hasMChartId() {
      return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
    }

    public String mChartId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CHART_ID);
    }

    public boolean hasMIsNavGroupClick() {
      return !isNull() && bundle.containsKey(Keys.M_IS_NAV_GROUP_CLICK);
    }

    public boolean mIsNavGroupClick(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_NAV_GROUP_CLICK, defaultValue);
    }

    /**
     * Passing the fragment's current value as the default for each primitive read means an entry
     * of the wrong type keeps the existing value. Example: with target.mGetType at 2 and
     * m_get_type = 5 in the Bundle, the field becomes 5; with the key absent, the branch is
     * skipped and the field stays 2. Object fields take whatever the getter returns, null
     * included.
     */
    public void into(WorkSheetStageViewRecordListFragment target) {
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
      if (hasMNavWorkSheetFilterItem()) {
        target.mNavWorkSheetFilterItem = mNavWorkSheetFilterItem();
      }
      if (hasMGetType()) {
        target.mGetType = mGetType(target.mGetType);
      }
      if (hasMHasOneMoreView()) {
        target.mHasOneMoreView = mHasOneMoreView(target.mHasOneMoreView);
      }
      if (hasMIsAppLock()) {
        target.mIsAppLock = mIsAppLock(target.mIsAppLock);
      }
      if (hasMIsExpire()) {
        target.mIsExpire = mIsExpire(target.mIsExpire);
      }
      if (hasMChartId()) {
        target.mChartId = mChartId();
      }
      if (hasMIsNavGroupClick()) {
        target.mIsNavGroupClick = mIsNavGroupClick(target.mIsNavGroupClick);
      }
    }
  }

  /**
   * Builder and Parser share these key strings, and fragment arguments survive process recreation,
   * so renaming a key makes a restored fragment lose that value.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_APP_WORK_SHEET = "m_app_work_sheet";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_CONTROL_PERMISSIONS = "m_control_permissions";

    String M_NAV_WORK_SHEET_FILTER_ITEM = "m_nav_work_sheet_filter_item";

    String M_GET_TYPE = "m_get_type";

    String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";

    String M_IS_APP_LOCK = "m_is_app_lock";

    String M_IS_EXPIRE = "m_is_expire";

    String M_CHART_ID = "m_chart_id";

    String M_IS_NAV_GROUP_CLICK = "m_is_nav_group_click";
  }
}
