/*
 * Passes an AppWorkSheet to CustomPageFragment through fragment arguments. Builder.create() makes
 * a new fragment and attaches the bundle from bundle(), which holds the work sheet as a Parcelable
 * under m_app_work_sheet only when one was set. Parser reads such a bundle back, and into() copies
 * the work sheet onto the fragment's mAppWorkSheet when the key is present. No Intent or launch
 * settings are involved.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

public class CustomPageFragmentBundler {
  public static final String TAG = "CustomPageFragmentBundler";

  public interface Keys {
    String M_APP_WORK_SHEET = "m_app_work_sheet";
  }

  public static void restoreState(CustomPageFragment fragment, Bundle savedState) {}

  public static Bundle saveState(CustomPageFragment fragment, Bundle state) {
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

    private com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet;

    private Builder() {}

    /**
     * @see Keys#M_APP_WORK_SHEET
     */
    public Builder mAppWorkSheet(com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }

      return bundle;
    }

    /**
     * Arguments are set on the fresh fragment before it is returned, so they are in place before
     * it is attached.
     */
    public CustomPageFragment create() {
      CustomPageFragment customPageFragment = new CustomPageFragment();
      customPageFragment.setArguments(bundle());

      return customPageFragment;
    }
  }


  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }


    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    /**
     * @see Keys#M_APP_WORK_SHEET
     */
    public com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }


    /**
     * A null bundle or an absent key leaves the fragment's field as it was.
     */
    public void into(CustomPageFragment fragment) {
      if (hasMAppWorkSheet()) {
        fragment.mAppWorkSheet = mAppWorkSheet();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
