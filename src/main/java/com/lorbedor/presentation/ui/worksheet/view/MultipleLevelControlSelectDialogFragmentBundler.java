/*
 * Turns the fragment's eight optional arguments into a Bundle and reads them back again. Builder
 * collects values through chained setters, and bundle() writes only the non-null ones under the
 * names in Keys. create() attaches that bundle as the fragment's arguments. Parser wraps any
 * bundle, which may be null, and offers a has/get pair per key; into() copies only the keys that
 * are present onto the fragment's fields, so fields without a key keep their current values.
 * saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class MultipleLevelControlSelectDialogFragmentBundler {
  /**
   * Passed to Utils.silentCast as the tag when the mClass value is read back.
   */
  public static final String TAG = "MultipleLevelControlSelectDialogFragmentBundler";

  /**
   * The fragment has no state fields, so the bundle is only created if missing.
   */
  public static Bundle saveState(MultipleLevelControlSelectDialogFragment fragment, Bundle
      bundle) {
    // A null bundle is replaced with an empty one, so the caller always gets a non-null Bundle
    // back.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * The fragment has no state fields to restore.
   */
  public static void restoreState(MultipleLevelControlSelectDialogFragment fragment, Bundle
      savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * Builder writes and Parser reads under these same names, so a key changed on one side only
   * would make every later read of that value come back absent.
   */
  public static interface Keys {
    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_CONTROL_ID = "m_control_id";

    String M_EVNET_BUS_ID = "m_evnet_bus_id";

    String M_CLASS = "m_class";

    String M_SELECT_ROW_ID = "m_select_row_id";

    String M_TOP_FILTER_JSON = "m_top_filter_json";

    String M_DATA_SOURCE_FILTER_JSON = "m_data_source_filter_json";
  }

  public static class Builder {
    private String mAppId;

    private String mWorkSheetId;

    private String mControlId;

    private String mEvnetBusId;

    /**
     * A raw Class is stored with putSerializable, which works because Class implements
     * Serializable.
     */
    private Class mClass;

    private String mSelectRowId;

    private String mTopFilterJson;

    private String mDataSourceFilterJson;

    /**
     * The private constructor means instances come only from build().
     */
    private Builder() {
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mEvnetBusId(String mEvnetBusId) {
      this.mEvnetBusId = mEvnetBusId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mSelectRowId(String mSelectRowId) {
      this.mSelectRowId = mSelectRowId;
      return this;
    }

    public Builder mTopFilterJson(String mTopFilterJson) {
      this.mTopFilterJson = mTopFilterJson;
      return this;
    }

    public Builder mDataSourceFilterJson(String mDataSourceFilterJson) {
      this.mDataSourceFilterJson = mDataSourceFilterJson;
      return this;
    }

    /**
     * Null fields are skipped, so their keys are missing and the matching has* method reports
     * false. For example, build().mAppId("a").bundle() holds just the one key m_app_id with the
     * value "a".
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mEvnetBusId != null) {
        bundle.putString(Keys.M_EVNET_BUS_ID, mEvnetBusId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mSelectRowId != null) {
        bundle.putString(Keys.M_SELECT_ROW_ID, mSelectRowId);
      }
      if (mTopFilterJson != null) {
        bundle.putString(Keys.M_TOP_FILTER_JSON, mTopFilterJson);
      }
      if (mDataSourceFilterJson != null) {
        bundle.putString(Keys.M_DATA_SOURCE_FILTER_JSON, mDataSourceFilterJson);
      }
      return bundle;
    }

    public MultipleLevelControlSelectDialogFragment create() {
      MultipleLevelControlSelectDialogFragment fragment = new MultipleLevelControlSelectDialogFragment();
      // The arguments are set on the new fragment before it is returned, so it never leaves this
      // method without them.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    /**
     * The stored bundle may be null, and every accessor checks isNull() before touching it.
     */
    private Parser(Bundle savedInstanceState) {
      this.bundle = savedInstanceState;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      // With a null bundle the method returns null. With a bundle that lacks the key,
      // Bundle.getString also returns null, so a null result cannot tell the two cases apart.
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMEvnetBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVNET_BUS_ID);
    }

    public String mEvnetBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVNET_BUS_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the string getters, this one checks that the key exists and not only that the
      // bundle is non-null. It then hands the serializable value to Utils.silentCast with the
      // field name, the expected type name, null and TAG.
      if (!hasMClass()) {
        return null;
      }
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMSelectRowId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_ROW_ID);
    }

    public String mSelectRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SELECT_ROW_ID);
    }

    public boolean hasMTopFilterJson() {
      return !isNull() && bundle.containsKey(Keys.M_TOP_FILTER_JSON);
    }

    public String mTopFilterJson() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_TOP_FILTER_JSON);
    }

    public boolean hasMDataSourceFilterJson() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_SOURCE_FILTER_JSON);
    }

    public String mDataSourceFilterJson() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_DATA_SOURCE_FILTER_JSON);
    }

    /**
     * Each field is assigned only when its key is present, so a bundle from a Builder with unset
     * values leaves those fragment fields as they were. The fields must be visible from this
     * package.
     */
    public void into(MultipleLevelControlSelectDialogFragment fragment) {
      if (hasMAppId()) {
        fragment.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        fragment.mWorkSheetId = mWorkSheetId();
      }
      if (hasMControlId()) {
        fragment.mControlId = mControlId();
      }
      if (hasMEvnetBusId()) {
        fragment.mEvnetBusId = mEvnetBusId();
      }
      if (hasMClass()) {
        fragment.mClass = mClass();
      }
      if (hasMSelectRowId()) {
        fragment.mSelectRowId = mSelectRowId();
      }
      if (hasMTopFilterJson()) {
        fragment.mTopFilterJson = mTopFilterJson();
      }
      if (hasMDataSourceFilterJson()) {
        fragment.mDataSourceFilterJson = mDataSourceFilterJson();
      }
    }

    /**
     * True when the Parser was given no bundle, and in that case every has* method returns false.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
