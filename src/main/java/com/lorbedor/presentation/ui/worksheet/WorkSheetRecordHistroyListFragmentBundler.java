/*
 * Packs the arguments of WorkSheetRecordHistroyListFragment into a Bundle and reads them back out.
 * Builder collects values, writes only the ones that were set under the Keys constants, and
 * create() attaches that bundle to a new fragment. Parser wraps a bundle that may be null, and
 * into() copies onto the fragment only the keys that are present, so a missing key leaves the
 * fragment's own default in place. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRecordHistroyListFragmentBundler {

  /**
   * Passed to Utils.silentCast in Parser.mClass() as the tag for that cast.
   */
  public static final String TAG = "WorkSheetRecordHistroyListFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  /**
   * No fields are written, so this only turns a null state into a fresh Bundle that the caller can
   * keep using.
   */
  public static Bundle saveState(WorkSheetRecordHistroyListFragment object, Bundle state) {
    if (state == null) state = new Bundle();
    return state;
  }

  /**
   * Empty because saveState writes nothing to read back.
   */
  public static void restoreState(WorkSheetRecordHistroyListFragment object, Bundle state) {
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * The fields are boxed types so that null can mean "never set"; bundle() skips null fields,
     * which keeps the matching Parser.has* check false.
     */
    private Class mClass;

    private String mId;

    private String mWorksheetId;

    /**
     * For example, if mGetType(int) is never called, this stays null, M_GET_TYPE is left out of
     * the bundle, and into() keeps the fragment's current mGetType.
     */
    private Integer mGetType;

    private Boolean mIsFromAPK;

    private Builder() {
    }

    /**
     * The bundle is built at this moment, so Builder changes made afterwards do not reach this
     * fragment.
     */
    public WorkSheetRecordHistroyListFragment create() {
      WorkSheetRecordHistroyListFragment fragment_ = new WorkSheetRecordHistroyListFragment();
      fragment_.setArguments(bundle());
      return fragment_;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder mIsFromAPK(boolean mIsFromAPK) {
      this.mIsFromAPK = mIsFromAPK;
      return this;
    }

    /**
     * Each key is written only when its field is non-null, so an empty Builder yields an empty
     * Bundle.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (mClass != null) bundle_.putSerializable(Keys.M_CLASS, mClass);
      if (mId != null) bundle_.putString(Keys.M_ID, mId);
      if (mWorksheetId != null) bundle_.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      if (mGetType != null) bundle_.putInt(Keys.M_GET_TYPE, mGetType);
      if (mIsFromAPK != null) bundle_.putBoolean(Keys.M_IS_FROM_AP_K, mIsFromAPK);
      return bundle_;
    }
  }

  public static class Parser {
    /**
     * May be null, so every accessor checks isNull() before touching it.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null when the bundle is null or the key is absent; otherwise the serializable value
     * goes through Utils.silentCast.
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
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * The argument is the fallback for a null bundle or a missing key; for example,
     * parse(null).mGetType(5) returns 5.
     */
    public int mGetType(int mGetType) {
      return isNull() ? mGetType : bundle.getInt(Keys.M_GET_TYPE, mGetType);
    }

    public boolean hasMIsFromAPK() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FROM_AP_K);
    }

    public boolean mIsFromAPK(boolean mIsFromAPK) {
      return isNull() ? mIsFromAPK : bundle.getBoolean(Keys.M_IS_FROM_AP_K, mIsFromAPK);
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Each field is assigned only when its key is present. The primitive getters receive the
     * field's current value as their fallback, so an absent value never overwrites it.
     */
    public void into(WorkSheetRecordHistroyListFragment object) {
      if (hasMClass()) {
        object.mClass = mClass();
      }
      if (hasMId()) {
        object.mId = mId();
      }
      if (hasMWorksheetId()) {
        object.mWorksheetId = mWorksheetId();
      }
      if (hasMGetType()) {
        object.mGetType = mGetType(object.mGetType);
      }
      if (hasMIsFromAPK()) {
        object.mIsFromAPK = mIsFromAPK(object.mIsFromAPK);
      }
    }
  }

  /**
   * The same strings are used for writing in bundle() and reading in Parser, so renaming one makes
   * values stored earlier in fragment arguments unreadable.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_GET_TYPE = "m_get_type";

    String M_IS_FROM_AP_K = "m_is_from_ap_k";
  }
}
