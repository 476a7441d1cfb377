/*
 * Packs the arguments for TaskControlInputActivity into an Intent and unpacks them back into the
 * activity's fields. Builder collects a control, a task id, a control id and a class, plus launch
 * flags, options and transition animations. bundle() writes only the non-null values, and start()
 * launches the activity. Parser wraps a Bundle that may be null, reports which keys are present
 * and copies only those keys into the target, so absent extras leave existing field values alone.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.task.TaskCustomControl;

import in.workarounds.bundler.annotations.Utils;

public class TaskControlInputActivityBundler {
  public static final String TAG = "TaskControlInputActivityBundler";

  @NonNull
  public static Builder build() {
    return new Builder();
  }

  @NonNull
  public static Parser parse(@Nullable Bundle bundle) {
    return new Parser(bundle);
  }

  @NonNull
  public static Parser parse(@Nullable Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return new Parser(intent.getExtras());
    }
  }

  @NonNull
  public static Bundle saveState(@NonNull TaskControlInputActivity target,
      @Nullable Bundle state) {
    // Creates a bundle when none is given and returns it otherwise unchanged, because no fields
    // are saved.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(@NonNull TaskControlInputActivity target,
      @Nullable Bundle state) {
  }

  /**
   * With a null bundle, every has-check returns false and every getter returns null.
   */
  public static class Parser {
    @Nullable
    private Bundle bundle;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    @Nullable
    public TaskCustomControl mControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMTaskId() {
      return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
    }

    @Nullable
    public String mTaskId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_TASK_ID);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    @Nullable
    public String mControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    @Nullable
    public Class mClass() {
      if (hasMClass()) {
        // mClass is stored as a Serializable and read back through Utils.silentCast, with null as
        // the fallback.
        return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public void into(@NonNull TaskControlInputActivity target) {
      // A key missing from the bundle leaves the target field unchanged rather than setting it to
      // null.
      if (hasMControl()) target.mControl = mControl();
      if (hasMTaskId()) target.mTaskId = mTaskId();
      if (hasMControlId()) target.mControlId = mControlId();
      if (hasMClass()) target.mClass = mClass();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private Class mClass;
    private TaskCustomControl mControl;
    private String mControlId;
    private String mTaskId;

    private Bundle options;
    private int flags;
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    /**
     * Null values are skipped, so the parser's has-checks later report them as absent.
     */
    @NonNull
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mControl != null) bundle.putParcelable(Keys.M_CONTROL, mControl);
      if (mTaskId != null) bundle.putString(Keys.M_TASK_ID, mTaskId);
      if (mControlId != null) bundle.putString(Keys.M_CONTROL_ID, mControlId);
      if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
      return bundle;
    }

    @NonNull
    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, TaskControlInputActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the OR of every addFlag call.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options go to the two-argument startActivity only when they are set. The transition override
     * runs after the launch, only from an Activity context and only if either animation was set;
     * an animation that was not set is passed as -1.
     */
    public void start(@NonNull Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    @NonNull
    public Builder addFlag(int flag) {
      // Flags accumulate: adding 0x1 and then 0x4 gives 0x5.
      flags |= flag;
      return this;
    }

    @NonNull
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    @NonNull
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    @NonNull
    public Builder mClass(@Nullable Class mClass) {
      this.mClass = mClass;
      return this;
    }

    @NonNull
    public Builder mControl(@Nullable TaskCustomControl mControl) {
      this.mControl = mControl;
      return this;
    }

    @NonNull
    public Builder mControlId(@Nullable String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    @NonNull
    public Builder mTaskId(@Nullable String mTaskId) {
      this.mTaskId = mTaskId;
      return this;
    }

    @NonNull
    public Builder options(@Nullable Bundle options) {
      this.options = options;
      return this;
    }
  }

  /**
   * Extra names shared by Builder and Parser. A value survives the round trip only under the same
   * key on both sides.
   */
  public interface Keys {
    String M_CONTROL = "m_control";
    String M_TASK_ID = "m_task_id";
    String M_CONTROL_ID = "m_control_id";
    String M_CLASS = "m_class";
  }
}
