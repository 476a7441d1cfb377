/*
 * Packs the dialog fragment's four arguments into a Bundle and reads them back. Builder collects
 * the control and three ids, puts each non-null one under its key, and can create the fragment
 * with that Bundle set as its arguments. Parser wraps a Bundle, which may be null, and copies each
 * present value onto a fragment's fields. The strings in Keys are the same literals that Builder
 * and Parser use, so a value written by one is found by the other. No fragment state is saved or
 * restored beyond the arguments.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetOptionDialogFragmentBundler {
  public static final String TAG = "SelectWorkSheetOptionDialogFragmentBundler";

  public static interface Keys {
    public static final String M_CONTROL = "m_control";
    public static final String M_APP_ID = "m_app_id";
    public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
    public static final String M_PROJECT_ID = "m_project_id";
  }

  public SelectWorkSheetOptionDialogFragmentBundler() {
  }

  /**
   * Returns without touching the target, whether or not state is null.
   */
  public static void restoreState(SelectWorkSheetOptionDialogFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * Keeps no fields; returns the given state, or a new empty Bundle when it is null, so callers
   * always get a non-null result.
   */
  public static Bundle saveState(SelectWorkSheetOptionDialogFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Builder {
    private WorksheetTemplateControl mControl;
    private String mAppId;
    private String mWorkSheetId;
    private String mProjectId;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle_ = new Bundle();

      // Null values are left out rather than stored, so the matching has-check on the Parser side
      // returns false for them.
      if (mControl != null) {
        // The control is stored as a Parcelable and read back with getParcelable.
        bundle_.putParcelable("m_control", mControl);
      }

      if (mAppId != null) {
        bundle_.putString("m_app_id", mAppId);
      }

      if (mWorkSheetId != null) {
        bundle_.putString("m_work_sheet_id", mWorkSheetId);
      }

      if (mProjectId != null) {
        bundle_.putString("m_project_id", mProjectId);
      }

      return bundle_;
    }

    public SelectWorkSheetOptionDialogFragment create() {
      SelectWorkSheetOptionDialogFragment fragment = new SelectWorkSheetOptionDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }
  }

  /**
   * Every accessor checks isNull first: with a null Bundle each has-check returns false and each
   * getter returns null.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey("m_control");
    }

    public WorksheetTemplateControl mControl() {
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable("m_control");
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey("m_app_id");
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString("m_app_id");
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey("m_work_sheet_id");
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString("m_work_sheet_id");
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey("m_project_id");
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString("m_project_id");
    }

    /**
     * Only keys present in the Bundle are copied; a missing key leaves the fragment's field as it
     * was, for example null on a new fragment.
     */
    public void into(SelectWorkSheetOptionDialogFragment fragment) {
      if (hasMControl()) {
        fragment.mControl = mControl();
      }

      if (hasMAppId()) {
        fragment.mAppId = mAppId();
      }

      if (hasMWorkSheetId()) {
        fragment.mWorkSheetId = mWorkSheetId();
      }

      if (hasMProjectId()) {
        fragment.mProjectId = mProjectId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
