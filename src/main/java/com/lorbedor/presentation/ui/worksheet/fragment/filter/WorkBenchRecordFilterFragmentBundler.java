/*
 * Builds and reads launch arguments for WorkBenchRecordFilterFragment, which declares none.
 * Builder.bundle() always returns an empty Bundle, create() sets it on a new fragment, and
 * Parser.into() copies nothing. saveState only supplies a Bundle when given null, and restoreState
 * does nothing, so the fragment's data arrives solely through its own setters.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

@SuppressWarnings("unused")
public class WorkBenchRecordFilterFragmentBundler {

  public static final String TAG = "WorkBenchRecordFilterFragmentBundler";

  public static void restoreState(WorkBenchRecordFilterFragment fragment, Bundle savedState) { }

  public static Bundle saveState(WorkBenchRecordFilterFragment fragment, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static class Builder {

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public WorkBenchRecordFilterFragment create() {
      WorkBenchRecordFilterFragment fragment = new WorkBenchRecordFilterFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Nothing to copy; this still lets callers use the same parse-then-into sequence as for
     * fragments that take arguments.
     */
    public void into(WorkBenchRecordFilterFragment fragment) {
    }

    public boolean isNull() {
      return bundle == null;
    }

  }

  public interface Keys {

  }

}
