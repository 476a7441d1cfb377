/*
 * Packs the fragment's three @Arg values into an argument Bundle under fixed keys and reads them
 * back out. Builder collects the values, bundle() writes the non-null ones, and create() returns a
 * new fragment with that bundle as its arguments. Parser wraps a received bundle, and into()
 * copies each value whose key is present onto the fragment's fields. saveState and restoreState
 * carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetAutoNumberFieldFragmentBundler {
  public static final String TAG = "WorksheetAutoNumberFieldFragmentBundler";

  /**
   * No field is marked for saved state, so there is nothing to restore.
   */
  public static void restoreState(WorksheetAutoNumberFieldFragment target, Bundle state) {
  }

  public static Bundle saveState(WorksheetAutoNumberFieldFragment target, Bundle state) {
    // A null state gets a new empty Bundle, so callers always get a non-null one back.
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static WorksheetAutoNumberFieldFragmentBundler.Builder build() {
    return new WorksheetAutoNumberFieldFragmentBundler.Builder();
  }

  /**
   * The same strings appear as literals in bundle() and in Parser, so renaming a key means
   * changing every copy.
   */
  public interface Keys {
    String M_ID = "m_id";

    String M_CLASS = "m_class";

    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mTemplateControl;

    private Builder() {
    }

    public WorksheetAutoNumberFieldFragmentBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public WorksheetAutoNumberFieldFragmentBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public WorksheetAutoNumberFieldFragmentBundler.Builder mTemplateControl(
        WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    /**
     * Null values are left out, so a missing key stands for null. For example, a Builder with only
     * mId set yields a bundle that holds only "m_id".
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mClass != null) {
        bundle.putSerializable("m_class", mClass);
      }

      if (mId != null) {
        bundle.putString("m_id", mId);
      }

      if (mTemplateControl != null) {
        bundle.putParcelable("m_template_control", mTemplateControl);
      }

      return bundle;
    }

    public WorksheetAutoNumberFieldFragment create() {
      WorksheetAutoNumberFieldFragment fragment = new WorksheetAutoNumberFieldFragment();
      // The values reach the fragment only once it calls Bundler.inject, which happens in its
      // initInjector.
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
     * A field is overwritten only when its key is present, so a missing key keeps the value the
     * fragment already has.
     */
    public void into(WorksheetAutoNumberFieldFragment target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMTemplateControl()) {
        target.mTemplateControl = mTemplateControl();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      if (hasMClass()) {
        // The Class was stored as a Serializable, so it is cast back through Utils.silentCast.
        return Utils.<Class>silentCast("mClass", this.bundle.getSerializable("m_class"), "java.lang.Class", null , TAG); // mClass
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    /**
     * Unlike mClass(), this checks only for a null bundle; Bundle.getString returns null for a
     * missing key, so the result is the same.
     */
    public String mId() {
      if (isNull()) {
        return null;
      } else {
        return this.bundle.getString("m_id");
      }
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey("m_template_control");
    }

    /**
     * getParcelable also returns null for a missing key.
     */
    public WorksheetTemplateControl mTemplateControl() {
      if (isNull()) {
        return null;
      } else {
        return this.bundle.getParcelable("m_template_control");
      }
    }
  }
}
