/*
 * Packs and unpacks the launch extras of TaskMemberActivity: a source class, a Task and an int
 * type. Builder collects optional values and writes only the ones that were set into a fresh
 * Bundle. intent() wraps that Bundle in an Intent and start() launches it. Parser wraps a received
 * Bundle or an Intent's extras, and into() copies back only the keys that are present, so the
 * activity's own field defaults survive when a key is missing. Both sides use the strings in Keys,
 * which must match exactly.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

import in.workarounds.bundler.annotations.Utils;

public class TaskMemberActivityBundler {
  public static final String TAG = "TaskMemberActivityBundler";

  public interface Keys {
    String M_FROM_CLASS = "m_from_class";

    String M_TASK = "m_task";

    String M_TYPE = "m_type";
  }

  /**
   * Stores nothing: it only guarantees a non-null Bundle, returning the one given or a new empty
   * one.
   */
  public static Bundle saveState(TaskMemberActivity target, Bundle state) {
    Bundle outState = state;
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(TaskMemberActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent yields a Parser over null, so every has* check returns false and the getters
   * return null or the default instead of throwing.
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
      return !isNull() && bundle.containsKey(TaskMemberActivityBundler.Keys.M_FROM_CLASS);
    }

    public Class mFromClass() {
      if (hasMFromClass()){
        return Utils.silentCast("mFromClass", bundle.getSerializable(TaskMemberActivityBundler.Keys.M_FROM_CLASS), "java.lang.Class", null, TaskMemberActivityBundler.TAG);
      }
      else{
      return null;
      }
    }

    public boolean hasMTask() {
      return !isNull() && bundle.containsKey(TaskMemberActivityBundler.Keys.M_TASK);
    }

    /**
     * There is no hasMTask check here, but an absent key still gives null from getParcelable.
     * Callers that must tell "absent" from "stored null" should call hasMTask first.
     */
    public Task mTask() {
      if (isNull()) {
         return null;
      }
      return (Task) bundle.getParcelable(TaskMemberActivityBundler.Keys.M_TASK);
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(TaskMemberActivityBundler.Keys.M_TYPE);
    }

    /**
     * defVal is returned both when there is no Bundle and when the key is missing; for example,
     * with no m_type entry, mType(3) returns 3.
     */
    public int mType(int defVal) {
      if (isNull()) {
         return defVal;
      }
      return bundle.getInt(TaskMemberActivityBundler.Keys.M_TYPE, defVal);
    }

    public void into(TaskMemberActivity target) {
      if (hasMFromClass()){
         target.mFromClass = mFromClass();
      }
      if (hasMTask()){
         target.mTask = mTask();
      }
      if (hasMType()){
         // The field's current value is the fallback, so it stays unchanged if the stored entry
         // cannot be read as an int.
         target.mType = mType(target.mType);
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

    /**
     * Boxed so that an unset type stays null and bundle() omits the key, which lets the receiver
     * tell "not given" from 0.
     */
    private Integer mType;

    private Builder() {
    }

    public void start(Context context) {
      if (options == null) {
         context.startActivity(intent(context));
      }
      else {
         context.startActivity(intent(context), options);
      }
      // -1 marks an animation as unset. The transition is overridden only for an Activity context,
      // and only if at least one of the two animations was set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
         ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TaskMemberActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the Intent's flags with the value OR-ed together by addFlag; with no
      // addFlag calls this is 0.
      intent.setFlags(flags);
      return intent;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFromClass != null) {
        bundle.putSerializable(TaskMemberActivityBundler.Keys.M_FROM_CLASS, mFromClass);
      }
      if (mTask != null) {
        bundle.putParcelable(TaskMemberActivityBundler.Keys.M_TASK, mTask);
      }
      if (mType != null) {
        bundle.putInt(TaskMemberActivityBundler.Keys.M_TYPE, mType);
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

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
