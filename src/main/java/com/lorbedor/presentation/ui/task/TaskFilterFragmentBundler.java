/*
 * Packs and unpacks the arguments of TaskFilterFragment: mType, isSubordinate, isStartTask and a
 * TaskFilter. Builder keeps only the values whose setter ran and writes each under its Keys
 * string, and create hands the result to a new fragment through setArguments. Parser wraps a
 * possibly null bundle, and into assigns each fragment field only when its key exists, leaving the
 * other fields as initialized. saveState stores nothing and restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

@SuppressWarnings("unused")
public class TaskFilterFragmentBundler {

  public static final String TAG = "TaskFilterFragmentBundler";

  /**
   * The strings match those of TaskFilterContainerFragmentBundler.Keys, but each bundle is read
   * only by its own Parser.
   */
  public interface Keys {
    String M_TYPE = "m_type";
    String IS_SUBORDINATE = "is_subordinate";
    String IS_START_TASK = "is_start_task";
    String M_TASK_FILTER = "m_task_filter";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Bundle saveState(TaskFilterFragment target, Bundle state) {
    Bundle bundle = state;
    // With nothing to save, this returns the caller's bundle unchanged, or an empty one when given
    // null.
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(TaskFilterFragment target, Bundle state) {

  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Null marks a value never set, so bundle() omits its key; for example
     * build().mType(1).bundle() has only m_type.
     */
    private Integer mType;

    private Boolean isSubordinate;

    private Boolean isStartTask;

    private TaskFilter mTaskFilter;

    private Builder() {
    }

    public Builder mType(int mType) {
      this.mType = mType;

      return this;
    }

    public Builder isSubordinate(boolean isSubordinate) {
      this.isSubordinate = isSubordinate;

      return this;
    }

    public Builder isStartTask(boolean isStartTask) {
      this.isStartTask = isStartTask;

      return this;
    }

    public Builder mTaskFilter(TaskFilter filter) {
      this.mTaskFilter = filter;

      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mType != null) {
        bundle.putInt(Keys.M_TYPE, mType);
      }

      if (isSubordinate != null) {
        bundle.putBoolean(Keys.IS_SUBORDINATE, isSubordinate);
      }

      if (isStartTask != null) {
        bundle.putBoolean(Keys.IS_START_TASK, isStartTask);
      }

      // The filter goes in as a Parcelable; leaving it unset keeps the key out, and Parser then
      // leaves the fragment's filter alone.
      if (mTaskFilter != null) {
        bundle.putParcelable(Keys.M_TASK_FILTER, mTaskFilter);
      }

      return bundle;
    }

    public TaskFilterFragment create() {
      TaskFilterFragment fragment = new TaskFilterFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMType() {
      // False for a null bundle as well as for a missing key.
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    public int mType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // With the key present the stored int wins; with it missing, the given default comes back.
      return bundle.getInt(Keys.M_TYPE, defaultValue);
    }

    public boolean hasIsSubordinate() {
      return !isNull() && bundle.containsKey(Keys.IS_SUBORDINATE);
    }

    public boolean isSubordinate(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_SUBORDINATE, defaultValue);
    }

    public boolean hasIsStartTask() {
      return !isNull() && bundle.containsKey(Keys.IS_START_TASK);
    }

    public boolean isStartTask(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_START_TASK, defaultValue);
    }

    public boolean hasMTaskFilter() {
      return !isNull() && bundle.containsKey(Keys.M_TASK_FILTER);
    }

    /**
     * Gives null for a null bundle or a missing key, since no default can be passed.
     */
    public TaskFilter mTaskFilter() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_TASK_FILTER);
    }

    public void into(TaskFilterFragment target) {
      if (hasMType()) {
        // Each step first checks its key, so the fragment's defaults survive for any argument the
        // Builder never set.
        target.mType = mType(target.mType);
      }

      if (hasIsSubordinate()) {
        target.isSubordinate = isSubordinate(target.isSubordinate);
      }

      if (hasIsStartTask()) {
        target.isStartTask = isStartTask(target.isStartTask);
      }

      if (hasMTaskFilter()) {
        target.mTaskFilter = mTaskFilter();
      }
    }

    /**
     * True when the Parser was created with a null bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
