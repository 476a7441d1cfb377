/*
 * Carries the three arguments of a WorkSheetCheckboxFieldFragment (a Class, a String id and a
 * WorksheetTemplateControl) between the creating code and the fragment through a Bundle. Builder
 * holds values set by chained calls; bundle() writes the non-null ones under the Keys strings and
 * create() makes the fragment with that Bundle as its arguments. Parser reads the same keys back,
 * and into() assigns to the fragment only the values whose keys are present. saveState and
 * restoreState keep no fragment state: the first returns the given or a new empty Bundle and the
 * second is empty.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetCheckboxFieldFragmentBundler {
  public static final String TAG = "WorkSheetCheckboxFieldFragmentBundler";

  /**
   * The same literals are written out again in bundle() and Parser, so a key must be changed in
   * all three places to stay consistent.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  public static Builder build() {
    return ( new Builder() );
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static void restoreState(WorkSheetCheckboxFieldFragment injectionTarget,
      Bundle savedState) {

  }

  /**
   * A null state becomes a new empty Bundle; otherwise the given one is returned unchanged.
   */
  public static Bundle saveState(WorkSheetCheckboxFieldFragment injectionTarget,
      Bundle state) {
    Bundle bundle = state;
    if (bundle==null) {
      bundle=(new Bundle());
    }
    return bundle;
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mTemplateControl;

    private Builder() {
    }

    /**
     * Skipping nulls means "never set" and "set to null" look alike to the reader: both leave the
     * key out.
     */
    public Bundle bundle() {
      Bundle bundle=(new Bundle());
      if (mClass!=null) {
        bundle.putSerializable("m_class",mClass);
      }
      if (mId!=null) {
        bundle.putString("m_id",mId);
      }
      if (mTemplateControl!=null) {
        bundle.putParcelable("m_template_control",mTemplateControl);
      }
      return bundle;
    }

    public WorkSheetCheckboxFieldFragment create() {
      WorkSheetCheckboxFieldFragment fragment=new WorkSheetCheckboxFieldFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder mClass(Class mClass) {
      this.mClass=mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId=mId;
      return this;
    }

    public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl=mTemplateControl;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedState) {
      bundle=savedState;
    }

    public boolean hasMClass() {
      return !isNull()&&bundle.containsKey("m_class");
    }

    /**
     * The key is checked first, so an absent key gives null; a present value is routed through
     * Utils.silentCast and cast to Class.
     */
    public Class mClass() {
      if (hasMClass()) {
        return ( (Class) Utils.silentCast("mClass",bundle.getSerializable("m_class"),"java.lang.Class",null,"WorkSheetCheckboxFieldFragmentBundler"));
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull()&&bundle.containsKey("m_id");
    }

    /**
     * Only a null Bundle short-circuits; a missing key is left to getString, which returns null.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return !isNull()&&bundle.containsKey("m_template_control");
    }

    public WorksheetTemplateControl mTemplateControl() {
      if (isNull()) {
        return null;
      }
      return ( (WorksheetTemplateControl) bundle.getParcelable("m_template_control"));
    }

    /**
     * Fields are touched only for keys that exist, so a partly filled Bundle leaves the other
     * fields as they were; with no Bundle every has-check is false.
     */
    public void into(WorkSheetCheckboxFieldFragment fragment) {
      if (hasMClass()) {
        fragment.mClass=(mClass());
      }
      if (hasMId()) {
        fragment.mId=(mId());
      }
      if (hasMTemplateControl()) {
        fragment.mTemplateControl=(mTemplateControl());
      }
    }

    public boolean isNull() {
      return bundle==null;
    }
  }
}
