/*
 * Carries the three launch arguments of SelectWorkSheetFilterRuleFragment (a template control, a
 * show-back flag and a filter item) through an Android argument Bundle. Builder collects whichever
 * values the caller sets and writes only those into a fresh Bundle, and create() attaches that
 * Bundle to a new fragment. Parser reads a Bundle back, and into() copies each value whose key is
 * present onto the fragment's fields. Both sides share the string keys in Keys, so a renamed key
 * must change for both. Saved-instance state carries nothing: saveState only returns the bundle,
 * made fresh when null, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

@SuppressWarnings("unused")
public class SelectWorkSheetFilterRuleFragmentBundler {

  public static final String TAG = "SelectWorkSheetFilterRuleFragmentBundler";

  public static void restoreState(SelectWorkSheetFilterRuleFragment fragment, Bundle savedState) { }

  public static Bundle saveState(SelectWorkSheetFilterRuleFragment fragment, Bundle state) {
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

    private WorksheetTemplateControl mControl;

    /**
     * Boxed so that null means never set: bundle() then leaves the key out, and Parser.into keeps
     * the fragment's own value instead of writing false.
     */
    private Boolean mShowBack;

    private WorkSheetFilterItem mWorkSheetFilterItem;

    private Builder() {
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    public Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
      this.mWorkSheetFilterItem = mWorkSheetFilterItem;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mControl != null) {
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mShowBack != null) {
        bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
      }
      if (mWorkSheetFilterItem != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
      }
      return bundle;
    }

    public SelectWorkSheetFilterRuleFragment create() {
      SelectWorkSheetFilterRuleFragment fragment = new SelectWorkSheetFilterRuleFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    /**
     * Returns null both when the Bundle itself is null and when the key is absent, so a caller
     * that must tell these apart checks hasMControl first.
     */
    public WorksheetTemplateControl mControl() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMShowBack() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
    }

    public boolean mShowBack(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_SHOW_BACK, defaultValue);
    }

    public boolean hasMWorkSheetFilterItem() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
    }

    public WorkSheetFilterItem mWorkSheetFilterItem() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
    }

    public void into(SelectWorkSheetFilterRuleFragment fragment) {
      if (hasMControl()) {
        fragment.mControl = mControl();
      }
      if (hasMShowBack()) {
        // The fragment's current value is passed as the default, so a stored boolean wins;
        // Bundle.getBoolean falls back to that default only if the entry holds some other type.
        fragment.mShowBack = mShowBack(fragment.mShowBack);
      }
      if (hasMWorkSheetFilterItem()) {
        fragment.mWorkSheetFilterItem = mWorkSheetFilterItem();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }

  }

  public interface Keys {

    String M_CONTROL = "m_control";

    String M_SHOW_BACK = "m_show_back";

    String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";

  }

}
