/*
 * Packs the fragment's three inputs, a Class, a String id and a WorksheetTemplateControl, into a
 * Bundle and reads them back. Builder collects the values, bundle() stores only the non-null ones
 * under the Keys constants, and create() attaches that bundle as a new fragment's arguments.
 * Parser wraps a bundle that may be null, and into() copies each key that is present into the
 * matching fragment field. saveState only guarantees that a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetAreaFiledFragmentBundler {

  public static final String TAG = "WorksheetAreaFiledFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /*
   * Save Instance State Argments
   */
  public static Bundle saveState(WorksheetAreaFiledFragment worksheetAreaFiledFragment, Bundle outState) {
    // A null outState is replaced by a fresh Bundle, and nothing from the fragment is written into
    // it.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  /*
   *  Restore Instance State Argments
   */
  public static void restoreState(WorksheetAreaFiledFragment worksheetAreaFiledFragment, Bundle savedInstanceState) {
  }

  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_TEMPLATE_CONTROL = "m_template_control";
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
       // The class is stored as a Serializable and handed to Utils.silentCast for the cast to
       // Class. A null bundle or a missing key returns null before anything is read.
       return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      // The result is null both for a null bundle and for a missing key, so a caller that must
      // tell these apart checks hasMId first.
      return isNull()? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      // getParcelable yields null when the key is missing, just as for a null bundle.
      return isNull()? null : ((WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL));
    }

    public void into(WorksheetAreaFiledFragment worksheetAreaFiledFragment) {
      // Each field is assigned only when its key is present, so an absent key keeps the fragment's
      // current value rather than overwriting it with null.
      if (hasMClass()) {
        worksheetAreaFiledFragment.mClass = mClass();
      }
      if (hasMId()) {
        worksheetAreaFiledFragment.mId = mId();
      }
      if (hasMTemplateControl()) {
        worksheetAreaFiledFragment.mTemplateControl = mTemplateControl();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    private WorksheetTemplateControl mTemplateControl;

    private Class mClass;

    private String mId;

    private Builder() {
    }

    public Builder mTemplateControl(WorksheetTemplateControl stateArg) {
      mTemplateControl = stateArg;
      return this;
    }

    public Builder mClass(Class stateArg) {
      mClass = stateArg;
      return this;
    }

    public Builder mId(String stateArg) {
      mId = stateArg;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // Null values are skipped, so the parser's has-checks report false for them. For example,
      // building with only mId set gives a bundle holding just m_id.
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mTemplateControl != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }

      return bundle;
    }

    public WorksheetAreaFiledFragment create() {
      WorksheetAreaFiledFragment worksheetAreaFiledFragment = new WorksheetAreaFiledFragment();
      // The built bundle becomes the new fragment's arguments, so the three values travel with the
      // fragment instance.
      worksheetAreaFiledFragment.setArguments(bundle());
      return worksheetAreaFiledFragment;
    }
  }

}
