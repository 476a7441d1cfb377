package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

// Automatic generation, do not modify
@SuppressWarnings({"unused", "WeakerAccess"})
public class AppDescrptionDialogFragmentBundler {
  @org.jetbrains.annotations.NotNull
  public static final String TAG = "AppDescrptionDialogFragmentBundler";

  // Nothing is restored from saved state; both fields come only from the arguments, which the
  // fragment keeps across recreation.
  public static void restoreState(com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment target,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment target,
      Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Gets an instance of the builder for the {@link AppDescrptionDialogFragment} class.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Parse the {@link Bundle} to get all your instance fields.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Parser class which is responsible for parsing all instance fields from the {@link Bundle}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Present-key checks let into leave the target's current value alone when an argument was
     * never set.
     */
    public boolean hasMAppDetailData() {
      return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
    }

    public com.lorbedor.data.model.net.app.AppDetailData mAppDetailData() {
      if(isNull()) return null;
      return (com.lorbedor.data.model.net.app.AppDetailData)bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
    }

    /**
     * The fallback is used both for a null bundle and for a missing key. into passes the target's
     * current value, so an absent flag keeps it unchanged, false by default.
     */
    public boolean mCanEdit(boolean defaulT) {
      if(isNull()) return defaulT;
      return (boolean)bundle.getBoolean(Keys.M_CAN_EDIT, defaulT);
    }

    public void into(com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment target) {
      if (!isNull()) {
        if (hasMAppDetailData()) {
          target.mAppDetailData = mAppDetailData();
        }
        if (hasMCanEdit()) {
          target.mCanEdit = mCanEdit(target.mCanEdit);
        }
      }
    }

    /**
     * Returns true if the {@link Bundle} is null.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  // mCanEdit is held as a Boolean so null can mean "not set". bundle() then omits the key rather
  // than writing false.
  public static class Builder {
    private Boolean mCanEdit;

    private com.lorbedor.data.model.net.app.AppDetailData mAppDetailData;

    private Builder() {
    }

    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }

    public Builder mAppDetailData(com.lorbedor.data.model.net.app.AppDetailData mAppDetailData) {
      this.mAppDetailData = mAppDetailData;
      return this;
    }

    /**
     * Null fields are skipped, so an empty builder yields an empty Bundle, and the Parser then
     * reports has...() as false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mAppDetailData != null) {
        bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
      }
      if (this.mCanEdit != null) {
        bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
      }
      return bundle;
    }

    public com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment create() {
      com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment fragment = new com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Normally this interface shouldn't be used.
   * It is exposed so that other projects that depend on this project using
   * compile proeject(path: ':project', configuration: 'default') in gradle
   * instead of compile(name: 'project', ext: 'aar') can also use this library
   */
  public interface Keys {
    /**
     * These key strings are the contract between Builder and Parser; renaming one breaks arguments
     * written with the old name.
     */
    String M_APP_DETAIL_DATA = "m_app_detail_data";

    String M_CAN_EDIT = "m_can_edit";
  }
}
