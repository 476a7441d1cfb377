/*
 * Carries the rule type, range type, control and show-back flag for
 * InputWorkSheetDateValueFragment through its arguments Bundle. Builder holds each value boxed, so
 * null means it was never set, and bundle writes only the set values under the Keys names. create
 * attaches that Bundle to a new fragment. Parser reads a Bundle that may be null, and into assigns
 * each fragment field only when its key is present, leaving the fragment's current values for the
 * rest.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class InputWorkSheetDateValueFragmentBundler {
  public static final String TAG = "InputWorkSheetDateValueFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static void restoreState(InputWorkSheetDateValueFragment fragment,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(InputWorkSheetDateValueFragment fragment,
      Bundle outState) {
    return (outState == null) ? new Bundle() : outState;
  }

  public interface Keys {
    String M_RULE_TYPE = "m_rule_type";

    String M_RANGE_TYPE = "m_range_type";

    String M_CONTROL = "m_control";

    String M_SHOW_BACK = "m_show_back";
  }

  public static class Builder {
    /**
     * Boxed rather than int so that an unset rule type can be told apart from 0 and left out of
     * the Bundle.
     */
    private Integer mRuleType;

    private Integer mRangeType;

    private WorksheetTemplateControl mControl;

    private Boolean mShowBack;

    private Builder() {
    }

    public Builder mRuleType(int mRuleType) {
      this.mRuleType = mRuleType;
      return this;
    }

    public Builder mRangeType(int mRangeType) {
      this.mRangeType = mRangeType;
      return this;
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // For example, build().mRangeType(2).bundle() holds only m_range_type. m_rule_type is
      // absent, so hasMRuleType returns false later.
      if (mRuleType != null) {
        bundle.putInt(Keys.M_RULE_TYPE, mRuleType);
      }
      if (mRangeType != null) {
        bundle.putInt(Keys.M_RANGE_TYPE, mRangeType);
      }
      if (mControl != null) {
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mShowBack != null) {
        bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
      }
      return bundle;
    }

    public InputWorkSheetDateValueFragment create() {
      InputWorkSheetDateValueFragment fragment = new InputWorkSheetDateValueFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMRuleType() {
      return !isNull() && bundle.containsKey(Keys.M_RULE_TYPE);
    }

    /**
     * Returns defaultValue when the Bundle is null or lacks the key, so the caller chooses the
     * fallback.
     */
    public int mRuleType(int defaultValue) {
      return (isNull()) ? defaultValue : bundle.getInt(Keys.M_RULE_TYPE, defaultValue);
    }

    public boolean hasMRangeType() {
      return !isNull() && bundle.containsKey(Keys.M_RANGE_TYPE);
    }

    public int mRangeType(int defaultValue) {
      return (isNull()) ? defaultValue : bundle.getInt(Keys.M_RANGE_TYPE, defaultValue);
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      return (isNull()) ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMShowBack() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
    }

    public boolean mShowBack(boolean defaultValue) {
      return (isNull()) ? defaultValue : bundle.getBoolean(Keys.M_SHOW_BACK, defaultValue);
    }

    public void into(InputWorkSheetDateValueFragment fragment) {
      if (hasMRuleType()) {
        // The fragment's own value is passed as the default. It matters only if the key holds a
        // value that is not an int, because hasMRuleType has already confirmed the key exists.
        fragment.mRuleType = mRuleType(fragment.mRuleType);
      }
      if (hasMRangeType()) {
        fragment.mRangeType = mRangeType(fragment.mRangeType);
      }
      if (hasMControl()) {
        // Unlike the int and boolean fields, no default is involved: the stored control, or null,
        // is assigned.
        fragment.mControl = mControl();
      }
      if (hasMShowBack()) {
        fragment.mShowBack = mShowBack(fragment.mShowBack);
      }
    }
  }
}
