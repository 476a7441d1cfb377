/*
 * Builds and reads TaskFileFragment's arguments. The Builder puts the task id and name into a
 * Bundle only when they are non-null, and create() attaches that Bundle as the arguments of a new
 * fragment. The Parser wraps a possibly null Bundle, and into() copies only the keys present onto
 * the fragment's fields, leaving the others unchanged. saveState only ensures a non-null Bundle,
 * and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

@SuppressWarnings({
        "ParameterNameDiffersFromOverriddenParameter",
        "RedundantSuppression"
})
public class TaskFileFragmentBundler {
  public static final String TAG = "TaskFileFragmentBundler";

  @NonNull
  public static Bundle saveState(TaskFileFragment auraType, @Nullable Bundle inState) {
    Bundle outState = inState;
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(@NonNull TaskFileFragment aura, Bundle savedState) {
  }

  // These constants mirror the literal keys used in bundle() and Parser. Changing a constant here
  // alone does not change what is written or read.
  public interface Keys {
    String M_TASK_ID = "m_task_id";

    String M_TASK_NAME = "m_task_name";
  }

  public static class Builder {
    private String mTaskId;

    private String mTaskName;

    private Builder() {
    }

    @NonNull public TaskFileFragmentBundler.Builder mTaskId(String value) {
      mTaskId = value;
      return this;
    }

    @NonNull public TaskFileFragmentBundler.Builder mTaskName(String value) {
      mTaskName = value;
      return this;
    }

    /**
     * Omits null values, so an unset name leaves the key out entirely instead of storing null.
     */
    @NonNull public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mTaskId != null) bundle.putString("m_task_id", this.mTaskId);
      if (this.mTaskName != null) bundle.putString("m_task_name", this.mTaskName);
      return bundle;
    }

    /**
     * Each call creates a new fragment with its own freshly built arguments bundle.
     */
    @NonNull public TaskFileFragment create() {
      TaskFileFragment fragment = new TaskFileFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  @NonNull
  public static TaskFileFragmentBundler.Builder build() {
    return new TaskFileFragmentBundler.Builder();
  }

  @NonNull
  public static TaskFileFragmentBundler.Parser parse(@Nullable Bundle bundle) {
    return new TaskFileFragmentBundler.Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle = null;

    /**
     * A null bundle makes every has method return false and every getter return null.
     */
    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMTaskId() {
      if (isNull()) return false;
      return bundle.containsKey("m_task_id");
    }

    public String mTaskId() {
      if (isNull()) return null;
      return bundle.getString("m_task_id");
    }

    public boolean hasMTaskName() {
      if (isNull()) return false;
      return bundle.containsKey("m_task_name");
    }

    public String mTaskName() {
      if (isNull()) return null;
      return bundle.getString("m_task_name");
    }

    /**
     * Assigns only the present keys. A bundle holding just m_task_id sets mTaskId and leaves
     * mTaskName as it was.
     */
    public void into(TaskFileFragment aura) {
      if (hasMTaskId()) aura.mTaskId = mTaskId();
      if (hasMTaskName()) aura.mTaskName = mTaskName();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
