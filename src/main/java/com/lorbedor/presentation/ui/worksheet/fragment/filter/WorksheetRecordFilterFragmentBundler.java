/*
 * Writes the `Class`, id and control list arguments of the first record filter fragment into a
 * `Bundle` and reads them back into that fragment's fields. `Builder` includes only the values
 * that are non-null, and `create()` sets the bundle as the fragment's arguments. `Parser.into`
 * assigns a field only when its key is present, and `saveState`/`restoreState` keep nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordFilterFragmentBundler {
  public static final String TAG = "WorksheetRecordFilterFragmentBundler";

  /**
   * No fragment state is saved. The method returns the given bundle, or a new one when it is null.
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  /**
   * These key strings are shared by `Builder` and `Parser`. Changing one side without the other
   * means the value can no longer be read back.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_CONTROLS = "m_controls";
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl> mControls;

    private Builder() {
    }

    /**
     * Null values are skipped, so a later `Parser` reports the key as absent rather than returning
     * a stored null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mControls != null) {
        // The `WorksheetTemplateControl` elements must be `Parcelable` for this call to compile.
        bundle.putParcelableArrayList(Keys.M_CONTROLS, mControls);
      }
      return bundle;
    }

    public com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment create() {
      com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment();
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

    public Builder mControls(ArrayList<com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl> mControls) {
      this.mControls = mControls;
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

    /**
     * This checks for the key first and returns null when it is missing or when the bundle itself
     * is null.
     */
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
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMControls() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROLS);
    }

    public ArrayList<com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl> mControls() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROLS);
    }

    /**
     * Each of the three fields is overwritten only when its key is present, so any field without a
     * key keeps the value it had before.
     */
    public void into(com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment target) {
      if (hasMClass()) target.mClass = mClass();
      if (hasMId()) target.mId = mId();
      if (hasMControls()) target.mControls = mControls();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
