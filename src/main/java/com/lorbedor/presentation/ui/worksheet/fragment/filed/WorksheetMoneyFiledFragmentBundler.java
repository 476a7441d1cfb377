/*
 * Carries the arguments for WorksheetMoneyFiledFragment. Builder collects a class, an id and a
 * template control, and writes the non-null ones into a Bundle under fixed keys. Parser reads such
 * a Bundle back and assigns each present key to the matching fragment field. saveState and
 * restoreState carry no fields, so values reach the fragment only through its arguments. Keys
 * names the three strings both sides use.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetMoneyFiledFragmentBundler {
  public static final String TAG = "WorksheetMoneyFiledFragmentBundler";

  /**
   * Returns the given Bundle unchanged, or a new empty one when it is null.
   */
  public static Bundle saveState(WorksheetMoneyFiledFragment injectable, Bundle inState) {
    if (inState == null) {
      inState = new Bundle();
    }

    return inState;
  }

  public static void restoreState(WorksheetMoneyFiledFragment injectable, Bundle savedState) {
  }

  /**
   * Each Builder setter returns the same Builder, so calls can be chained before create or bundle.
   */
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static class Builder {
    private Class mClass;

    private WorksheetTemplateControl mTemplateControl;

    private String mId;

    private Builder() {
    }

    /**
     * Creates the fragment and attaches the Bundle built by bundle() as its arguments.
     */
    public WorksheetMoneyFiledFragment create() {
      WorksheetMoneyFiledFragment fragment = new WorksheetMoneyFiledFragment();

      fragment.setArguments(bundle());

      return fragment;
    }

    /**
     * Null fields are skipped, leaving their keys absent. For example, setting only
     * mTemplateControl yields a Bundle holding just m_template_control.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();

      if (mClass != null) {
        // Class implements Serializable, so it is stored with putSerializable.
        bundle_.putSerializable("m_class", mClass);
      }

      if (mId != null) {
        bundle_.putString("m_id", mId);
      }

      if (mTemplateControl != null) {
        bundle_.putParcelable("m_template_control", mTemplateControl);
      }

      return bundle_;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedState) {
      bundle = savedState;
    }

    /**
     * Only keys present in the Bundle overwrite a field; absent keys leave the field as it was,
     * and a null Bundle changes nothing.
     */
    public void into(WorksheetMoneyFiledFragment injectable) {
      if (hasMClass()) {
        injectable.mClass = mClass();
      }
      if (hasMId()) {
        injectable.mId = mId();
      }
      if (hasMTemplateControl()) {
        injectable.mTemplateControl = mTemplateControl();
      }
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      if (hasMClass()) {
        return (java.lang.Class) Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    /**
     * Unlike mClass(), this method does not check the key, so a missing m_id yields null from
     * getString.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey("m_template_control");
    }

    public WorksheetTemplateControl mTemplateControl() {
      if (isNull()) {
        return null;
      }
      // As in mId(), there is no key check, and a missing key gives null from getParcelable.
      return (WorksheetTemplateControl) bundle.getParcelable("m_template_control");
    }

    /**
     * True when parse was given no Bundle. Every accessor checks this, directly or through a has
     * method, before reading the bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Interface fields are implicitly public static final. These strings must match the literals
   * used in Builder and Parser.
   */
  public interface Keys {
    public static String M_CLASS = "m_class";

    public static String M_ID = "m_id";

    public static String M_TEMPLATE_CONTROL = "m_template_control";
  }
}
