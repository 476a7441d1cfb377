/*
 * Carries the fragment's three arguments in a Bundle. Builder collects values, writes only the
 * non-null ones under the Keys names, and create attaches that bundle as the fragment's arguments.
 * Parser reads a bundle back, and into copies each present key onto the fragment's @Arg fields. A
 * key that was never written leaves the field at its current value, and a null bundle makes every
 * read return false or null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetAttachmentFiledFragmentBundler {
  public static final String TAG = "WorksheetAttachmentFiledFragmentBundler";

  /**
   * Builder and Parser repeat these key strings as literals, so changing a constant here does not
   * change them.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment target, Bundle savedState) {
  }

  /**
   * Writes nothing extra. It returns the given bundle, or a new empty one when state is null.
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment target, Bundle state) {
    Bundle current = state == null ? new Bundle() : state;
    return current;
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mTemplateControl;

    private Builder() {
    }

    /**
     * Null values are skipped rather than stored, so a parser sees the key as absent.
     * mTemplateControl travels as a Parcelable and mClass as a Serializable.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if ( mClass != null ) {
        bundle.putSerializable("m_class", mClass);
      }
      if ( mId != null ) {
        bundle.putString("m_id", mId);
      }
      if ( mTemplateControl != null ) {
        bundle.putParcelable("m_template_control", mTemplateControl);
      }
      return bundle;
    }

    public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment create() {
      com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment();
      // Setting the values as arguments lets them be read again after the fragment is recreated,
      // because Android keeps a fragment's arguments.
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder mClass(final Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(final String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mTemplateControl(final WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      if ( hasMClass() ) {
        return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    /**
     * Unlike mClass, this does not check for the key first; Bundle.getString returns null for a
     * missing key anyway.
     */
    public String mId() {
      if ( isNull() ) return null;
      return bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey("m_template_control");
    }

    /**
     * Casts the stored parcelable directly, so a value of another type under this key throws
     * ClassCastException.
     */
    public WorksheetTemplateControl mTemplateControl() {
      if ( isNull() ) return null;
      return (WorksheetTemplateControl) bundle.getParcelable("m_template_control");
    }

    /**
     * Assigns only the keys that are present. For example, a bundle built without mTemplateControl
     * leaves the target's existing field untouched.
     */
    public void into(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment target) {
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
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
}
