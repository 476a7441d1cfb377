package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

/**
 * Packs fragment arguments into a {@link Bundle} and reads them back.
 *
 * @see WorkSheetReportDetailFragment
 */
public class WorkSheetReportDetailFragmentBundler {
  public static final String TAG = "WorkSheetReportDetailFragmentBundler";

  /**
   * Return the given {@link Bundle}, or a new one if it is null. No fields are saved.
   <p/>
   * @param outState a bundle to save a state to
   */
  public static Bundle saveState(WorkSheetReportDetailFragment target, Bundle outState) {
    // A null outState is replaced so callers always get a non-null bundle back.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  /**
   * Restore nothing, as no fields are saved.
   <p/>
   * @param savedState a bundle with saved state
   */
  public static void restoreState(WorkSheetReportDetailFragment target, Bundle savedState) {
  }

  /**
   * Create instance of {@link Builder} to pack field values into fragment arguments.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Create a parser to unpack fields from the given {@link Bundle} into fragment. The parser has several methods,
   * which name/signature are the same to field names. Therefore, you should use a method for each
   * field. Extra care should be taken for field with primitive types: use {@code hasXXX} method to
   * check whether the field has a value, otherwise the default value will be return.
   <p/>
   * Note, that you should call {@link Parser#into(WorkSheetReportDetailFragment)} at the
   * end, otherwise your passed data will not be applied to the fragment.
   <p/>
   * @param savedState a bundle with saved state
   */
  public static Parser parse(@Nullable Bundle savedState) {
    // A null bundle is allowed. Every has method then returns false, and getters return null or
    // the given default.
    return new Parser(savedState);
  }
  public static class Parser {
    private Bundle bundle;

    private Parser(@Nullable final Bundle savedState) {
      bundle = savedState;
    }

    public boolean hasWorkSheetReport() {
      return !isNull() && bundle.containsKey(Keys.WORK_SHEET_REPORT);
    }

    @Nullable
    public WorkSheetReport workSheetReport() {
      if (isNull()) { return null; }
      // Reads back the Parcelable stored by Builder.bundle(). The result is null if the key is
      // absent.
      return bundle.getParcelable(Keys.WORK_SHEET_REPORT);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    @Nullable
    public String mWorkSheetId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
    }

    @Nullable
    public WorksheetTemplateEntity mTemplateEntity() {
      if (isNull()) { return null; }
      // Reads back the Parcelable stored by Builder.bundle(). The result is null if the key is
      // absent.
      return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    @Nullable
    public String mProjectId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasIsFirstTable() {
      return !isNull() && bundle.containsKey(Keys.IS_FIRST_TABLE);
    }

    /**
     * The default is returned when the bundle is null, when the key is absent, or when the value
     * is not a boolean.
     */
    public boolean isFirstTable(boolean defaultValue) {
      if (isNull()) { return defaultValue; }
      return bundle.getBoolean(Keys.IS_FIRST_TABLE, defaultValue);
    }

    public boolean hasIsLastTable() {
      return !isNull() && bundle.containsKey(Keys.IS_LAST_TABLE);
    }

    public boolean isLastTable(boolean defaultValue) {
      if (isNull()) { return defaultValue; }
      return bundle.getBoolean(Keys.IS_LAST_TABLE, defaultValue);
    }

    public boolean hasMIsAdminOrOwner() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ADMIN_OR_OWNER);
    }

    public boolean mIsAdminOrOwner(boolean defaultValue) {
      if (isNull()) { return defaultValue; }
      return bundle.getBoolean(Keys.M_IS_ADMIN_OR_OWNER, defaultValue);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    @Nullable
    public String mAppId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_APP_ID);
    }

