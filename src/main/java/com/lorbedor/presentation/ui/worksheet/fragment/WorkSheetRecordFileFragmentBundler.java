/*
 * Moves the sourceId and mRowName of WorkSheetRecordFileFragment into and out of a Bundle under
 * the keys in Keys. Builder collects the values, and create attaches them as the new fragment's
 * arguments. Parser reads such a Bundle back, and into copies onto the fragment only the keys that
 * are present. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetRecordFileFragmentBundler {
  public static final String TAG = "WorkSheetRecordFileFragmentBundler";

  public static WorkSheetRecordFileFragmentBundler.Builder build() {
    return new WorkSheetRecordFileFragmentBundler.Builder();
  }

  public static WorkSheetRecordFileFragmentBundler.Parser parse(Bundle bundle) {
    return new WorkSheetRecordFileFragmentBundler.Parser(bundle);
  }

  /**
   * Returns the given state unchanged, or a new empty Bundle when it is null, so callers always
   * get a non-null Bundle.
   */
  public static Bundle saveState(WorkSheetRecordFileFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorkSheetRecordFileFragment target, Bundle state) {
  }

  public interface Keys {
    String SOURCE_ID = "source_id";

    String M_ROW_NAME = "m_row_name";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Leaves a field untouched when its key is missing or the bundle is null, so values already
     * set on the fragment survive.
     */
    public void into(WorkSheetRecordFileFragment target) {
      if (hasSourceId()) {
        target.sourceId = sourceId();
      }
      if (hasMRowName()) {
        target.mRowName = mRowName();
      }
    }

    public boolean hasSourceId() {
      return !isNull() && bundle.containsKey(WorkSheetRecordFileFragmentBundler.Keys.SOURCE_ID);
    }

    public String sourceId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(WorkSheetRecordFileFragmentBundler.Keys.SOURCE_ID);
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey(WorkSheetRecordFileFragmentBundler.Keys.M_ROW_NAME);
    }

    public String mRowName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(WorkSheetRecordFileFragmentBundler.Keys.M_ROW_NAME);
    }
  }

  public static class Builder {
    private String sourceId;

    private String mRowName;

    private Builder() {
    }

    public WorkSheetRecordFileFragmentBundler.Builder sourceId(String sourceId) {
      this.sourceId = sourceId;
      return this;
    }

    public WorkSheetRecordFileFragmentBundler.Builder mRowName(String mRowName) {
      this.mRowName = mRowName;
      return this;
    }

    /**
     * Null values are left out rather than stored. For example, sourceId("a") with no row name
     * gives a Bundle holding only source_id, and Parser.hasMRowName then reports false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (sourceId != null) {
        bundle.putString(WorkSheetRecordFileFragmentBundler.Keys.SOURCE_ID, sourceId);
      }
      if (mRowName != null) {
        bundle.putString(WorkSheetRecordFileFragmentBundler.Keys.M_ROW_NAME, mRowName);
      }
      return bundle;
    }

    public WorkSheetRecordFileFragment create() {
      WorkSheetRecordFileFragment fragment = new WorkSheetRecordFileFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
