/*
 * Packs a TaskProjectOption into launch extras for SelectWorkSheetOptionColorActivity and reads it
 * back on the receiving side. Builder gathers the option, intent flags, launch options and
 * transition animations; bundle() and intent() turn them into extras, and start() launches. Parser
 * wraps whatever Bundle an Intent carried, and into() copies the option onto the activity's
 * mSelectedOption. The builder and the parser each write the same literal key, so the two must
 * change together.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskProjectOption;

public class SelectWorkSheetOptionColorActivityBundler {
public static final String TAG = "SelectWorkSheetOptionColorActivityBundler";

/**
 * Does nothing, so this class keeps no field of the activity across recreation.
 */
public static void restoreState(SelectWorkSheetOptionColorActivity target, Bundle state) {
}

/**
 * Stores nothing. It returns the caller's Bundle, or a new empty one when given null, so the
 * result is never null.
 */
public static Bundle saveState(SelectWorkSheetOptionColorActivity target, Bundle state) {
  if (state==null)
      state = new Bundle();
  return state;
}

public static Builder build() {
  return new Builder();
}

/**
 * A null Intent, or one whose getExtras() returns null, gives a Parser over null. Its getters then
 * return null and its into() changes nothing.
 */
public static Parser parse(Intent intent) {
  if (intent == null)
      return new Parser(null);
  return parse(intent.getExtras());
}

public static Parser parse(Bundle bundle) {
  return new Parser(bundle);
}

public static interface Keys {
  /**
   * bundle() and Parser use the literal string rather than this constant, so editing the constant
   * alone changes no key.
   */
  public static final String M_SELECTED_OPTION = "m_selected_option";
}

public static class Builder {
  private TaskProjectOption mSelectedOption;
  private int flags;
  private Bundle options;

  /**
   * -1 marks an animation as unset.
   */
  private  int enterAnimRes = -1;
  private  int exitAnimRes = -1;

  private Builder() {
  }

  public void start(Context context) {
    if (options == null)
          context.startActivity(intent(context));
    else
          context.startActivity(intent(context), options);
    // The transition is overridden only when the Context is an Activity and at least one animation
    // was set. A plain Context launches with the default transition.
    if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
    }
  }

  public Bundle bundle() {
    Bundle bundle = new Bundle();
    // A null option leaves the key absent, so hasMSelectedOption() later reports false.
    if (mSelectedOption != null)
          bundle.putParcelable("m_selected_option", mSelectedOption);

    return bundle;
  }

  public Intent intent(Context context) {
    Intent intent = new Intent(context, SelectWorkSheetOptionColorActivity.class);
    intent.putExtras(bundle());
    // setFlags replaces the intent's flags with the OR of every addFlag call. For example, adding
    // 0x1 and then 0x4 gives 0x5.
    intent.setFlags(flags);
    return intent;
  }

  public Builder mSelectedOption(TaskProjectOption v) {
    this.mSelectedOption = v;
    return this;
  }

  public Builder addFlag(int flag) {
    flags |= flag;
    return this;
  }

  public Builder options(Bundle options) {
    this.options = options;
    return this;
  }

  public Builder enterAnimRes(int enterAnimRes) {
    this.enterAnimRes = enterAnimRes;
    return this;
  }

  public Builder exitAnimRes(int exitAnimRes) {
    this.exitAnimRes = exitAnimRes;
    return this;
  }
}

public static class Parser {
  private Bundle bundle;

  private Parser(Bundle bundle) {
    this.bundle = bundle;
  }

  public boolean isNull() {
      return bundle==null;
  }

  public boolean hasMSelectedOption() {
      return !isNull() && bundle.containsKey("m_selected_option");
  }

  public TaskProjectOption mSelectedOption() {
      if (isNull())
          return null;
      return (TaskProjectOption) bundle.getParcelable("m_selected_option");
  }

  /**
   * Assigns only when the key is present, so a missing extra keeps whatever the field already
   * held.
   */
  public void into(SelectWorkSheetOptionColorActivity target) {
    if (hasMSelectedOption())
          target.mSelectedOption = mSelectedOption();
  }
}
}
