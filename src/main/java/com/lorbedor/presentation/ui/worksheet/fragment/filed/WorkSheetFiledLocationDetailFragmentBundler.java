/*
 * Creates a WorkSheetFiledLocationDetailFragment with its arguments and later reads those
 * arguments back; the fragment calls Bundler.inject, which fills its mClass, mId and
 * mTemplateControl fields. Builder records a Class, a String id and a WorksheetTemplateControl;
 * bundle() writes each non-null one under its key and create() sets the result as the new
 * fragment's arguments. Parser takes a Bundle, which may be null, and into() assigns only those
 * values whose keys are present. No instance state goes through here: saveState merely returns a
 * Bundle and restoreState is empty.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetFiledLocationDetailFragmentBundler {
  public static final String TAG = "WorkSheetFiledLocationDetailFragmentBundler";

  /**
   * Bundle keys shared by the writer and the reader, though both sides spell the literals out
   * instead of referring to these constants.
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

  public static void restoreState(WorkSheetFiledLocationDetailFragment injectionTarget,
      Bundle savedState) {

  }

  /**
   * Gives back the caller's Bundle, or a new empty Bundle when none is passed, and adds nothing to
   * it.
   */
  public static Bundle saveState(WorkSheetFiledLocationDetailFragment injectionTarget,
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
     * Values left null are not written, so Parser later sees their keys as missing.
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

    public WorkSheetFiledLocationDetailFragment create() {
      WorkSheetFiledLocationDetailFragment fragment=new WorkSheetFiledLocationDetailFragment();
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
     * An absent key gives null; a present one is read as a Serializable, passed through
     * Utils.silentCast and cast to Class.
     */
    public Class mClass() {
      if (hasMClass()) {
        return ( (Class) Utils.silentCast("mClass",bundle.getSerializable("m_class"),"java.lang.Class",null,"WorkSheetFiledLocationDetailFragmentBundler"));
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull()&&bundle.containsKey("m_id");
    }

    /**
     * Only a null Bundle is tested here; getString returns null for an absent key.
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
     * Copies only the values whose keys exist, so the fragment keeps its own field values for any
     * key that is missing, and keeps all of them when the Bundle is null.
     */
    public void into(WorkSheetFiledLocationDetailFragment fragment) {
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
