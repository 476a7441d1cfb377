/*
 * Carries TaskFilterContainerFragment's four arguments through an Android Bundle. Builder records
 * a value only when its setter is called, keeping boxed fields so an unset value stays null and
 * its key is left out; create attaches that bundle as the new fragment's arguments. Parser reads
 * it back, and into copies a value onto the fragment only when its key exists. saveState and
 * restoreState keep no fragment state: saveState returns the given bundle, or a new empty one for
 * null.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

@SuppressWarnings("unused")
public class TaskFilterContainerFragmentBundler {

  public static final String TAG = "TaskFilterContainerFragmentBundler";

  /**
   * Builder.bundle writes with these keys and Parser reads with them, so both sides must keep the
   * same strings.
   */
  public interface Keys {
    String M_TYPE = "m_type";
    String IS_SUBORDINATE = "is_subordinate";
    String M_TASK_FILTER = "m_task_filter";
    String IS_START_TASK = "is_start_task";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Bundle saveState(TaskFilterContainerFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(TaskFilterContainerFragment target, Bundle state) {

  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed so null means never set; for example build().isStartTask(true).bundle() holds only
     * is_start_task.
     */
    private Integer mType;

    private Boolean isSubordinate;

    private TaskFilter mTaskFilter;

    private Boolean isStartTask;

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

    public Builder mTaskFilter(TaskFilter mTaskFilter) {
      this.mTaskFilter = mTaskFilter;

      return this;
    }

    public Builder isStartTask(boolean isStartTask) {
      this.isStartTask = isStartTask;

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

      if (mTaskFilter != null) {
        // putParcelable requires TaskFilter to be Parcelable; a null filter is left out rather
        // than stored.
        bundle.putParcelable(Keys.M_TASK_FILTER, mTaskFilter);
      }

      if (isStartTask != null) {
        bundle.putBoolean(Keys.IS_START_TASK, isStartTask);
      }

      return bundle;
    }

    public TaskFilterContainerFragment create() {
      TaskFilterContainerFragment fragment = new TaskFilterContainerFragment();
      // Arguments set here are kept by the framework across recreation, which is what Parser later
      // reads.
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
      // Checking isNull first makes a missing bundle read as an absent key instead of throwing.
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    public int mType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // The default is used only when the key is missing; for example mType(0) on a bundle holding
      // m_type = 2 returns 2.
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

    public boolean hasMTaskFilter() {
      return !isNull() && bundle.containsKey(Keys.M_TASK_FILTER);
    }

    public TaskFilter mTaskFilter() {
      if (isNull()) {
        return null;
      }
      // No default parameter here: an absent key and a null bundle both give null, so use
      // hasMTaskFilter to tell them apart.
      return bundle.getParcelable(Keys.M_TASK_FILTER);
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

    public void into(TaskFilterContainerFragment target) {
      if (hasMType()) {
        // The field's current value is passed as the default, but hasMType already proved the key
        // present, so the stored value is what gets assigned.
        target.mType = mType(target.mType);
      }

      if (hasIsSubordinate()) {
        target.isSubordinate = isSubordinate(target.isSubordinate);
      }

      if (hasMTaskFilter()) {
        target.mTaskFilter = mTaskFilter();
      }

      if (hasIsStartTask()) {
        target.isStartTask = isStartTask(target.isStartTask);
      }
    }

    /**
     * A null bundle, such as a fragment created without arguments, makes every has check false and
     * every getter return its default.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
