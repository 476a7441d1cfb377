/*
 * Builds fragment arguments for SelectWorkFlowDurationTimeFragment and reads them back into its
 * mSelectedDurationType field. Builder holds an optional int, bundle() writes it under a single
 * key only when it was set, and create() attaches that bundle as a new fragment's arguments.
 * Parser wraps a Bundle that may be null, and into() copies the value onto the fragment only when
 * the key is present. saveState and restoreState carry no fields, and saveState returns the given
 * bundle, or a new empty one when passed null.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

public class SelectWorkFlowDurationTimeFragmentBundler {
  public static final String TAG = "SelectWorkFlowDurationTimeFragmentBundler";

  public static Bundle saveState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    if(state==null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
  }

  public static Builder build(){
    return new Builder();
  }

  public static Parser parse(Bundle bundle){
    return new Parser(bundle);
  }

  public interface Keys {
    public static final String M_SELECTED_DURATION_TYPE = "m_selected_duration_type";
  }

  public static class Builder {
    /**
     * Boxed so that null means "never set", in which case bundle() leaves the key out entirely
     * rather than writing 0.
     */
    private Integer mSelectedDurationType;

    private Builder() {}

    public Builder mSelectedDurationType(int value) {
      mSelectedDurationType = value;
      return this;
    }
    public SelectWorkFlowDurationTimeFragment create() {
      SelectWorkFlowDurationTimeFragment newInstance = new SelectWorkFlowDurationTimeFragment();
      newInstance.setArguments(bundle());
      return newInstance;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if(mSelectedDurationType!=null) {
        bundle.putInt(Keys.M_SELECTED_DURATION_TYPE, mSelectedDurationType);
      }
      return bundle;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle){
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle==null;
    }

    public boolean hasMSelectedDurationType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_DURATION_TYPE);
    }
    public int mSelectedDurationType(int defaultValue) {
      if(isNull()) {
        return defaultValue;
      }
      // Returns defaultValue both when the key is absent and when the stored value is not an int.
      return bundle.getInt(Keys.M_SELECTED_DURATION_TYPE, defaultValue);
    }

    public void into(SelectWorkFlowDurationTimeFragment target) {
      if(isNull()) {
        return;
      }
      if(hasMSelectedDurationType()) {
        // The fragment's current value is passed as the default, so an entry that cannot be read
        // as an int leaves the field unchanged.
        target.mSelectedDurationType = mSelectedDurationType(target.mSelectedDurationType);
      }
    }
  }
}
