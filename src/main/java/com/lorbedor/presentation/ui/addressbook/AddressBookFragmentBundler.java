package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

/**
 * Creates AddressBookFragment with its arguments and reads them back; every argument is optional.
 */
public class AddressBookFragmentBundler {
  public static final String TAG = "AddressBookFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  @Nullable
  public static void restoreState(@NonNull AddressBookFragment entity, @Nullable Bundle state) {
  }

  /**
   * Nothing is saved, so the state is returned unchanged, or a new empty bundle when it is null.
   */
  @NonNull
  public static Bundle saveState(@NonNull AddressBookFragment entity, @Nullable Bundle state) {
    Bundle stateBundle = state;
    if (state == null) {
      stateBundle = new Bundle();
    }
    return stateBundle;
  }

  public interface Keys {
    String M_APPOINT_FILTER_USERS = "m_appoint_filter_users";

    String M_CURRENT_COMPANY_ID = "m_current_company_id";

    String M_HIDE_PROJECT_PROFESSION = "m_hide_project_profession";

    String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";

    String M_PROJECT_ID = "m_project_id";

    String M_SELECT_MODE = "m_select_mode";

    String M_SELECT_TYPE = "m_select_type";

    String M_WORK_FLOW_USER_RANGE_IDS = "m_work_flow_user_range_ids";

    String M_WORK_SHEET_CONTROL = "m_work_sheet_control";

    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  /**
   * Each field stays null until its setter is called, and bundle() writes only the keys whose
   * field is non-null; boxed types let an explicit 0 or false still be sent.
   */
  public static class Builder {
    private String mAppointFilterUsers;

    private String mCurrentCompanyId;

    private Boolean mHideProjectProfession;

    private Integer mMaxSelectableCount;

    private String mProjectId;

    private Integer mSelectMode;

    private Integer mSelectType;

    private ArrayList<String> mWorkFlowUserRangeIds;

    private WorksheetTemplateControl mWorkSheetControl;

    private String mWorkSheetId;

    private Builder() {
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mCurrentCompanyId(String mCurrentCompanyId) {
      this.mCurrentCompanyId = mCurrentCompanyId;
      return this;
    }

    public Builder mMaxSelectableCount(int mMaxSelectableCount) {
      this.mMaxSelectableCount = mMaxSelectableCount;
      return this;
    }

    public Builder mHideProjectProfession(boolean mHideProjectProfession) {
      this.mHideProjectProfession = mHideProjectProfession;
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

    /**
     * The list reference is stored as given; bundle() puts it in the bundle by that reference.
     */
    public Builder mWorkFlowUserRangeIds(ArrayList<String> mWorkFlowUserRangeIds) {
      this.mWorkFlowUserRangeIds = mWorkFlowUserRangeIds;
      return this;
    }

    public Builder mAppointFilterUsers(String mAppointFilterUsers) {
      this.mAppointFilterUsers = mAppointFilterUsers;
      return this;
    }

    /**
     * A fresh bundle is built on every call, so each fragment from create() gets its own
     * arguments.
     */
    @NonNull
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectMode != null) {
        bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      }
      if (mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }
      if (mCurrentCompanyId != null) {
        bundle.putString(Keys.M_CURRENT_COMPANY_ID, mCurrentCompanyId);
      }
      if (mMaxSelectableCount != null) {
        bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
      }
      if (mHideProjectProfession != null) {
        bundle.putBoolean(Keys.M_HIDE_PROJECT_PROFESSION, mHideProjectProfession);
      }
      // The control is put as a Parcelable and must be read back with getParcelable under the same
      // key.
      if (mWorkSheetControl != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mWorkFlowUserRangeIds != null) {
        bundle.putStringArrayList(Keys.M_WORK_FLOW_USER_RANGE_IDS, mWorkFlowUserRangeIds);
      }
      if (mAppointFilterUsers != null) {
        bundle.putString(Keys.M_APPOINT_FILTER_USERS, mAppointFilterUsers);
      }
      return bundle;
    }

    /**
     * The arguments are set before the fragment is returned, so they exist before it is attached.
     */
    @NonNull
    public AddressBookFragment create() {
      AddressBookFragment fragment = new AddressBookFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * A null bundle makes every has-check return false and every getter return its fallback or null.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_SELECT_MODE m_select_mode} or not.
     */
    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    /**
     * Returns value associated with the key {@link Keys#M_SELECT_MODE m_select_mode}, or {@code fallback} if no such value exists.
     */
    public int mSelectMode(int fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getInt(Keys.M_SELECT_MODE, fallback);
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_SELECT_TYPE m_select_type} or not.
     */
    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    /**
     * Returns value associated with the key {@link Keys#M_SELECT_TYPE m_select_type}, or {@code fallback} if no such value exists.
     */
    public int mSelectType(int fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getInt(Keys.M_SELECT_TYPE, fallback);
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_CURRENT_COMPANY_ID m_current_company_id} or not.
     */
    public boolean hasMCurrentCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_COMPANY_ID);
    }

