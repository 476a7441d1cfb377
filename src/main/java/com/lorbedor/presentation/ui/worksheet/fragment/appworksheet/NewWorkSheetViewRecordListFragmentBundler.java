/*
 * Carries the fragment's launch arguments in an Android Bundle under nine string keys. Builder
 * collects optional values and writes only the set ones into a fresh Bundle, and create attaches
 * that Bundle as a new fragment's arguments. Parser reads the same keys back, either one at a time
 * or all together into the fragment's fields through into. Keys is the contract shared by the
 * writer and the reader, so renaming a key on one side breaks the other.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class NewWorkSheetViewRecordListFragmentBundler {
  public static final String TAG = "NewWorkSheetViewRecordListFragmentBundler";

  public static void restoreState(NewWorkSheetViewRecordListFragment into, Bundle savedState) {
  }

  /**
   * No fields are saved: the method only guarantees a non-null Bundle, returning the caller's one
   * unchanged or a new empty one. restoreState likewise reads nothing.
   */
  public static Bundle saveState(NewWorkSheetViewRecordListFragment from, Bundle toSaveState) {
    if (toSaveState == null) toSaveState = new Bundle();
    return toSaveState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Every Builder setter and every Parser accessor uses one of these constants, so each value is
   * written and read under the same key.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String M_CONTROL_PERMISSIONS = "m_control_permissions";
    String M_GET_TYPE = "m_get_type";
    String IS_APP_EXPIRE = "is_app_expire";
    String M_NAV_WORK_SHEET_FILTER_ITEM = "m_nav_work_sheet_filter_item";
    String M_IS_NAV_GROUP_CLICK = "m_is_nav_group_click";
    String M_CHART_ID = "m_chart_id";
  }

  public static class Parser {
    /**
     * The bundle may be null. Every accessor checks isNull first, so a Parser over null reports
     * each key as absent and returns null or the caller's fallback.
     */
    private Bundle bundle = null;

    /**
     * Instances come only from parse, which passes the Bundle straight through without checking
     * it.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * The has methods tell an absent key apart from a key that is present with a null or default
     * value, which the getters alone cannot.
     */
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

    public boolean hasMControlPermissions() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
    }

    public ArrayList<WorkSheetControlPermission> mControlPermissions() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * orElse is returned both when the bundle is null and when the key is missing. For example,
     * mGetType(3) on a bundle without m_get_type yields 3.
     */
    public int mGetType(int orElse) {
      if (isNull()) return orElse;
      return bundle.getInt(Keys.M_GET_TYPE, orElse);
    }

    public boolean hasIsAppExpire() {
      return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
    }

    public boolean isAppExpire(boolean orElse) {
      if (isNull()) return orElse;
      return bundle.getBoolean(Keys.IS_APP_EXPIRE, orElse);
    }

    public boolean hasMNavWorkSheetFilterItem() {
      return !isNull() && bundle.containsKey(Keys.M_NAV_WORK_SHEET_FILTER_ITEM);
    }

    public WorkSheetFilterItem mNavWorkSheetFilterItem() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_NAV_WORK_SHEET_FILTER_ITEM);
    }

    public boolean hasMIsNavGroupClick() {
      return !isNull() && bundle.containsKey(Keys.M_IS_NAV_GROUP_CLICK);
    }

    public boolean mIsNavGroupClick(boolean orElse) {
      if (isNull()) return orElse;
      return bundle.getBoolean(Keys.M_IS_NAV_GROUP_CLICK, orElse);
    }

    public boolean hasMChartId() {
      return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
    }

    public String mChartId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_CHART_ID);
    }

    /**
     * Only keys that are present are copied, so a field with no matching key keeps its current
     * value, and a null bundle changes nothing. The primitive fields pass their own current value
     * as the fallback.
     */
    public void into(NewWorkSheetViewRecordListFragment target) {
      if (hasMAppId()) target.mAppId = mAppId();
      if (hasMAppWorkSheet()) target.mAppWorkSheet = mAppWorkSheet();
      if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();
      if (hasMControlPermissions()) target.mControlPermissions = mControlPermissions();
      if (hasMGetType()) target.mGetType = mGetType(target.mGetType);
      if (hasIsAppExpire()) target.isAppExpire = isAppExpire(target.isAppExpire);
      if (hasMNavWorkSheetFilterItem()) target.mNavWorkSheetFilterItem = mNavWorkSheetFilterItem();
      if (hasMIsNavGroupClick()) target.mIsNavGroupClick = mIsNavGroupClick(target.mIsNavGroupClick);
      if (hasMChartId()) target.mChartId = mChartId();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private WorkSheetView mWorkSheetView;

    private ArrayList<WorkSheetControlPermission> mControlPermissions;

    /**
     * The boxed types let null mean "never set", so bundle() can tell an unset flag or number
     * apart from one set to false or 0.
     */
    private Integer mGetType;

    private Boolean isAppExpire;

    private WorkSheetFilterItem mNavWorkSheetFilterItem;

    private Boolean mIsNavGroupClick;

    private String mChartId;

    /**
     * Instances come only from build(), and each starts with every value unset.
     */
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

    public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
      this.mControlPermissions = mControlPermissions;
      return this;
    }

    /**
     * The int is boxed on assignment, so any call, even mGetType(0), marks the value as set.
     */
    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder isAppExpire(boolean isAppExpire) {
      this.isAppExpire = isAppExpire;
      return this;
    }

    public Builder mNavWorkSheetFilterItem(WorkSheetFilterItem mNavWorkSheetFilterItem) {
      this.mNavWorkSheetFilterItem = mNavWorkSheetFilterItem;
      return this;
    }

    public Builder mIsNavGroupClick(boolean mIsNavGroupClick) {
      this.mIsNavGroupClick = mIsNavGroupClick;
      return this;
    }

    public Builder mChartId(String mChartId) {
      this.mChartId = mChartId;
      return this;
    }

    /**
     * Each value is written only when it is non-null. A reference set to null, or never set,
     * leaves its key out, and Parser's has method then returns false. For example, mGetType(0)
     * still writes m_get_type = 0, because the boxed 0 is not null.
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
        bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
      }
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if (isAppExpire != null) {
        bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
      }
      if (mNavWorkSheetFilterItem != null) {
        bundle.putParcelable(Keys.M_NAV_WORK_SHEET_FILTER_ITEM, mNavWorkSheetFilterItem);
      }
      if (mIsNavGroupClick != null) {
        bundle.putBoolean(Keys.M_IS_NAV_GROUP_CLICK, mIsNavGroupClick);
      }
      if (mChartId != null) {
        bundle.putString(Keys.M_CHART_ID, mChartId);
      }
      return bundle;
    }

    /**
     * Each call builds a separate Bundle from the builder's current values and a new fragment, so
     * one builder can produce several fragments with the same arguments.
     */
    public NewWorkSheetViewRecordListFragment create() {
      NewWorkSheetViewRecordListFragment fragment = new NewWorkSheetViewRecordListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
