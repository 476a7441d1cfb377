/*
 * Carries the container fragment's class, id and control list through a Bundle. Builder writes
 * only non-null values, and create attaches that Bundle as a new fragment's arguments. Parser
 * reads the keys back, and into copies only the ones present onto a fragment. Saved instance state
 * holds nothing of its own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordFilterContainerFragmentBundler {

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_CONTROLS = "m_controls";
  }

  public static final String TAG = "WorksheetRecordFilterContainerFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  /**
   * Restores no fields.
   */
  public static void restoreState(WorksheetRecordFilterContainerFragment target, Bundle savedInstanceState) {
  }

  /**
   * Returns the given bundle unchanged, or a new empty one when null is passed.
   */
  public static Bundle saveState(WorksheetRecordFilterContainerFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<WorksheetTemplateControl> mControls;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle extras = new Bundle();
      // The Class is stored with putSerializable, and Parser.mClass reads it back with
      // getSerializable and a cast.
      if (mClass != null) extras.putSerializable(Keys.M_CLASS, mClass);
      if (mId != null) extras.putString(Keys.M_ID, mId);
      if (mControls != null) extras.putParcelableArrayList(Keys.M_CONTROLS, mControls);
      return extras;
    }

    /**
     * Each call builds a new Bundle, so later setter calls don't reach this fragment.
     */
    public WorksheetRecordFilterContainerFragment create() {
      WorksheetRecordFilterContainerFragment fragment = new WorksheetRecordFilterContainerFragment();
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

    public Builder mControls(ArrayList<WorksheetTemplateControl> mControls) {
      this.mControls = mControls;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    public boolean hasMClass() {
        return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null without reading the bundle when the key is missing or the bundle is null.
     */
    public Class mClass() {
      if (hasMClass()) {
        Object asObject = bundle.getSerializable(Keys.M_CLASS);
        return Utils.silentCast("mClass", asObject, "java.lang.Class", null, TAG);
      } else {
        return null;
      }
    }

    public boolean hasMId() {
        return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
        if (isNull()) {
            return null;
        }
        return bundle.getString(Keys.M_ID);
    }

    public boolean hasMControls() {
        return !isNull() && bundle.containsKey(Keys.M_CONTROLS);
    }

    /**
     * getParcelableArrayList returns null for a missing key, and a null bundle also gives null
     * here.
     */
    public ArrayList<WorksheetTemplateControl> mControls() {
        if (isNull()) {
            return null;
        }
        return bundle.getParcelableArrayList(Keys.M_CONTROLS);
    }

    /**
     * Only keys that are present overwrite fields. For example, a bundle without m_controls leaves
     * the fragment's existing mControls untouched.
     */
    public void into(WorksheetRecordFilterContainerFragment target) {
      if (hasMClass()) {
          target.mClass = mClass();
      }
      if (hasMId()) {
          target.mId = mId();
      }
      if (hasMControls()) {
          target.mControls = mControls();
      }
    }

    /**
     * With a null bundle, every has check is false and every getter returns null.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
