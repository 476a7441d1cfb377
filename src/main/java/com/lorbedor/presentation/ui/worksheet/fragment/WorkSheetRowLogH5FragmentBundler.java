/*
 * Packs a WorkSheetRowLogH5Fragment's arguments into a Bundle and unpacks them again: two ids, the
 * isWorkFlowSave flag and a list of log ids. build() returns a Builder whose setters record values
 * and whose create() attaches bundle() as the new fragment's arguments.
 * parse(bundle).into(fragment) writes back only the keys that are present. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import java.util.ArrayList;

public class WorkSheetRowLogH5FragmentBundler {
  /**
   * Builder and Parser must use the same names. The two id names equal those in
   * WorkSheetRowLogFragmentBundler, so the ids in a bundle built for one fragment can be parsed by
   * the other's parser.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_ROW_ID = "m_row_id";

    String IS_WORK_FLOW_SAVE = "is_work_flow_save";

    String M_LOG_IDS = "m_log_ids";
  }

  public static final String TAG = "WorkSheetRowLogH5FragmentBundler";

  public static void restoreState(WorkSheetRowLogH5Fragment injectedTarget, Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  public static Bundle saveState(WorkSheetRowLogH5Fragment injectedTarget, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static WorkSheetRowLogH5FragmentBundler.Builder build() {
    return new WorkSheetRowLogH5FragmentBundler.Builder();
  }

  public static WorkSheetRowLogH5FragmentBundler.Parser parse(Bundle bundle) {
    return new WorkSheetRowLogH5FragmentBundler.Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed so that an unset flag can be told apart from false and left out of the bundle.
     */
    private Boolean isWorkFlowSave;

    private ArrayList<String> mLogIds;

    private String mRowId;

    private String mWorkSheetId;

    private Builder() {
    }

    public WorkSheetRowLogH5FragmentBundler.Builder isWorkFlowSave(boolean isWorkFlowSave) {
      this.isWorkFlowSave = isWorkFlowSave;
      return this;
    }

    public WorkSheetRowLogH5FragmentBundler.Builder mLogIds(ArrayList<String> mLogIds) {
      this.mLogIds = mLogIds;
      return this;
    }

    public WorkSheetRowLogH5FragmentBundler.Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public WorkSheetRowLogH5FragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    /**
     * Each value is written only when it was set, so an empty Builder yields an empty Bundle and
     * the fragment keeps its own defaults: null ids, a false flag and an empty log list.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) { bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId); }
      if (mRowId != null) { bundle.putString(Keys.M_ROW_ID, mRowId); }
      if (isWorkFlowSave != null) { bundle.putBoolean(Keys.IS_WORK_FLOW_SAVE, isWorkFlowSave); }
      if (mLogIds != null) { bundle.putStringArrayList(Keys.M_LOG_IDS, mLogIds); }
      return bundle;
    }

    public WorkSheetRowLogH5Fragment create() {
      WorkSheetRowLogH5Fragment fragment = new WorkSheetRowLogH5Fragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;  }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasIsWorkFlowSave() {
      return !isNull() && bundle.containsKey(Keys.IS_WORK_FLOW_SAVE);
    }

    /**
     * Returns defaultValue when the bundle is null or lacks the key; for example,
     * isWorkFlowSave(false) on an empty bundle gives false.
     */
    public boolean isWorkFlowSave(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_WORK_FLOW_SAVE, defaultValue);
    }

    public boolean hasMLogIds() {
      return !isNull() && bundle.containsKey(Keys.M_LOG_IDS);
    }

    public ArrayList<String> mLogIds() {
      return isNull() ? null : bundle.getStringArrayList(Keys.M_LOG_IDS);
    }

    public void into(WorkSheetRowLogH5Fragment fragment) {
      if (hasMWorkSheetId()) {
        fragment.mWorkSheetId = mWorkSheetId();
      }
      if (hasMRowId()) {
        fragment.mRowId = mRowId();
      }
      if (hasIsWorkFlowSave()) {
        // The fragment's current value is passed as the fallback, but the hasIsWorkFlowSave check
        // above means the stored value is what gets read.
        fragment.isWorkFlowSave = isWorkFlowSave(fragment.isWorkFlowSave);
      }
      if (hasMLogIds()) {
        // Replaces the fragment's preset empty list with the bundled one.
        fragment.mLogIds = mLogIds();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
