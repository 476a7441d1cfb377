/*
 * Packs and unpacks the title fragment's arguments, the template control, id and class, using an
 * Android Bundle. Builder gathers the values and create attaches them to a new fragment as
 * arguments. Parser wraps a Bundle and into writes every stored value onto the fragment. The state
 * hooks keep nothing: saveState only guarantees a non-null Bundle, and restoreState stops at a
 * null Bundle and otherwise does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTitleFiledFragmentBundler {
  /**
   * Used as the tag argument when silentCast reads mClass.
   */
  public static final String TAG = "WorksheetTitleFiledFragmentBundler";

  public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Builder build() {
    return new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Builder();
  }

  public static Bundle saveState(WorksheetTitleFiledFragment target, Bundle state) {
    // The incoming Bundle is returned untouched, or an empty one when none was given.
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetTitleFiledFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Parser parse(Bundle bundle) {
    return new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Parser(bundle);
  }

  /**
   * Builder writes and Parser reads under these strings, so both must stay identical.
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
     * Each value goes in only when non-null, so an unset value means an absent key, not a null
     * entry.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mClass != null) {
        // Stored as Serializable because Class implements it.
        bundle.putSerializable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Keys.M_CLASS, mClass);
      }
      if(mId != null) {
        bundle.putString(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Keys.M_ID, mId);
      }
      if(mTemplateControl != null) {
        bundle.putParcelable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
      return bundle;
    }

    public WorksheetTitleFiledFragment create() {
      WorksheetTitleFiledFragment fragment = new WorksheetTitleFiledFragment();
      // The Bundle becomes the fragment's arguments, which Bundler.inject reads.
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
      // Returns null instead of throwing when there is no Bundle.
      if (isNull()) { return null; }
      return (WorksheetTemplateControl)bundle.getParcelable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL);
    }

    public String mId() {
      if (isNull()) { return null; }
      return (String)bundle.getString(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Keys.M_ID);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Keys.M_ID);
    }

    public Class mClass() {
      // Presence is checked before reading, so an absent key skips the cast and returns null.
      if (hasMClass()) {
        // The stored value goes to silentCast with its field name, the expected type, a null
        // fallback and TAG.
        return (Class)Utils.silentCast("mClass", bundle.getSerializable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler.Keys.M_CLASS);
    }

    /**
     * Only keys present in the Bundle are copied; with just m_template_control stored, mId and
     * mClass keep their old values.
     */
    public void into(WorksheetTitleFiledFragment target) {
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
     * All getters and has checks rely on this, so a Parser over a null Bundle answers null or
     * false.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
