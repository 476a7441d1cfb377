/*
 * Carries the dialog's two arguments, mControl and mEventBusId, through the fragment's argument
 * Bundle. Builder collects the values, and create() attaches the Bundle to a new fragment. Parser
 * reads the same Keys back, and into() copies them onto the fragment's fields. saveState and
 * restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class SelectOcrControlResultDialogFragmentBundler {
  public static final java.lang.String TAG = "SelectOcrControlResultDialogFragmentBundler";

  public static SelectOcrControlResultDialogFragmentBundler.Builder build() {
    return new SelectOcrControlResultDialogFragmentBundler.Builder();
  }

  public static SelectOcrControlResultDialogFragmentBundler.Parser parse(Bundle arguments) {
    return new SelectOcrControlResultDialogFragmentBundler.Parser(arguments);
  }

  /**
   * Returns the given state, or a new empty Bundle when the state is null, without adding anything
   * to it.
   */
  public static Bundle saveState(SelectOcrControlResultDialogFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SelectOcrControlResultDialogFragment target, Bundle state) {
  }

  public static class Builder {
    private com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl;

    private java.lang.String mEventBusId;

    private Builder() {
    }

    /**
     * Only non-null values are written, so an omitted argument leaves no key, and into() then
     * keeps the fragment's current field value.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mControl != null) {
        // putParcelable requires WorksheetTemplateControl to be Parcelable.
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      return bundle;
    }

    public SelectOcrControlResultDialogFragment create() {
      SelectOcrControlResultDialogFragment fragment = new SelectOcrControlResultDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public SelectOcrControlResultDialogFragmentBundler.Builder mControl(
        com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public SelectOcrControlResultDialogFragmentBundler.Builder mEventBusId(java.lang.String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null argument Bundle counts as having no keys, and the getters then return null.
     */
    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public java.lang.String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Each field is set only when its key is present, so a key that was stored with a null value
     * still overwrites the field with null.
     */
    public void into(SelectOcrControlResultDialogFragment target) {
      if (hasMControl()) {
        target.mControl = mControl();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Builder and Parser share these keys. Renaming one makes arguments written under the old name
   * unreadable.
   */
  public interface Keys {
    String M_CONTROL = "m_control";

    String M_EVENT_BUS_ID = "m_event_bus_id";
  }
}
