/*
 * Moves the fragment's four arguments into and out of a Bundle. Builder collects values and, in
 * create, puts them into a new fragment's arguments. Parser reads such a Bundle back, and into
 * copies the keys that are present onto the fragment's fields. Builder and Parser use literal
 * strings equal to the Keys constants, so renaming a key means changing all three places.
 */
package com.lorbedor.widget.fragment;

import android.os.Bundle;

public class WidgetSelectAppFragmentBundler {
  public static final String TAG = "WidgetSelectAppFragmentBundler";

  public interface Keys {
    String M_WIDGET_TYPE = "m_widget_type";
    String M_SELECT_TYPE = "m_select_type";
    String M_APP_ID = "m_app_id";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  public static Bundle saveState(WidgetSelectAppFragment injectionTarget, Bundle state) {
    Bundle bundle = state;
    // saveState only makes sure a Bundle exists and adds nothing, and restoreState reads nothing,
    // so the arguments are the only source of these values.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WidgetSelectAppFragment injectionTarget, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed types let bundle() tell an unset value from 0, because only values that were set are
     * written. Example: calling only mSelectType(1) gives a Bundle holding just m_select_type.
     */
    private Integer mWidgetType;

    private Integer mSelectType;

    private String mAppId;

    private String mWorkSheetId;

    private Builder() {
    }

    public Builder mWidgetType(int mWidgetType) {
      this.mWidgetType = mWidgetType;
      return this;
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    /**
     * Each call builds a new fragment with a fresh Bundle, so one Builder can produce several
     * fragments.
     */
    public WidgetSelectAppFragment create() {
      WidgetSelectAppFragment fragment = new WidgetSelectAppFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWidgetType != null) {
        bundle.putInt("m_widget_type", mWidgetType);
      }
      if (mSelectType != null) {
        bundle.putInt("m_select_type", mSelectType);
      }
      if (mAppId != null) {
        bundle.putString("m_app_id", mAppId);
      }
      if (mWorkSheetId != null) {
        bundle.putString("m_work_sheet_id", mWorkSheetId);
      }
      return bundle;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMWidgetType() {
      return !isNull() && bundle.containsKey("m_widget_type");
    }

    /**
     * Returns defaultValue for a null Bundle or a missing key; Bundle.getInt also returns it when
     * the key holds a value that is not an int.
     */
    public int mWidgetType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt("m_widget_type", defaultValue);
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey("m_select_type");
    }

    public int mSelectType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt("m_select_type", defaultValue);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey("m_app_id");
    }

    /**
     * Returns null both for a null Bundle and for a missing key, which the caller cannot tell
     * apart without hasMAppId.
     */
    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_app_id");
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey("m_work_sheet_id");
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_work_sheet_id");
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Only keys that are present overwrite fields, and each int getter gets the field's current
     * value as its default, so an absent key leaves the field unchanged; a null Bundle changes
     * nothing.
     */
    public void into(WidgetSelectAppFragment fragment) {
      if (hasMWidgetType()) {
        fragment.mWidgetType = mWidgetType(fragment.mWidgetType);
      }
      if (hasMSelectType()) {
        fragment.mSelectType = mSelectType(fragment.mSelectType);
      }
      if (hasMAppId()) {
        fragment.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        fragment.mWorkSheetId = mWorkSheetId();
      }
    }
  }
}