    /**
     * Returns value associated with the key {@link Keys#M_CURRENT_COMPANY_ID m_current_company_id}, or {@code null} if no such value exists.
     *
     */
    @Nullable
    public String mCurrentCompanyId() {
      // When the key is present but holds null, this returns null, and into() then writes null
      // over the field.
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CURRENT_COMPANY_ID);
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_MAX_SELECTABLE_COUNT m_max_selectable_count} or not.
     */
    public boolean hasMMaxSelectableCount() {
      return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
    }

    /**
     * Returns value associated with the key {@link Keys#M_MAX_SELECTABLE_COUNT m_max_selectable_count}, or {@code fallback} if no such value exists.
     */
    public int mMaxSelectableCount(int fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, fallback);
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_HIDE_PROJECT_PROFESSION m_hide_project_profession} or not.
     */
    public boolean hasMHideProjectProfession() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_PROJECT_PROFESSION);
    }

    /**
     * Returns value associated with the key {@link Keys#M_HIDE_PROJECT_PROFESSION m_hide_project_profession}, or {@code fallback} if no such value exists.
     */
    public boolean mHideProjectProfession(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return bundle.getBoolean(Keys.M_HIDE_PROJECT_PROFESSION, fallback);
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_WORK_SHEET_CONTROL m_work_sheet_control} or not.
     */
    public boolean hasMWorkSheetControl() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
    }

    /**
     * Returns value associated with the key {@link Keys#M_WORK_SHEET_CONTROL m_work_sheet_control}, or {@code null} if no such value exists.
     *
     */
    @Nullable
    public WorksheetTemplateControl mWorkSheetControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_PROJECT_ID m_project_id} or not.
     */
    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    /**
     * Returns value associated with the key {@link Keys#M_PROJECT_ID m_project_id}, or {@code null} if no such value exists.
     *
     */
    @Nullable
    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_WORK_SHEET_ID m_work_sheet_id} or not.
     */
    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    /**
     * Returns value associated with the key {@link Keys#M_WORK_SHEET_ID m_work_sheet_id}, or {@code null} if no such value exists.
     *
     */
    @Nullable
    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_WORK_FLOW_USER_RANGE_IDS m_work_flow_user_range_ids} or not.
     */
    public boolean hasMWorkFlowUserRangeIds() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_USER_RANGE_IDS);
    }

    /**
     * Returns value associated with the key {@link Keys#M_WORK_FLOW_USER_RANGE_IDS m_work_flow_user_range_ids}, or {@code null} if no such value exists.
     *
     */
    @Nullable
    public ArrayList<String> mWorkFlowUserRangeIds() {
      if (isNull()) {
        return null;
      }
      return bundle.getStringArrayList(Keys.M_WORK_FLOW_USER_RANGE_IDS);
    }

    /**
     * Returns whether there is a value associated with the key {@link Keys#M_APPOINT_FILTER_USERS m_appoint_filter_users} or not.
     */
    public boolean hasMAppointFilterUsers() {
      return !isNull() && bundle.containsKey(Keys.M_APPOINT_FILTER_USERS);
    }

    /**
     * Returns value associated with the key {@link Keys#M_APPOINT_FILTER_USERS m_appoint_filter_users}, or {@code null} if no such value exists.
     *
     */
    @Nullable
    public String mAppointFilterUsers() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APPOINT_FILTER_USERS);
    }

    /**
     * Primitive fields pass their current value as the fallback, so a key of the wrong type leaves
     * them unchanged; object fields are simply replaced by whatever is stored.
     */
    public void into(@NonNull AddressBookFragment entity) {
      if (hasMSelectMode()) {
        entity.mSelectMode = mSelectMode(entity.mSelectMode);
      }
      if (hasMSelectType()) {
        entity.mSelectType = mSelectType(entity.mSelectType);
      }
      if (hasMCurrentCompanyId()) {
        entity.mCurrentCompanyId = mCurrentCompanyId();
      }
      if (hasMMaxSelectableCount()) {
        entity.mMaxSelectableCount = mMaxSelectableCount(entity.mMaxSelectableCount);
      }
      if (hasMHideProjectProfession()) {
        entity.mHideProjectProfession = mHideProjectProfession(entity.mHideProjectProfession);
      }
      if (hasMWorkSheetControl()) {
        entity.mWorkSheetControl = mWorkSheetControl();
      }
      if (hasMProjectId()) {
        entity.mProjectId = mProjectId();
      }
      if (hasMWorkSheetId()) {
        entity.mWorkSheetId = mWorkSheetId();
      }
      if (hasMWorkFlowUserRangeIds()) {
        entity.mWorkFlowUserRangeIds = mWorkFlowUserRangeIds();
      }
      if (hasMAppointFilterUsers()) {
        entity.mAppointFilterUsers = mAppointFilterUsers();
      }
    }

    /**
     * @return {@code true} if the parser is null
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
