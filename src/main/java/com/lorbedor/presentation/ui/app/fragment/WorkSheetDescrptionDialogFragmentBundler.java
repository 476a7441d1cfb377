/*
 * Builds and reads the arguments of WorkSheetDescrptionDialogFragment: a description string, an
 * edit flag and a page type. Builder keeps each value as a nullable object, so an unset value is
 * left out of the Bundle instead of being written as a default. Parser checks that a key is
 * present before copying it, so into only overwrites fragment fields that were actually supplied.
 * saveState and restoreState carry no state for this fragment; saveState just returns a non-null
 * Bundle.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

@SuppressWarnings("ALL")
public class WorkSheetDescrptionDialogFragmentBundler {

  public static final String TAG = "WorkSheetDescrptionDialogFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Bundle saveState(WorkSheetDescrptionDialogFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static void restoreState(WorkSheetDescrptionDialogFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static class Builder {
    private String mDescrption;

    /**
     * Boxed so that null means not set; mCanEdit(false) still stores an explicit false.
     */
    private Boolean mCanEdit;

    private Integer pageType;

    private Builder() {
    }

    public Builder mDescrption(String mDescrption) {
      this.mDescrption = mDescrption;
      return this;
    }

    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }

    /**
     * pageType(DescPageType.CustomPage) stores 1 under page_type; skipping this call leaves the
     * key out, and the fragment keeps 0, the WorkSheet value.
     */
    public Builder pageType(int pageType) {
      this.pageType = pageType;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mDescrption != null) {
        bundle.putString(Keys.M_DESCRPTION, mDescrption);
      }
      if (mCanEdit != null) {
        bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
      }
      if (pageType != null) {
        bundle.putInt(Keys.PAGE_TYPE, pageType);
      }
      return bundle;
    }

    /**
     * The arguments are attached at creation, so Bundler.inject in onViewCreated can read them
     * later.
     */
    public WorkSheetDescrptionDialogFragment create() {
      WorkSheetDescrptionDialogFragment fragment = new WorkSheetDescrptionDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMDescrption() {
      return !isNull() && bundle.containsKey(Keys.M_DESCRPTION);
    }

    public String mDescrption() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_DESCRPTION);
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
    }

    /**
     * Returns default_ when the bundle is null, and getBoolean also falls back to default_ when
     * the key is absent.
     */
    public boolean mCanEdit(boolean default_) {
      if (isNull()) {
        return default_;
      }
      return bundle.getBoolean(Keys.M_CAN_EDIT, default_);
    }

    public boolean hasPageType() {
      return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
    }

    public int pageType(int default_) {
      if (isNull()) {
        return default_;
      }
      return bundle.getInt(Keys.PAGE_TYPE, default_);
    }

    public void into(WorkSheetDescrptionDialogFragment target) {
      if (hasMDescrption()) {
        target.mDescrption = mDescrption();
      }
      if (hasMCanEdit()) {
        // The current field value is passed as the fallback, so even a missing key would leave it
        // unchanged; the has check skips the call entirely.
        target.mCanEdit = mCanEdit(target.mCanEdit);
      }
      if (hasPageType()) {
        target.pageType = pageType(target.pageType);
      }
    }

    /**
     * A null bundle makes every has method false and every getter return null or its default.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * These key strings link Builder and Parser; renaming one means arguments written under the old
   * key are no longer found.
   */
  public interface Keys {
    String M_DESCRPTION = "m_descrption";

    String M_CAN_EDIT = "m_can_edit";

    String PAGE_TYPE = "page_type";
  }
}
