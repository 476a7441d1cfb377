package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Packs fragment arguments into a {@link Bundle} and reads them back.
 *
 * @see WorkSheetRelevanceRowListFragment
 */
public class WorkSheetRelevanceRowListFragmentBundler {
  public static final String TAG = "WorkSheetRelevanceRowListFragmentBundler";

  /**
   * Return the given {@link Bundle}, or a new one if it is null. No fields are saved.
   <p/>
   * @param outState a bundle to save a state to
   */
  public static Bundle saveState(WorkSheetRelevanceRowListFragment target, Bundle outState) {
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
  public static void restoreState(WorkSheetRelevanceRowListFragment target, Bundle savedState) {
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
   * Note, that you should call {@link Parser#into(WorkSheetRelevanceRowListFragment)} at the
   * end, otherwise your passed data will not be applied to the fragment.
   <p/>
   * @param savedState a bundle with saved state
   */
  public static Parser parse(@Nullable Bundle savedState) {
    // A null bundle is allowed. Every has method then returns false and every getter returns null
    // or the given default.
    return new Parser(savedState);
  }
  public static class Parser {
    private Bundle bundle;

    private Parser(@Nullable final Bundle savedState) {
      bundle = savedState;
    }

    public boolean hasMWorkSheetId() {
      // This checks whether the key is present, not whether its value is non-null.
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    @Nullable
    public String mWorkSheetId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    @Nullable
    public String mRowId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    @Nullable
    public String mControlId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMHasPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION);
    }

    /**
     * The caller's default is returned both when the bundle is null and when the key is absent, so
     * a stored false cannot be told apart from a missing key without hasMHasPermission.
     */
    public boolean mHasPermission(boolean defaultValue) {
      if (isNull()) { return defaultValue; }
      return bundle.getBoolean(Keys.M_HAS_PERMISSION, defaultValue);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    @Nullable
    public String mProjectId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    @Nullable
    public String mAppId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    @Nullable
    public String mViewId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMInstanceId() {
      return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
    }

    @Nullable
    public String mInstanceId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_INSTANCE_ID);
    }

    public boolean hasMWorkId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
    }

    @Nullable
    public String mWorkId() {
      if (isNull()) { return null; }
      return bundle.getString(Keys.M_WORK_ID);
    }

    public boolean hasMNeedLoadFromNet() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_LOAD_FROM_NET);
    }

    public boolean mNeedLoadFromNet(boolean defaultValue) {
      if (isNull()) { return defaultValue; }
      return bundle.getBoolean(Keys.M_NEED_LOAD_FROM_NET, defaultValue);
    }

    public boolean hasMNeedUploadData() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_DATA);
    }

    public boolean mNeedUploadData(boolean defaultValue) {
      if (isNull()) { return defaultValue; }
      return bundle.getBoolean(Keys.M_NEED_UPLOAD_DATA, defaultValue);
    }

    public boolean hasMNeedHideAddRecord() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_HIDE_ADD_RECORD);
    }

    public boolean mNeedHideAddRecord(boolean defaultValue) {
      if (isNull()) { return defaultValue; }
      return bundle.getBoolean(Keys.M_NEED_HIDE_ADD_RECORD, defaultValue);
    }

    public boolean hasMSheetRecordType() {
      return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
    }

    /**
     * The default is returned when the key is absent, or when it maps to a value that is not an
     * int.
     */
    public int mSheetRecordType(int defaultValue) {
      if (isNull()) { return defaultValue; }
      return bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue);
    }

    /**
     * Inject all present values into the given fragment.
     */
    public void into(WorkSheetRelevanceRowListFragment target) {
      // Each field is written only if its key is present, so values the fragment already holds
      // survive a bundle without that key.
      if (hasMWorkSheetId()) { target.mWorkSheetId = mWorkSheetId(); }
      if (hasMRowId()) { target.mRowId = mRowId(); }
      if (hasMControlId()) { target.mControlId = mControlId(); }
      // The current field value is passed as the default, so a key that holds no boolean leaves
      // the field unchanged.
      if (hasMHasPermission()) { target.mHasPermission = mHasPermission(target.mHasPermission); }
      if (hasMProjectId()) { target.mProjectId = mProjectId(); }
      if (hasMAppId()) { target.mAppId = mAppId(); }
      if (hasMViewId()) { target.mViewId = mViewId(); }
      if (hasMInstanceId()) { target.mInstanceId = mInstanceId(); }
      if (hasMWorkId()) { target.mWorkId = mWorkId(); }
      if (hasMNeedLoadFromNet()) { target.mNeedLoadFromNet = mNeedLoadFromNet(target.mNeedLoadFromNet); }
      if (hasMNeedUploadData()) { target.mNeedUploadData = mNeedUploadData(target.mNeedUploadData); }
      if (hasMNeedHideAddRecord()) { target.mNeedHideAddRecord = mNeedHideAddRecord(target.mNeedHideAddRecord); }
      // Example: if the bundle lacks m_sheet_record_type, mSheetRecordType keeps whatever value
      // the fragment set in its own initialiser.
      if (hasMSheetRecordType()) { target.mSheetRecordType = mSheetRecordType(target.mSheetRecordType); }
    }

    /** Return true if bundle is null. */
    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private String mWorkSheetId;

    private String mRowId;

    private String mControlId;

    /**
     * Boxed types let null mean "never set", so bundle() can leave the key out instead of writing
     * false or 0.
     */
    private Boolean mHasPermission;

    private String mProjectId;

    private String mAppId;

    private String mViewId;

    private String mInstanceId;

    private String mWorkId;

    private Boolean mNeedLoadFromNet;

    private Boolean mNeedUploadData;

    private Boolean mNeedHideAddRecord;

    private Integer mSheetRecordType;

    /** Create bundler for instance of WorkSheetRelevanceRowListFragment class instance */
    private Builder() {
    }

    public Builder mWorkSheetId(@NonNull String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mRowId(@NonNull String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mControlId(@NonNull String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mHasPermission(boolean mHasPermission) {
      this.mHasPermission = mHasPermission;
      return this;
    }

    public Builder mProjectId(@NonNull String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mAppId(@NonNull String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mViewId(@NonNull String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mInstanceId(@NonNull String mInstanceId) {
      this.mInstanceId = mInstanceId;
      return this;
    }

    public Builder mWorkId(@NonNull String mWorkId) {
      this.mWorkId = mWorkId;
      return this;
    }

    public Builder mNeedLoadFromNet(boolean mNeedLoadFromNet) {
      this.mNeedLoadFromNet = mNeedLoadFromNet;
      return this;
    }

    public Builder mNeedUploadData(boolean mNeedUploadData) {
      this.mNeedUploadData = mNeedUploadData;
      return this;
    }

    public Builder mNeedHideAddRecord(boolean mNeedHideAddRecord) {
      this.mNeedHideAddRecord = mNeedHideAddRecord;
      return this;
    }

    public Builder mSheetRecordType(int mSheetRecordType) {
      this.mSheetRecordType = mSheetRecordType;
      return this;
    }

    /** Pack the set builder values into a new bundle. */
    public Bundle bundle() {
      // Only keys whose setters were called appear here, which is what lets Parser.hasXXX tell a
      // set value from an unset one.
      Bundle bundle = new Bundle();

      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }

      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }

      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }

      if (mHasPermission != null) {
        bundle.putBoolean(Keys.M_HAS_PERMISSION, mHasPermission);
      }

      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }

      if (mInstanceId != null) {
        bundle.putString(Keys.M_INSTANCE_ID, mInstanceId);
      }

      if (mWorkId != null) {
        bundle.putString(Keys.M_WORK_ID, mWorkId);
      }

      if (mNeedLoadFromNet != null) {
        bundle.putBoolean(Keys.M_NEED_LOAD_FROM_NET, mNeedLoadFromNet);
      }

      if (mNeedUploadData != null) {
        bundle.putBoolean(Keys.M_NEED_UPLOAD_DATA, mNeedUploadData);
      }

      if (mNeedHideAddRecord != null) {
        bundle.putBoolean(Keys.M_NEED_HIDE_ADD_RECORD, mNeedHideAddRecord);
      }

      if (mSheetRecordType != null) {
        bundle.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
      }

      return bundle;
    }

    /**
     * Create new instance of fragment {@link WorkSheetRelevanceRowListFragment} with packed data in it.
     *
     * @return new instance of fragment with arguments of this builder
     */
    public WorkSheetRelevanceRowListFragment create() {
      // The arguments are attached before the fragment is returned, so the fragment can read them
      // back through Parser.into.
      WorkSheetRelevanceRowListFragment target = new WorkSheetRelevanceRowListFragment();
      target.setArguments(bundle());
      return target;
    }
  }

  /**
   * These strings are the bundle keys shared by Builder and Parser. Changing one makes arguments
   * stored under the old key unreadable.
   */
  public static interface Keys {
    public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
    public static final String M_ROW_ID = "m_row_id";
    public static final String M_CONTROL_ID = "m_control_id";
    public static final String M_HAS_PERMISSION = "m_has_permission";
    public static final String M_PROJECT_ID = "m_project_id";
    public static final String M_APP_ID = "m_app_id";
    public static final String M_VIEW_ID = "m_view_id";
    public static final String M_INSTANCE_ID = "m_instance_id";
    public static final String M_WORK_ID = "m_work_id";
    public static final String M_NEED_LOAD_FROM_NET = "m_need_load_from_net";
    public static final String M_NEED_UPLOAD_DATA = "m_need_upload_data";
    public static final String M_NEED_HIDE_ADD_RECORD = "m_need_hide_add_record";
    public static final String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
  }
}
