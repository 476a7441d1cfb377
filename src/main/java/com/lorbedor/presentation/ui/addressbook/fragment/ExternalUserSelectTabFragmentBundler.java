/*
 * Carries ExternalUserSelectTabFragment's arguments in a Bundle. Builder collects optional values,
 * writes only the ones that were set under the string keys in Keys, and create attaches that
 * Bundle to a new fragment as its arguments. Parser reads the Bundle back, treating a null Bundle
 * as empty, and into copies each present key onto the fragment's fields, leaving the rest at their
 * current values. saveState and restoreState write and read no fragment state.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class ExternalUserSelectTabFragmentBundler {
  public static final String TAG = "ExternalUserSelectTabFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Returns the given Bundle, or a new empty one when it is null, so callers always get a non-null
   * Bundle back.
   */
  public static Bundle saveState(ExternalUserSelectTabFragment component, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(ExternalUserSelectTabFragment component, Bundle savedState) {
  }

  /**
   * These strings are the Bundle keys shared by Builder and Parser; renaming one means arguments
   * written under the old key are no longer read.
   */
  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";
    String M_SOURCE_NAME = "m_source_name";
    String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
    String M_WORK_SHEET_CONTROL = "m_work_sheet_control";
    String M_PROJECT_ID = "m_project_id";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_APP_ID = "m_app_id";
  }

  public static class Builder {
    /**
     * Boxed types let bundle() tell an unset value (null) from a set one such as 0, so an unset
     * int is left out instead of being written as 0.
     */
    private Integer mSelectType;

    private String mSourceName;

    private Integer mMaxSelectableCount;

    private WorksheetTemplateControl mWorkSheetControl;

    private String mProjectId;

    private String mWorkSheetId;

    private String mAppId;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    public Builder mMaxSelectableCount(int mMaxSelectableCount) {
      this.mMaxSelectableCount = mMaxSelectableCount;
      return this;
    }

    public Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
      this.mWorkSheetControl = mWorkSheetControl;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * Each value is written only if non-null, so passing null to a String setter is the same as
     * never calling it; e.g. mSelectType(3) alone yields a Bundle holding just m_select_type = 3.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectType != null) bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      if (mSourceName != null) bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      if (mMaxSelectableCount != null) bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
      // Relies on WorksheetTemplateControl being Parcelable, as putParcelable requires.
      if (mWorkSheetControl != null) bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
      if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      if (mWorkSheetId != null) bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
      return bundle;
    }

    /**
     * Each call makes a new fragment with its own Bundle built from the builder's current values.
     */
    public ExternalUserSelectTabFragment create() {
      ExternalUserSelectTabFragment object = new ExternalUserSelectTabFragment();
      object.setArguments(bundle());
      return object;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMSelectType() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    /**
     * The default comes back both when the Bundle is null and when the key is missing;
     * Bundle.getInt also returns it when the key holds a non-int value.
     */
    public int mSelectType(int def) {
      if (isNull()) return def;
      return bundle.getInt(Keys.M_SELECT_TYPE, def);
    }

    public boolean hasMSourceName() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    public String mSourceName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_NAME);
    }

    public boolean hasMMaxSelectableCount() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
    }

    public int mMaxSelectableCount(int def) {
      if (isNull()) return def;
      return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, def);
    }

    public boolean hasMWorkSheetControl() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
    }

    /**
     * The cast restores the concrete type; the result is null when the Bundle or the key is
     * absent.
     */
    public WorksheetTemplateControl mWorkSheetControl() {
      if (isNull()) return null;
      return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
    }

    public boolean hasMProjectId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMWorkSheetId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMAppId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    /**
     * A field is overwritten only when its key is present, so absent keys keep the fragment's
     * current values. Int fields pass their own value as the default, so a key holding a non-int
     * value also leaves that field unchanged.
     */
    public void into(ExternalUserSelectTabFragment object) {
      if (hasMSelectType()) object.mSelectType = mSelectType(object.mSelectType);
      if (hasMSourceName()) object.mSourceName = mSourceName();
      if (hasMMaxSelectableCount()) object.mMaxSelectableCount = mMaxSelectableCount(object.mMaxSelectableCount);
      if (hasMWorkSheetControl()) object.mWorkSheetControl = mWorkSheetControl();
      if (hasMProjectId()) object.mProjectId = mProjectId();
      if (hasMWorkSheetId()) object.mWorkSheetId = mWorkSheetId();
      if (hasMAppId()) object.mAppId = mAppId();
    }

    /**
     * Every getter checks this first, so a Parser over a null Bundle reports no keys and returns
     * defaults or null.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
