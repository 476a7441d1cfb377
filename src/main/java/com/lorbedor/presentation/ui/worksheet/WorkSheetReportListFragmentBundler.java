/*
 * Moves the report list fragment's five arguments into and out of an Android Bundle. Builder
 * collects values and writes only the ones that were set, under the Keys names. Its create method
 * attaches that bundle as the new fragment's arguments. Parser reads the same keys back, and into
 * copies them onto a fragment. restoreState and saveState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetReportListFragmentBundler {
  public static final String TAG = "WorkSheetReportListFragmentBundler";

  public static void restoreState(WorkSheetReportListFragment target, Bundle savedState) {
  }

  /**
   * Adds nothing to the bundle. It only guarantees that a non-null bundle is returned, creating
   * one when null is passed.
   */
  public static Bundle saveState(WorkSheetReportListFragment target, Bundle savedState) {
    if (savedState == null) {
      savedState = new Bundle();
    }
    return savedState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  /**
   * Builder and Parser share these key names, so changing one breaks reading arguments written
   * under the old name.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_IS_PERSONAL = "m_is_personal";

    String M_PROJECT_ID = "m_project_id";

    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    String M_APP_ID = "m_app_id";
  }

  public static class Builder {
    private String mWorkSheetId;

    /**
     * The flag is boxed so that an unset value stays null and is left out of the bundle, instead
     * of being written as false.
     */
    private Boolean mIsPersonal;

    private String mProjectId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private String mAppId;

    private Builder() {
    }

    /**
     * Each call builds a new bundle. Unset or null values add no key, so Parser's has checks
     * report them as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mIsPersonal != null) {
        bundle.putBoolean(Keys.M_IS_PERSONAL, mIsPersonal);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mWorksheetTemplateEntity != null) {
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      return bundle;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mIsPersonal(boolean mIsPersonal) {
      this.mIsPersonal = mIsPersonal;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mWorksheetTemplateEntity(
        WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public WorkSheetReportListFragment create() {
      WorkSheetReportListFragment fragment = new WorkSheetReportListFragment();
      Bundle bundle = bundle();
      fragment.setArguments(bundle);
      return fragment;
    }
  }

  public static class Parser {
    /**
     * The bundle may be null; every getter then returns null or the given default instead of
     * reading from it.
     */
    private Bundle  bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }


    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMIsPersonal() {
      return !isNull() && bundle.containsKey(Keys.M_IS_PERSONAL);
    }

    public boolean mIsPersonal(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_IS_PERSONAL, defaultValue);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) return null;
      // The stored value is cast back here, so a value of another type under this key would throw
      // a ClassCastException.
      return (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    /**
     * Only fields whose key is present are overwritten, so fields keep their current values when a
     * key is missing. The flag passes its current value as the default.
     */
    public void into(WorkSheetReportListFragment target) {
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMIsPersonal()) {
        target.mIsPersonal = mIsPersonal(target.mIsPersonal);
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }
  }
}
