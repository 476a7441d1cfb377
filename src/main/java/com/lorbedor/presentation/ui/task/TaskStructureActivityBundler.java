/*
 * Packs and unpacks TaskStructureActivity's launch extras: a Task and two booleans. Builder keeps
 * boxed Booleans so unset flags are left out of the Bundle; intent() targets TaskStructureActivity
 * and start() launches it. Parser reads a Bundle or an Intent's extras, and into() copies only the
 * keys that are present. That way the activity's own defaults for mCanEdit and mIsSubTskInto hold
 * when a key is missing. Keys holds the strings both sides share.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

public class TaskStructureActivityBundler {
  public static final String TAG = "TaskStructureActivityBundler";

  public interface Keys {
    String M_CAN_EDIT = "m_can_edit";

    String M_IS_SUB_TSK_INTO = "m_is_sub_tsk_into";

    String M_TASK = "m_task";
  }

  /**
   * Adds no entries; it only guarantees a non-null Bundle.
   */
  public static Bundle saveState(TaskStructureActivity target, Bundle state) {
    Bundle outState = state;
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(TaskStructureActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * With a null Intent, or an Intent without extras, the Parser wraps null and every has* check
   * returns false.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser( null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMTask() {
      return !isNull() && bundle.containsKey(TaskStructureActivityBundler.Keys.M_TASK);
    }

    public Task mTask() {
      if (isNull()) {
         return null;
      }
      return (Task) bundle.getParcelable(TaskStructureActivityBundler.Keys.M_TASK);
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey(TaskStructureActivityBundler.Keys.M_CAN_EDIT);
    }

    /**
     * Gives defVal when there is no Bundle or no m_can_edit entry; for example, mCanEdit(true) on
     * an empty Bundle returns true.
     */
    public boolean mCanEdit(boolean defVal) {
      if (isNull()) {
         return defVal;
      }
      return bundle.getBoolean(TaskStructureActivityBundler.Keys.M_CAN_EDIT, defVal);
    }

    public boolean hasMIsSubTskInto() {
      return !isNull() && bundle.containsKey(TaskStructureActivityBundler.Keys.M_IS_SUB_TSK_INTO);
    }

    public boolean mIsSubTskInto(boolean defVal) {
      if (isNull()) {
         return defVal;
      }
      return bundle.getBoolean(TaskStructureActivityBundler.Keys.M_IS_SUB_TSK_INTO, defVal);
    }

    public void into(TaskStructureActivity target) {
      if (hasMTask()){
         target.mTask = mTask();
      }
      if (hasMCanEdit()){
         // The current field value is the fallback, so a stored non-boolean entry leaves mCanEdit
         // as it was.
         target.mCanEdit = mCanEdit(target.mCanEdit);
      }
      if (hasMIsSubTskInto()){
         target.mIsSubTskInto = mIsSubTskInto(target.mIsSubTskInto);
      }
    }
  }

  public static class Builder {
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    /**
     * Boxed so that "never set" (null) differs from false; only values that were set reach
     * bundle().
     */
    private Boolean mCanEdit;

    private Boolean mIsSubTskInto;

    private Task mTask;

    private Builder() {
    }

    public void start(Context context) {
      if (options == null) {
         context.startActivity(intent(context));
      }
      else {
         context.startActivity(intent(context), options);
      }
      // -1 means unset. The override runs only for an Activity context with at least one animation
      // chosen.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
         ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TaskStructureActivity.class);
      intent.putExtras(bundle());
      // setFlags overwrites the Intent's flags with the value OR-ed by addFlag, which is 0 if none
      // was added.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Each call builds a new Bundle, so one Builder can make several Intents with the same values.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mTask != null) {
        bundle.putParcelable(TaskStructureActivityBundler.Keys.M_TASK, mTask);
      }
      if (mCanEdit != null) {
        bundle.putBoolean(TaskStructureActivityBundler.Keys.M_CAN_EDIT, mCanEdit);
      }
      if (mIsSubTskInto != null) {
        bundle.putBoolean(TaskStructureActivityBundler.Keys.M_IS_SUB_TSK_INTO, mIsSubTskInto);
      }
      return bundle;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int anim) {
      enterAnimRes = anim;
      return this;
    }

    public Builder exitAnimRes(int anim) {
      exitAnimRes = anim;
      return this;
    }

    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }

    public Builder mIsSubTskInto(boolean mIsSubTskInto) {
      this.mIsSubTskInto = mIsSubTskInto;
      return this;
    }

    public Builder mTask(Task mTask) {
      this.mTask = mTask;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
