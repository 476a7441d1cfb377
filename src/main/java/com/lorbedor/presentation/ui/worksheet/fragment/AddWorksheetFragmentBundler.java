/*
 * Moves AddWorksheetFragment's five arguments into and out of a Bundle, under the string keys
 * declared in Keys. Builder collects values, bundle() writes only the non-null ones, and create
 * sets that bundle as the arguments of a new fragment. Parser wraps a bundle that may be null:
 * each getter then returns null and each has-check returns false. Its into method copies onto the
 * fragment only the keys that are present. saveState and restoreState carry no fields at all.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import in.workarounds.bundler.annotations.Utils;

public class AddWorksheetFragmentBundler {
  public static final String TAG = "AddWorksheetFragmentBundler";

  public static AddWorksheetFragmentBundler.Builder build() {
    return new AddWorksheetFragmentBundler.Builder();
  }

  public static AddWorksheetFragmentBundler.Parser parse(Bundle bundle) {
    return new AddWorksheetFragmentBundler.Parser(bundle);
  }

  public static Bundle saveState(AddWorksheetFragment mAddWorksheetFragment, Bundle state) {
    // Returns the given state, or a new Bundle when none is passed, and writes nothing from the
    // fragment into it.
    Bundle savedState = state == null ? new Bundle() : state;
    return savedState;
  }

  public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment mAddWorksheetFragment, Bundle savedState) {
  }

  public static class Builder {
    private String mWorksheetId;

    private String mProjectId;

    private String mProjectName;

    private String mId;

    private Class mClass;

    private Builder() {
    }

    /**
     * Each call builds a fresh fragment and a fresh arguments bundle from the builder's current
     * values.
     */
    public com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment create() {
      com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment mAddWorksheetFragment = new com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment();
      mAddWorksheetFragment.setArguments(this.bundle());
      return mAddWorksheetFragment;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped rather than stored, so a parsed bundle reports the matching
      // has-check as false and into leaves that field unchanged. Example: setting only
      // mProjectId("p1") yields a bundle with the single key m_project_id.
      if(mClass != null) {
      bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mId != null) {
      bundle.putString(Keys.M_ID, mId);
      }
      if(mWorksheetId != null) {
      bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if(mProjectId != null) {
      bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if(mProjectName != null) {
      bundle.putString(Keys.M_PROJECT_NAME, mProjectName);
      }
      return bundle;
    }

    public AddWorksheetFragmentBundler.Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public AddWorksheetFragmentBundler.Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public AddWorksheetFragmentBundler.Builder mProjectName(String mProjectName) {
      this.mProjectName = mProjectName;
      return this;
    }

    public AddWorksheetFragmentBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public AddWorksheetFragmentBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    /**
     * The bundle may be null, which is why every accessor checks isNull first.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    @Nullable
    public String mWorksheetId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMWorksheetId() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    @Nullable
    public String mProjectId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMProjectId() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_PROJECT_ID);
    }

    @Nullable
    public String mProjectName() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_NAME);
    }

    public boolean hasMProjectName() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_PROJECT_NAME);
    }

    @Nullable
    public String mId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMId() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_ID);
    }

    @Nullable
    public Class mClass() {
      // Goes through hasMClass, which already covers a null bundle. The stored serializable is
      // then passed to Utils.silentCast with the field name, the expected type name, a null
      // fallback and TAG.
      if(hasMClass()) return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      else return null;
    }

    public boolean hasMClass() {
      if(isNull()) return false;
      return bundle.containsKey(Keys.M_CLASS);
    }

    public void into(com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment mAddWorksheetFragment) {
      // Only keys present in the bundle overwrite fields, so a field whose key is absent keeps the
      // value the fragment already holds.
      if(hasMWorksheetId()) mAddWorksheetFragment.mWorksheetId = mWorksheetId();
      if(hasMProjectId()) mAddWorksheetFragment.mProjectId = mProjectId();
      if(hasMProjectName()) mAddWorksheetFragment.mProjectName = mProjectName();
      if(hasMId()) mAddWorksheetFragment.mId = mId();
      if(hasMClass()) mAddWorksheetFragment.mClass = mClass();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Builder and Parser share these keys, so changing one makes bundles written with the old key
   * unreadable for that field.
   */
  public interface Keys {
    public static final String M_WORKSHEET_ID = "m_worksheet_id";
    public static final String M_PROJECT_ID = "m_project_id";
    public static final String M_PROJECT_NAME = "m_project_name";
    public static final String M_ID = "m_id";
    public static final String M_CLASS = "m_class";
  }
}
