/*
 * Stores an optional HomeApp in fragment arguments and reads it back into
 * SelectWorkFlowFilterAppFragment.mSelectApp. Builder.bundle() writes the app as a Parcelable
 * under one key only when it is set, and create() attaches that bundle to a new fragment.
 * Parser.into() assigns the field only when the key is present, so an absent key keeps whatever
 * the field already held. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class SelectWorkFlowFilterAppFragmentBundler {
  public static final String TAG = "SelectWorkFlowFilterAppFragmentBundler";

  public static Bundle saveState(SelectWorkFlowFilterAppFragment target, Bundle state) {
    if(state==null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkFlowFilterAppFragment target, Bundle state) {
  }

  public static Builder build(){
    return new Builder();
  }

  public static Parser parse(Bundle bundle){
    return new Parser(bundle);
  }

  public interface Keys {
    public static final String M_SELECT_APP = "m_select_app";
  }

  public static class Builder {
    /**
     * Null means no app, and then bundle() writes no key, so the fragment later sees "all apps".
     */
    private HomeApp mSelectApp;

    private Builder() {}

    public Builder mSelectApp(HomeApp value) {
      mSelectApp = value;
      return this;
    }
    public SelectWorkFlowFilterAppFragment create() {
      SelectWorkFlowFilterAppFragment newInstance = new SelectWorkFlowFilterAppFragment();
      newInstance.setArguments(bundle());
      return newInstance;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if(mSelectApp!=null) {
        bundle.putParcelable(Keys.M_SELECT_APP, mSelectApp);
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

    public boolean hasMSelectApp() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_APP);
    }
    public HomeApp mSelectApp() {
      if(isNull()) {
        return null;
      }
      // Also returns null when the bundle exists but holds no entry under the key.
      return bundle.getParcelable(Keys.M_SELECT_APP);
    }

    public void into(SelectWorkFlowFilterAppFragment target) {
      if(isNull()) {
        return;
      }
      if(hasMSelectApp()) {
        // A key that is present is always copied, even if it maps to null.
        target.mSelectApp = mSelectApp();
      }
    }
  }
}
