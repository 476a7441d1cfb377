/*
 * Carries the fragment's eight launch arguments through an Android Bundle. Builder collects
 * optional values, and bundle writes only those that were set, under the names in Keys; create
 * makes a new fragment with that bundle as its arguments. Parser reads a bundle back, and into
 * copies each value whose key is present onto the fragment's package-private fields, leaving the
 * rest as they were. saveState and restoreState carry no fragment state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectExternalPortalUserFragmentBundler {

  public static final String TAG = "SelectExternalPortalUserFragmentBundler";

  public static void restoreState(SelectExternalPortalUserFragment f, Bundle state) {
  }

  /**
   * Never returns null: it gives back the given bundle, or a new empty one, and writes nothing
   * from f.
   */
  public static Bundle saveState(SelectExternalPortalUserFragment f, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static SelectExternalPortalUserFragmentBundler.Builder build() {
    return new SelectExternalPortalUserFragmentBundler.Builder();
  }

  public static SelectExternalPortalUserFragmentBundler.Parser parse(Bundle bundle) {
    return new SelectExternalPortalUserFragmentBundler.Parser(bundle);
  }

  /**
   * bundle and Parser both use these names, so renaming one breaks the round trip of that
   * argument.
   */
  public interface Keys {
    String M_SELECT_MODE = "m_select_mode";

    String M_SELECT_TYPE = "m_select_type";

    String M_APP_ID = "m_app_id";

    String M_CURRENT_COMPANY_ID = "m_current_company_id";

    String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";

    String M_WORK_SHEET_CONTROL = "m_work_sheet_control";

    String M_PROJECT_ID = "m_project_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  public static class Builder {
    /**
     * The boxed types let null mean not set, so unset numbers are left out of the bundle instead
     * of being written as 0.
     */
    private Integer mSelectMode;

    private Integer mSelectType;

    private String mAppId;

    private String mCurrentCompanyId;

    private Integer mMaxSelectableCount;

    private WorksheetTemplateControl mWorkSheetControl;

    private String mProjectId;

    private String mWorkSheetId;

    private Builder() {
    }

    public SelectExternalPortalUserFragmentBundler.Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public SelectExternalPortalUserFragmentBundler.Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public SelectExternalPortalUserFragmentBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public SelectExternalPortalUserFragmentBundler.Builder mCurrentCompanyId(
        String mCurrentCompanyId) {
      this.mCurrentCompanyId = mCurrentCompanyId;
      return this;
    }

    public SelectExternalPortalUserFragmentBundler.Builder mMaxSelectableCount(
        int mMaxSelectableCount) {
      this.mMaxSelectableCount = mMaxSelectableCount;
      return this;
    }

    public SelectExternalPortalUserFragmentBundler.Builder mWorkSheetControl(
        WorksheetTemplateControl mWorkSheetControl) {
      this.mWorkSheetControl = mWorkSheetControl;
      return this;
    }

    public SelectExternalPortalUserFragmentBundler.Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public SelectExternalPortalUserFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    /**
     * Example: build().mAppId("a").mSelectMode(2).bundle() holds only m_app_id and m_select_mode,
     * so into then leaves the other six fields alone.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectMode != null) {
        bundle.putInt(SelectExternalPortalUserFragmentBundler.Keys.M_SELECT_MODE, mSelectMode);
      }
      if (mSelectType != null) {
        bundle.putInt(SelectExternalPortalUserFragmentBundler.Keys.M_SELECT_TYPE, mSelectType);
      }
      if (mAppId != null) {
        bundle.putString(SelectExternalPortalUserFragmentBundler.Keys.M_APP_ID, mAppId);
      }
      if (mCurrentCompanyId != null) {
        bundle.putString(SelectExternalPortalUserFragmentBundler.Keys.M_CURRENT_COMPANY_ID, mCurrentCompanyId);
      }
      if (mMaxSelectableCount != null) {
        bundle.putInt(SelectExternalPortalUserFragmentBundler.Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
      }
      if (mWorkSheetControl != null) {
        // The control is stored as a Parcelable and read back by Parser.mWorkSheetControl with a
        // cast to the same type.
        bundle.putParcelable(SelectExternalPortalUserFragmentBundler.Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
      }
      if (mProjectId != null) {
        bundle.putString(SelectExternalPortalUserFragmentBundler.Keys.M_PROJECT_ID, mProjectId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(SelectExternalPortalUserFragmentBundler.Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      return bundle;
    }

    /**
     * The arguments are attached before the fragment is returned, so Bundler.inject in
     * initInjector can read them.
     */
    public SelectExternalPortalUserFragment create() {
      SelectExternalPortalUserFragment fragment = new SelectExternalPortalUserFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Accepts a null bundle: every has method then returns false, and every getter returns its
   * default or null.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    /**
     * The default is returned both when the bundle is null and when the key is absent.
     */
    public int mSelectMode(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    public int mSelectType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    /**
     * getString gives null for an absent key, the same as for a null bundle.
     */
    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMCurrentCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_COMPANY_ID);
    }

    public String mCurrentCompanyId() {
      return isNull() ? null : bundle.getString(Keys.M_CURRENT_COMPANY_ID);
    }

    public boolean hasMMaxSelectableCount() {
      return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
    }

    public int mMaxSelectableCount(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
    }

    public boolean hasMWorkSheetControl() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
    }

    public WorksheetTemplateControl mWorkSheetControl() {
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    /**
     * Each field is overwritten only when its key exists. For int fields the current value is
     * passed as the default, so a bundle holding only m_app_id "x" sets mAppId and leaves
     * mSelectType at -1.
     */
    public void into(SelectExternalPortalUserFragment f) {
      if (hasMSelectMode()) {
        f.mSelectMode = mSelectMode(f.mSelectMode);
      }
      if (hasMSelectType()) {
        f.mSelectType = mSelectType(f.mSelectType);
      }
      if (hasMAppId()) {
        f.mAppId = mAppId();
      }
      if (hasMCurrentCompanyId()) {
        f.mCurrentCompanyId = mCurrentCompanyId();
      }
      if (hasMMaxSelectableCount()) {
        f.mMaxSelectableCount = mMaxSelectableCount(f.mMaxSelectableCount);
      }
      if (hasMWorkSheetControl()) {
        f.mWorkSheetControl = mWorkSheetControl();
      }
      if (hasMProjectId()) {
        f.mProjectId = mProjectId();
      }
      if (hasMWorkSheetId()) {
        f.mWorkSheetId = mWorkSheetId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
