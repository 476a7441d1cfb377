/*
 * Builds and reads the argument Bundle that carries a single worksheet id string for
 * WorkSheetStasticFragment. Builder holds the id, bundle() writes it only when non-null, and
 * create() sets that Bundle as the new fragment's arguments. Parser reads the id back with a null
 * fallback, and into() assigns it only when the key is present. saveState and restoreState store
 * and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetStasticFragmentBundler {
  public static final String TAG = "WorkSheetStasticFragmentBundler";

  public static void restoreState(WorkSheetStasticFragment target, Bundle state) {
  }

  public static Bundle saveState(WorkSheetStasticFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mWorksheetId;

    private Builder() {
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null or unset id leaves the key out, so Parser.into later keeps the fragment's existing
      // mWorksheetId.
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      return bundle;
    }

    public WorkSheetStasticFragment create() {
      WorkSheetStasticFragment fragment = new WorkSheetStasticFragment();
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

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    /**
     * Returns null both when the Bundle is null and when the key is absent; hasMWorksheetId tells
     * these cases apart from a present key.
     */
    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public void into(WorkSheetStasticFragment target) {
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
    }
  }

  public interface Keys {
    String M_WORKSHEET_ID = "m_worksheet_id";
  }
}
