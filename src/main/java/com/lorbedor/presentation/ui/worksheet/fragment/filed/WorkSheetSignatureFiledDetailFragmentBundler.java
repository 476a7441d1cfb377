/*
 * Converts the signature field fragment's arguments, a Class, an id string and a
 * WorksheetTemplateControl, to and from a Bundle. Builder holds the values, bundle writes the
 * non-null ones under the Keys names, and create sets that Bundle as a new fragment's arguments.
 * Parser accepts a null Bundle, in which case every has check is false and every getter returns
 * null. into then copies only the keys that exist. saveState and restoreState move no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetSignatureFiledDetailFragmentBundler {

  public static final String TAG = "WorkSheetSignatureFiledDetailFragmentBundler";

  public static void restoreState(final WorkSheetSignatureFiledDetailFragment object,
      final Bundle state) {
  }

  /**
   * Returns the given state, or a fresh empty Bundle when it is null. No fragment field is stored.
   */
  public static Bundle saveState(final WorkSheetSignatureFiledDetailFragment object, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Keys for arguments.
   */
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

    /**
     * Yields null unless the bundle exists and holds m_class. The stored object then goes to
     * silentCast with null as the default.
     */
    public Class mClass() {
      if (hasMClass()) {
        java.lang.Object object = bundle.getSerializable(Keys.M_CLASS);
        return Utils.silentCast("mClass", object,
            "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * A missing m_id also gives null here, since getString returns null for an absent key. Use
     * hasMId to tell the two cases apart.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      if (isNull()) {
        return null;
      }
      return (com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * With a bundle holding only m_template_control, just mTemplateControl is assigned. mClass and
     * mId keep whatever values the fragment already had.
     */
    public void into(final WorkSheetSignatureFiledDetailFragment object) {
      if (hasMClass()) {
        object.mClass = mClass();
      }
      if (hasMId()) {
        object.mId = mId();
      }
      if (hasMTemplateControl()) {
        object.mTemplateControl = mTemplateControl();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {

    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mTemplateControl;

    private Builder() {
    }

    /**
     * A fresh Bundle is made on each call, so calling create twice gives two fragments with
     * separate argument bundles holding the same values.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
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

    public WorkSheetSignatureFiledDetailFragment create() {
      WorkSheetSignatureFiledDetailFragment fragment = new WorkSheetSignatureFiledDetailFragment();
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

    public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }
  }
}
