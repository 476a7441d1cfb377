/*
 * Writes the launch arguments of WorksheetRecordSortFragment into a Bundle and reads them back: a
 * Class, an id string and a list of WorksheetTemplateControl items. Builder stores whichever
 * values are given, and bundle() writes only the non-null ones. create() attaches them to a new
 * fragment as its arguments. Parser reads a Bundle that may be null and fills the fragment through
 * into(). saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings({"unused", "SpellCheckingInspection", "ConstantConditions"})
public class WorksheetRecordSortFragmentBundler {
  public static final String TAG = "WorksheetRecordSortFragmentBundler";

  // Returns the given state, or a new empty Bundle when it is null, without adding keys.
  public static Bundle saveState(WorksheetRecordSortFragment bean, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetRecordSortFragment bean, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_CONTROL_ARRAY_LIST = "m_control_array_list";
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
     * Checks hasMClass() first, so an absent key returns null without a lookup. The cast goes
     * through Utils.silentCast with null as the fallback.
     */
    public Class mClass() {
      if (hasMClass()) {
        return (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }

      return null;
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

    public boolean hasMControlArrayList() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ARRAY_LIST);
    }

    /**
     * Reads the list that bundle() stored with putParcelableArrayList. It returns null when the
     * Bundle itself is null or the key is absent.
     */
    public ArrayList<WorksheetTemplateControl> mControlArrayList() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST);
    }

    /**
     * Copies only the keys that are present. Fields whose key is missing keep their current
     * values.
     */
    public void into(WorksheetRecordSortFragment bean) {
      if (hasMClass()) {
        bean.mClass = mClass();
      }
      if (hasMId()) {
        bean.mId = mId();
      }
      if (hasMControlArrayList()) {
        bean.mControlArrayList = mControlArrayList();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<WorksheetTemplateControl> mControlArrayList;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mControlArrayList(ArrayList<WorksheetTemplateControl> mControlArrayList) {
      this.mControlArrayList = mControlArrayList;
      return this;
    }

    /**
     * A null list is left out entirely, so hasMControlArrayList() is false afterwards. An empty
     * list is still written and reads back as an empty list.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mControlArrayList != null) {
        bundle.putParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST, mControlArrayList);
      }
      return bundle;
    }

    public WorksheetRecordSortFragment create() {
      WorksheetRecordSortFragment fragment = new WorksheetRecordSortFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
