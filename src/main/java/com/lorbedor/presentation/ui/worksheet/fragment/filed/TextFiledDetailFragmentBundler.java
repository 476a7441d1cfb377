/*
 * Packs the arguments of a TextFiledDetailFragment (a Class, a String id and a
 * WorksheetTemplateControl) into a Bundle and reads them back out. Builder gathers values through
 * chained setters, bundle() writes only the non-null ones under the keys listed in Keys, and
 * create() attaches that Bundle to a new fragment as its arguments. Parser wraps a Bundle that may
 * be null, and into() copies each value whose key is present onto the fragment's fields. No
 * instance state is kept: saveState only hands back a Bundle and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class TextFiledDetailFragmentBundler {
  public static final String TAG = "TextFiledDetailFragmentBundler";

  /**
   * These strings repeat the literals used in bundle() and in Parser, so renaming a key here alone
   * changes neither writing nor reading.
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

  public static void restoreState(TextFiledDetailFragment injectionTarget,
      Bundle savedState) {

  }

  /**
   * Returns the caller's Bundle untouched, or a new empty one when it is null, so the result is
   * never null.
   */
  public static Bundle saveState(TextFiledDetailFragment injectionTarget,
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
     * A null value is left out rather than stored, so the matching has-check in Parser reports
     * false for it.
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

    public TextFiledDetailFragment create() {
      TextFiledDetailFragment fragment=new TextFiledDetailFragment();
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
     * Returns null whenever the key is absent, and otherwise passes the stored Serializable
     * through Utils.silentCast before treating it as a Class.
     */
    public Class mClass() {
      if (hasMClass()) {
        return ( (Class) Utils.silentCast("mClass",bundle.getSerializable("m_class"),"java.lang.Class",null,"TextFiledDetailFragmentBundler"));
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull()&&bundle.containsKey("m_id");
    }

    /**
     * Only a missing Bundle is checked here; for a Bundle without the key, getString itself yields
     * null.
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
     * Each field is written only when its key exists, so absent keys keep the fragment's current
     * values, and a null Bundle changes nothing at all.
     */
    public void into(TextFiledDetailFragment fragment) {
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
