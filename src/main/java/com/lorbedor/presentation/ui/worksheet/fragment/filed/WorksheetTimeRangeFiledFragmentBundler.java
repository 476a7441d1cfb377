/*
 * Carries the time-range fragment's three arguments, the template control, id and class, through
 * an Android Bundle. Builder collects them, and create sets them as a new fragment's arguments.
 * Parser reads a Bundle back, and into copies each key that is present onto the fragment's fields.
 * saveState and restoreState keep no extra state: saveState only makes sure a Bundle exists, and
 * restoreState returns on null and otherwise does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTimeRangeFiledFragmentBundler {
  /**
   * Passed to silentCast when reading mClass.
   */
  public static final String TAG = "WorksheetTimeRangeFiledFragmentBundler";

  public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Builder build() {
    return new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Builder();
  }

  public static Bundle saveState(WorksheetTimeRangeFiledFragment target, Bundle state) {
    // Nothing is written, so the caller gets back either its own Bundle or a fresh empty one.
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetTimeRangeFiledFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Parser parse(Bundle bundle) {
    return new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Parser(bundle);
  }

  /**
   * Key strings shared by Builder and Parser; changing one stops Parser from finding values
   * written under the old key.
   */
  public static interface Keys {
    String M_TEMPLATE_CONTROL = "m_template_control";

    String M_ID = "m_id";

    String M_CLASS = "m_class";
  }

  public static class Builder {
    private WorksheetTemplateControl mTemplateControl;

    private String mId;

    private Class mClass;

    private Builder() {
    }

    public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    /**
     * Null values are skipped, so a key is absent rather than mapped to null, and the matching has
     * method then reports false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mClass != null) {
        // A Class object is Serializable, so it can travel in the Bundle.
        bundle.putSerializable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Keys.M_CLASS, mClass);
      }
      if(mId != null) {
        bundle.putString(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Keys.M_ID, mId);
      }
      if(mTemplateControl != null) {
        bundle.putParcelable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
      return bundle;
    }

    public WorksheetTimeRangeFiledFragment create() {
      WorksheetTimeRangeFiledFragment fragment = new WorksheetTimeRangeFiledFragment();
      // Puts the values in the fragment's arguments, where Bundler.inject in the fragment reads
      // them.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public WorksheetTemplateControl mTemplateControl() {
      // A null bundle yields null instead of throwing.
      if (isNull()) { return null; }
      return (WorksheetTemplateControl)bundle.getParcelable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL);
    }

    public String mId() {
      if (isNull()) { return null; }
      return (String)bundle.getString(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Keys.M_ID);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Keys.M_ID);
    }

    public Class mClass() {
      // Checks for the key before reading, so an absent key returns null without a cast.
      if (hasMClass()) {
        // silentCast receives the field name, expected type, a null fallback and TAG alongside the
        // stored value.
        return (Class)Utils.silentCast("mClass", bundle.getSerializable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler.Keys.M_CLASS);
    }

    /**
     * Fields whose keys are absent keep their current values; a bundle holding only m_id changes
     * only mId.
     */
    public void into(WorksheetTimeRangeFiledFragment target) {
      if (hasMTemplateControl()) {
        target.mTemplateControl = mTemplateControl();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
    }

    /**
     * Every getter and has check goes through this, so a Parser built on null is safe to query.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
