/*
 * Builds and reads the launch arguments of WorkSheetFilterTextInputFragment: rule type, filter
 * type and the show-back flag. Builder keeps each value boxed, so an unset one is simply left out
 * of the Bundle, and create() puts that Bundle on a new fragment. Parser.into copies back only the
 * keys that are present, leaving the fragment's own values for the rest. Both sides use the
 * strings in Keys, and saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

@SuppressWarnings("unused")
public class WorkSheetFilterTextInputFragmentBundler {

  public static final String TAG = "WorkSheetFilterTextInputFragmentBundler";

  public static void restoreState(WorkSheetFilterTextInputFragment fragment, Bundle savedState) { }

  public static Bundle saveState(WorkSheetFilterTextInputFragment fragment, Bundle state) {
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

    /**
     * Null until the setter is called; bundle() tests for null, so calling mRuleType(0) still
     * writes 0 under the key, unlike never calling it.
     */
    private Integer mRuleType;

    private Integer mFilterType;

    private Boolean mShowBack;

    private Builder() {
    }

    public Builder mRuleType(int mRuleType) {
      this.mRuleType = mRuleType;
      return this;
    }

    public Builder mFilterType(int mFilterType) {
      this.mFilterType = mFilterType;
      return this;
    }

    public Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mRuleType != null) {
        bundle.putInt(Keys.M_RULE_TYPE, mRuleType);
      }
      if (mFilterType != null) {
        bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
      }
      if (mShowBack != null) {
        bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
      }
      return bundle;
    }

    public WorkSheetFilterTextInputFragment create() {
      WorkSheetFilterTextInputFragment fragment = new WorkSheetFilterTextInputFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMRuleType() {
      return !isNull() && bundle.containsKey(Keys.M_RULE_TYPE);
    }

    /**
     * With a Bundle holding m_rule_type = 2, mRuleType(0) returns 2; with no Bundle or no key it
     * returns 0, so only hasMRuleType tells a stored 0 from a missing one.
     */
    public int mRuleType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_RULE_TYPE, defaultValue);
    }

    public boolean hasMFilterType() {
      return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
    }

    public int mFilterType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_FILTER_TYPE, defaultValue);
    }

    public boolean hasMShowBack() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
    }

    public boolean mShowBack(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_SHOW_BACK, defaultValue);
    }

    public void into(WorkSheetFilterTextInputFragment fragment) {
      if (hasMRuleType()) {
        fragment.mRuleType = mRuleType(fragment.mRuleType);
      }
      if (hasMFilterType()) {
        fragment.mFilterType = mFilterType(fragment.mFilterType);
      }
      if (hasMShowBack()) {
        fragment.mShowBack = mShowBack(fragment.mShowBack);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }

  }

  public interface Keys {

    String M_RULE_TYPE = "m_rule_type";

    String M_FILTER_TYPE = "m_filter_type";

    /**
     * Same string as the show-back key in SelectWorkSheetFilterRuleFragmentBundler, so one
     * Bundle's entry under this key reads the same for both fragments.
     */
    String M_SHOW_BACK = "m_show_back";

  }

}