    /**
     * Inject all present values into the given fragment.
     */
    public void into(WorkSheetReportDetailFragment target) {
      // Each field is written only when its key is present, so any value the fragment already
      // holds is kept otherwise.
      if (hasWorkSheetReport()) { target.workSheetReport = workSheetReport(); }
      if (hasMWorkSheetId()) { target.mWorkSheetId = mWorkSheetId(); }
      if (hasMTemplateEntity()) { target.mTemplateEntity = mTemplateEntity(); }
      if (hasMProjectId()) { target.mProjectId = mProjectId(); }
      // The current field value is passed as the default, so a key that holds no boolean leaves
      // the field unchanged.
      if (hasIsFirstTable()) { target.isFirstTable = isFirstTable(target.isFirstTable); }
      if (hasIsLastTable()) { target.isLastTable = isLastTable(target.isLastTable); }
      if (hasMIsAdminOrOwner()) { target.mIsAdminOrOwner = mIsAdminOrOwner(target.mIsAdminOrOwner); }
      if (hasMAppId()) { target.mAppId = mAppId(); }
    }

    /** Return true if bundle is null. */
    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    /**
     * Boxed Booleans and null references mean "not set", so bundle() writes only the keys whose
     * setters were called.
     */
    private WorkSheetReport workSheetReport;

    private String mWorkSheetId;

    private WorksheetTemplateEntity mTemplateEntity;

    private String mProjectId;

    private Boolean isFirstTable;

    private Boolean isLastTable;

    private Boolean mIsAdminOrOwner;

    private String mAppId;

    /** Create bundler for instance of WorkSheetReportDetailFragment class instance */
    private Builder() {
    }

    public Builder workSheetReport(@NonNull WorkSheetReport workSheetReport) {
      this.workSheetReport = workSheetReport;
      return this;
    }

    public Builder mWorkSheetId(@NonNull String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mTemplateEntity(@NonNull WorksheetTemplateEntity mTemplateEntity) {
      this.mTemplateEntity = mTemplateEntity;
      return this;
    }

    public Builder mProjectId(@NonNull String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder isFirstTable(boolean isFirstTable) {
      this.isFirstTable = isFirstTable;
      return this;
    }

    public Builder isLastTable(boolean isLastTable) {
      this.isLastTable = isLastTable;
      return this;
    }

    public Builder mIsAdminOrOwner(boolean mIsAdminOrOwner) {
      this.mIsAdminOrOwner = mIsAdminOrOwner;
      return this;
    }

    public Builder mAppId(@NonNull String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /** Pack the set builder values into a new bundle. */
    public Bundle bundle() {
      // The Parcelables are stored by reference in the new bundle and are only flattened when the
      // bundle is parcelled.
      Bundle bundle = new Bundle();

      if (workSheetReport != null) {
        bundle.putParcelable(Keys.WORK_SHEET_REPORT, workSheetReport);
      }

      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }

      if (mTemplateEntity != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
      }

      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }

      if (isFirstTable != null) {
        bundle.putBoolean(Keys.IS_FIRST_TABLE, isFirstTable);
      }

      if (isLastTable != null) {
        bundle.putBoolean(Keys.IS_LAST_TABLE, isLastTable);
      }

      if (mIsAdminOrOwner != null) {
        bundle.putBoolean(Keys.M_IS_ADMIN_OR_OWNER, mIsAdminOrOwner);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      return bundle;
    }

    /**
     * Create new instance of fragment {@link WorkSheetReportDetailFragment} with packed data in it.
     *
     * @return new instance of fragment with arguments of this builder
     */
    public WorkSheetReportDetailFragment create() {
      // The arguments are attached before the fragment is returned, so Parser.into can read them
      // back from the fragment's arguments.
      WorkSheetReportDetailFragment target = new WorkSheetReportDetailFragment();
      target.setArguments(bundle());
      return target;
    }
  }

  /**
   * These strings are the bundle keys shared by Builder and Parser. Renaming one breaks the
   * reading of arguments stored under the old name.
   */
  public static interface Keys {
    public static final String WORK_SHEET_REPORT = "work_sheet_report";
    public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
    public static final String M_TEMPLATE_ENTITY = "m_template_entity";
    public static final String M_PROJECT_ID = "m_project_id";
    public static final String IS_FIRST_TABLE = "is_first_table";
    public static final String IS_LAST_TABLE = "is_last_table";
    public static final String M_IS_ADMIN_OR_OWNER = "m_is_admin_or_owner";
    public static final String M_APP_ID = "m_app_id";
  }
}
