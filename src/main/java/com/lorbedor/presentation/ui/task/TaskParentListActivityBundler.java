/*
 * Packs and unpacks TaskParentListActivity's launch extras, a source class and a Task. Builder
 * keeps optional values, bundle() writes only the non-null ones, intent() targets
 * TaskParentListActivity with them, and start() launches it. Parser reads a received Bundle or an
 * Intent's extras, and into() copies only the keys present, leaving the activity's other fields
 * untouched. Keys holds the strings both sides must share.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

import in.workarounds.bundler.annotations.Utils;

public class TaskParentListActivityBundler {
  public static final String TAG = "TaskParentListActivityBundler";

  public interface Keys {
    String M_FROM_CLASS = "m_from_class";

    String M_TASK = "m_task";
  }

  /**
   * Saves nothing; it just returns the given Bundle or, if that is null, a new empty one.
   */
  public static Bundle saveState(TaskParentListActivity target, Bundle state) {
    Bundle outState = state;
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(TaskParentListActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent gives a Parser over null, so the has* checks report false and the getters return
   * null.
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

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey(TaskParentListActivityBundler.Keys.M_FROM_CLASS);
    }

    /**
     * Returns null when the key is absent; a present value is passed through Utils.silentCast.
     */
    public Class mFromClass() {
      if (hasMFromClass()){
        return Utils.silentCast("mFromClass", bundle.getSerializable(TaskParentListActivityBundler.Keys.M_FROM_CLASS), "java.lang.Class", null, TaskParentListActivityBundler.TAG);
      }
      else{
      return null;
      }
    }

    public boolean hasMTask() {
      return !isNull() && bundle.containsKey(TaskParentListActivityBundler.Keys.M_TASK);
    }

    /**
     * Unlike mFromClass there is no has* check, but getParcelable returns null for a missing key,
     * so the result is null either way.
     */
    public Task mTask() {
      if (isNull()) {
         return null;
      }
      return (Task) bundle.getParcelable(TaskParentListActivityBundler.Keys.M_TASK);
    }

    public void into(TaskParentListActivity target) {
      if (hasMFromClass()){
         target.mFromClass = mFromClass();
      }
      if (hasMTask()){
         target.mTask = mTask();
      }
    }
  }

  public static class Builder {
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    private Class mFromClass;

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
      // -1 means "not set". The transition override runs only for an Activity context when at
      // least one animation was set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
         ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TaskParentListActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags on the Intent with those OR-ed by addFlag, for example
      // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP after two calls.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Builds a new Bundle on each call, so one Builder can produce several Intents. Null fields
     * are left out rather than stored as null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFromClass != null) {
        bundle.putSerializable(TaskParentListActivityBundler.Keys.M_FROM_CLASS, mFromClass);
      }
      if (mTask != null) {
        bundle.putParcelable(TaskParentListActivityBundler.Keys.M_TASK, mTask);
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

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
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
