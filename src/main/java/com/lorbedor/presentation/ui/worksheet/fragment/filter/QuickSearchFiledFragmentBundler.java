/*
 * Moves the worksheet view, mWorkSheetId, mAppId, mProjectId, permission type and local-filter
 * flag for QuickSearchFiledFragment through its arguments Bundle. Builder keeps every value
 * nullable, so unset values are skipped when bundle writes the Bundle, and create sets that Bundle
 * as a new fragment's arguments. Parser reads from a Bundle that may be null. Its has methods
 * report both a null Bundle and a missing key as absent, and into uses them so that only fields
 * present in the Bundle overwrite the fragment's values. saveState only guarantees a non-null
 * Bundle, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class QuickSearchFiledFragmentBundler {
  public static final String TAG = "QuickSearchFiledFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static void restoreState(QuickSearchFiledFragment fragment,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(QuickSearchFiledFragment fragment, Bundle outState) {
    return (outState == null) ? new Bundle() : outState;
  }

  public interface Keys {
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_APP_ID = "m_app_id";

    String M_PROJECT_ID = "m_project_id";

    String M_PERMISSION_TYPE = "m_permission_type";

    /**
     * Unlike the other keys, this constant and its string have no M_ or m_ prefix. The Builder
     * setter, the Parser getter and the fragment field all use the name userLocalFilters.
     */
    String USER_LOCAL_FILTERS = "user_local_filters";
  }

  public static class Builder {
    private WorkSheetView mWorkSheetView;

    private String mWorkSheetId;

    private String mAppId;

    private String mProjectId;

    /**
     * Stays null until mPermissionType is called, which keeps the permission key out of the
     * Bundle. Once set, any int, including 0, is stored.
     */
    private Integer mPermissionType;

    private Boolean userLocalFilters;

    private Builder() {
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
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

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mPermissionType(int mPermissionType) {
      this.mPermissionType = mPermissionType;
      return this;
    }

    public Builder userLocalFilters(boolean userLocalFilters) {
      this.userLocalFilters = userLocalFilters;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mPermissionType != null) {
        // Unboxing cannot meet null here, because the check above has already excluded it.
        bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType.intValue());
      }
      if (userLocalFilters != null) {
        bundle.putBoolean(Keys.USER_LOCAL_FILTERS, userLocalFilters);
      }
      return bundle;
    }

    public QuickSearchFiledFragment create() {
      QuickSearchFiledFragment fragment = new QuickSearchFiledFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A Parser made from a null Bundle answers false to every has method, and its getters return
     * null or the default passed in.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      return (isNull()) ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      // Returns null both for a null Bundle and for a missing key, so hasMWorkSheetId is how a
      // caller tells a missing id from a present one.
      return (isNull()) ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return (isNull()) ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return (isNull()) ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMPermissionType() {
      return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
    }

    public int mPermissionType(int defaultValue) {
      return (isNull()) ? defaultValue : bundle.getInt(Keys.M_PERMISSION_TYPE, defaultValue);
    }

    public boolean hasUserLocalFilters() {
      return !isNull() && bundle.containsKey(Keys.USER_LOCAL_FILTERS);
    }

    public boolean userLocalFilters(boolean defaultValue) {
      return (isNull()) ? defaultValue : bundle.getBoolean(Keys.USER_LOCAL_FILTERS, defaultValue);
    }

    public void into(QuickSearchFiledFragment fragment) {
      if (hasMWorkSheetView()) {
        fragment.mWorkSheetView = mWorkSheetView();
      }
      if (hasMWorkSheetId()) {
        fragment.mWorkSheetId = mWorkSheetId();
      }
      if (hasMAppId()) {
        fragment.mAppId = mAppId();
      }
      if (hasMProjectId()) {
        fragment.mProjectId = mProjectId();
      }
      if (hasMPermissionType()) {
        // For example, a Bundle built with mPermissionType(3) sets the field to 3, while one built
        // without it leaves the fragment's existing value.
        fragment.mPermissionType = mPermissionType(fragment.mPermissionType);
      }
      if (hasUserLocalFilters()) {
        // The current field value serves as the fallback, in the same way as for the int fields.
        fragment.userLocalFilters = userLocalFilters(fragment.userLocalFilters);
      }
    }
  }
}
