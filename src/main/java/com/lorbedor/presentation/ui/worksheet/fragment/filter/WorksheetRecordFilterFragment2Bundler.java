/*
 * Turns the six arguments of the second filter fragment into a `Bundle` under fixed keys and reads
 * them back into its fields. `Builder` writes only the values that were set, and `create()`
 * attaches the result as the fragment's arguments. `Parser.into` copies only the keys that are
 * present, so fields whose key is absent keep their current values. `saveState` and `restoreState`
 * carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordFilterFragment2Bundler {
  public static final String TAG = "WorksheetRecordFilterFragment2Bundler";

  /**
   * No field is saved. The method returns the given bundle, or a new empty one if it was null.
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2 target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * This restores nothing, to match `saveState`.
   */
  public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2 target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  /**
   * `Builder.bundle()` and the `Parser` methods must use the same key strings, or values are
   * silently lost.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_OPTIONS = "m_options";

    String M_CONTROL_ID = "m_control_id";

    String M_DATA_TYPE = "m_data_type";

    String M_SELECT_SIZE = "m_select_size";
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<com.lorbedor.data.model.net.task.TaskProjectOption> mOptions;

    private String mControlId;

    /**
     * These are boxed `Integer`s so that "never set" (null) can be told apart from 0. Only values
     * that were set are written to the bundle.
     */
    private Integer mDataType;

    private Integer mSelectSize;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mOptions != null) {
        // `putParcelableArrayList` requires the list elements to be `Parcelable`, so
        // `TaskProjectOption` must implement it.
        bundle.putParcelableArrayList(Keys.M_OPTIONS, mOptions);
      }
      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mDataType != null) {
        bundle.putInt(Keys.M_DATA_TYPE, mDataType);
      }
      if (mSelectSize != null) {
        bundle.putInt(Keys.M_SELECT_SIZE, mSelectSize);
      }
      return bundle;
    }

    public com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2 create() {
      com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2 fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2();
      // Arguments are attached before the fragment is returned, so they are in place before any
      // lifecycle callback reads them.
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mOptions(ArrayList<com.lorbedor.data.model.net.task.TaskProjectOption> mOptions) {
      this.mOptions = mOptions;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mDataType(int mDataType) {
      this.mDataType = mDataType;
      return this;
    }

    public Builder mSelectSize(int mSelectSize) {
      this.mSelectSize = mSelectSize;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass",bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      } else {
        return null;
      }
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      // This returns null when the bundle is null, and also when the key is absent, since
      // `getString` has no default here.
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMOptions() {
      return !isNull() && bundle.containsKey(Keys.M_OPTIONS);
    }

    public ArrayList<com.lorbedor.data.model.net.task.TaskProjectOption> mOptions() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_OPTIONS);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMDataType() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_TYPE);
    }

    /**
     * Returns `defaultValue` if the bundle is null or has no `m_data_type` entry.
     */
    public int mDataType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_DATA_TYPE, defaultValue);
    }

    public boolean hasMSelectSize() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_SIZE);
    }

    public int mSelectSize(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_SIZE, defaultValue);
    }

    /**
     * Each field is assigned only when its key exists. The int setters pass the field's current
     * value as the default. For example, a bundle without `m_select_size` leaves `mSelectSize`
     * unchanged, which is 0 on a new fragment.
     */
    public void into(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2 target) {
      if (hasMClass()) target.mClass = mClass();
      if (hasMId()) target.mId = mId();
      if (hasMOptions()) target.mOptions = mOptions();
      if (hasMControlId()) target.mControlId = mControlId();
      if (hasMDataType()) target.mDataType = mDataType(target.mDataType);
      if (hasMSelectSize()) target.mSelectSize = mSelectSize(target.mSelectSize);
    }

    /**
     * A parser built on a null bundle answers false from every `has` check and null or the default
     * from every getter, and it never throws.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
