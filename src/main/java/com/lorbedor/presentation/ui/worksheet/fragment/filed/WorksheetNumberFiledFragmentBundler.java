/*
 * Carries the arguments for WorksheetNumberFiledFragment. Builder collects a class, an id and a
 * template control, and puts the non-null ones into a Bundle under fixed keys. Parser reads such a
 * Bundle back and sets each present key on the matching fragment field. saveState and restoreState
 * carry no fields, so only arguments reach the fragment through this class. Keys names the three
 * key strings.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetNumberFiledFragmentBundler {
  public static final String TAG = "WorksheetNumberFiledFragmentBundler";

  /**
   * Returns the given Bundle as is, or a new empty Bundle when it is null.
   */
  public static Bundle saveState(WorksheetNumberFiledFragment injectable, Bundle inState) {
    if (inState == null) {
      inState = new Bundle();
    }

    return inState;
  }

  public static void restoreState(WorksheetNumberFiledFragment injectable, Bundle savedState) {
  }

  /**
   * Builder setters return the same Builder, so values can be chained before create or bundle.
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
     * Creates the fragment and sets the Bundle from bundle() as its arguments.
     */
    public WorksheetNumberFiledFragment create() {
      WorksheetNumberFiledFragment fragment = new WorksheetNumberFiledFragment();

      fragment.setArguments(bundle());

      return fragment;
    }

    /**
     * Unset fields leave their keys out. For example, setting only mId and mTemplateControl gives
     * a Bundle with m_id and m_template_control.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();

      if (mClass != null) {
        // Class implements Serializable, so putSerializable can store it.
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
     * A field is overwritten only when its key is present; a null Bundle leaves all three fields
     * unchanged.
     */
    public void into(WorksheetNumberFiledFragment injectable) {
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
     * There is no key check here, unlike mClass(); a missing m_id yields null from getString.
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
      // With no key check, a missing key yields null from getParcelable.
      return (WorksheetTemplateControl) bundle.getParcelable("m_template_control");
    }

    /**
     * True when parse received no Bundle. Every accessor tests this, directly or through a has
     * method, first.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Interface fields are implicitly public static final. These values must match the literals in
   * Builder and Parser.
   */
  public interface Keys {
    public static String M_CLASS = "m_class";

    public static String M_ID = "m_id";

    public static String M_TEMPLATE_CONTROL = "m_template_control";
  }
}
