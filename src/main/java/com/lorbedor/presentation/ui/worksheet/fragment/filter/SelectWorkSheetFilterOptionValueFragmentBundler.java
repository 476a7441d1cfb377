/*
 * Packs the arguments of SelectWorkSheetFilterOptionValueFragment into an Android Bundle and reads
 * them back out. A caller chains Builder setters and calls create(), which makes the fragment and
 * sets the built bundle as its arguments. On the fragment side, parse() wraps that bundle, and
 * Parser.into() copies each value that is present onto the fragment's fields. Keys, Parser and
 * Builder all spell the same four key strings, so a value written under a key is read back under
 * that same key.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class SelectWorkSheetFilterOptionValueFragmentBundler {
  public static final String TAG = "SelectWorkSheetFilterOptionValueFragmentBundler";

  /**
   * Bundle keys for the four arguments. Parser and Builder write these literals inline rather than
   * referring here, so renaming a key means changing it in all three places.
   */
  public interface Keys {
    String M_CONTROL = "m_control";
    String M_SHOW_BACK = "m_show_back";
    String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
    String M_IS_MULITIPLE_SELECT = "m_is_mulitiple_select";
  }

  public SelectWorkSheetFilterOptionValueFragmentBundler() {
  }

  public static SelectWorkSheetFilterOptionValueFragmentBundler.Builder build() {
    return new SelectWorkSheetFilterOptionValueFragmentBundler.Builder();
  }

  /**
   * A null bundle is accepted: the Parser then reports every key as absent and returns null or the
   * caller's default.
   */
  public static SelectWorkSheetFilterOptionValueFragmentBundler.Parser parse(Bundle bundle) {
    return new SelectWorkSheetFilterOptionValueFragmentBundler.Parser(bundle);
  }

  /**
   * Restores nothing; no extra saved state of the fragment passes through this class.
   */
  public static void restoreState(SelectWorkSheetFilterOptionValueFragment fragment, Bundle savedInstanceState) {
  }

  /**
   * Returns the given bundle unchanged, or a new empty Bundle when it is null, so the caller never
   * gets null back.
   */
  public static Bundle saveState(SelectWorkSheetFilterOptionValueFragment fragment, Bundle savedInstanceState) {
    return savedInstanceState == null?new Bundle():savedInstanceState;
  }

  /**
   * Read-only view over one arguments bundle. Each has-check is paired with a getter, and every
   * method tests isNull() first.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMControl() {
      return !this.isNull() && this.bundle.containsKey("m_control");
    }

    public WorksheetTemplateControl mControl() {
      // Returns null both when the bundle is null and when the key is missing; hasMControl() tells
      // those two cases apart.
      return this.isNull()?null:(WorksheetTemplateControl) this.bundle.getParcelable("m_control");
    }

    public boolean hasMShowBack() {
      return !this.isNull() && this.bundle.containsKey("m_show_back");
    }

    /**
     * Gives back defaultValue when the bundle is null or holds no boolean under the key.
     */
    public boolean mShowBack(boolean defaultValue) {
      return this.isNull()?defaultValue:this.bundle.getBoolean("m_show_back", defaultValue);
    }

    public boolean hasMWorkSheetFilterItem() {
      return !this.isNull() && this.bundle.containsKey("m_work_sheet_filter_item");
    }

    public WorkSheetFilterItem mWorkSheetFilterItem() {
      return this.isNull()?null:(WorkSheetFilterItem) this.bundle.getParcelable("m_work_sheet_filter_item");
    }

    public boolean hasMIsMulitipleSelect() {
      return !this.isNull() && this.bundle.containsKey("m_is_mulitiple_select");
    }

    public boolean mIsMulitipleSelect(boolean defaultValue) {
      return this.isNull()?defaultValue:this.bundle.getBoolean("m_is_mulitiple_select", defaultValue);
    }

    /**
     * Copies only keys that are present, so fields the bundle lacks keep their initial values. For
     * the booleans, the field's current value is passed as the default.
     */
    public void into(SelectWorkSheetFilterOptionValueFragment fragment) {
      if(this.hasMControl()) {
        fragment.mControl = this.mControl();
      }

      if(this.hasMShowBack()) {
        fragment.mShowBack = this.mShowBack(fragment.mShowBack);
      }

      if(this.hasMWorkSheetFilterItem()) {
        fragment.mWorkSheetFilterItem = this.mWorkSheetFilterItem();
      }

      if(this.hasMIsMulitipleSelect()) {
        fragment.mIsMulitipleSelect = this.mIsMulitipleSelect(fragment.mIsMulitipleSelect);
      }

    }

    public boolean isNull() {
      return this.bundle == null;
    }
  }

  /**
   * Holds each argument as a nullable reference so that bundle() can skip any that were never set;
   * this is why the two booleans are boxed.
   */
  public static class Builder {
    private WorksheetTemplateControl mControl;
    private Boolean mShowBack;
    private WorkSheetFilterItem mWorkSheetFilterItem;
    private Boolean mIsMulitipleSelect;

    private Builder() {
    }

    public SelectWorkSheetFilterOptionValueFragmentBundler.Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public SelectWorkSheetFilterOptionValueFragmentBundler.Builder mShowBack(boolean mShowBack) {
      this.mShowBack = Boolean.valueOf(mShowBack);
      return this;
    }

    public SelectWorkSheetFilterOptionValueFragmentBundler.Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
      this.mWorkSheetFilterItem = mWorkSheetFilterItem;
      return this;
    }

    public SelectWorkSheetFilterOptionValueFragmentBundler.Builder mIsMulitipleSelect(boolean mIsMulitipleSelect) {
      this.mIsMulitipleSelect = Boolean.valueOf(mIsMulitipleSelect);
      return this;
    }

    /**
     * Writes only non-null values, so an unset argument leaves no key and its Parser has-check
     * returns false. For example, calling only mShowBack(false) gives a bundle with the single key
     * m_show_back.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(this.mControl != null) {
        bundle.putParcelable("m_control", this.mControl);
      }

      if(this.mShowBack != null) {
        bundle.putBoolean("m_show_back", this.mShowBack.booleanValue());
      }

      if(this.mWorkSheetFilterItem != null) {
        bundle.putParcelable("m_work_sheet_filter_item", this.mWorkSheetFilterItem);
      }

      if(this.mIsMulitipleSelect != null) {
        bundle.putBoolean("m_is_mulitiple_select", this.mIsMulitipleSelect.booleanValue());
      }

      return bundle;
    }

    /**
     * Makes a new fragment on each call and attaches a freshly built bundle as its arguments.
     */
    public SelectWorkSheetFilterOptionValueFragment create() {
      SelectWorkSheetFilterOptionValueFragment fragment = new SelectWorkSheetFilterOptionValueFragment();
      fragment.setArguments(this.bundle());
      return fragment;
    }
  }
}
