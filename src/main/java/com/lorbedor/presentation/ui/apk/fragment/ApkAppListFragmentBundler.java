/*
 * Packs the list fragment's two arguments, isFromLorbedor and mApkInfo, into a Bundle and copies
 * them back onto the fragment's fields. Builder keeps each value nullable so only values that were
 * set become keys, and create attaches the result as the fragment's arguments. Parser reads those
 * keys with fallbacks for a null bundle or a missing key, and into writes only the keys that are
 * present. saveState and restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkInfo;

public class ApkAppListFragmentBundler {
  public static final String TAG = "ApkAppListFragmentBundler";

  /**
   * Returns the given bundle, or a new empty one when null, without saving any field.
   */
  public static Bundle saveState(ApkAppListFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(ApkAppListFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed so that an unset flag writes no key, unlike an explicit false.
     */
    private Boolean isFromLorbedor;

    private ApkInfo mApkInfo;

    private Builder() {
    }

    public Builder isFromLorbedor(boolean isFromLorbedor) {
      this.isFromLorbedor = isFromLorbedor;
      return this;
    }

    public Builder mApkInfo(ApkInfo mApkInfo) {
      this.mApkInfo = mApkInfo;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (isFromLorbedor != null) {
        bundle.putBoolean(Keys.IS_FROM_LORBEDOR, isFromLorbedor);
      }
      if (mApkInfo != null) {
        // ApkInfo travels as a Parcelable and is read back with getParcelable.
        bundle.putParcelable(Keys.M_APK_INFO, mApkInfo);
      }
      return bundle;
    }

    public ApkAppListFragment create() {
      ApkAppListFragment fragment = new ApkAppListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasIsFromLorbedor() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_LORBEDOR);
    }

    /**
     * orElse comes back both when the bundle is null and when the key is absent.
     */
    public boolean isFromLorbedor(boolean orElse) {
      if (isNull()) {
        return orElse;
      }

      return bundle.getBoolean(Keys.IS_FROM_LORBEDOR, orElse);
    }

    public boolean hasMApkInfo() {
      return !isNull() && bundle.containsKey(Keys.M_APK_INFO);
    }

    public ApkInfo mApkInfo() {
      if (isNull()) {
        return null;
      }

      // Null when the bundle is null or holds no ApkInfo.
      return (ApkInfo) bundle.getParcelable(Keys.M_APK_INFO);
    }

    /**
     * Only keys actually present overwrite the fields. Absent keys leave the existing values, and
     * isFromLorbedor defaults to false.
     */
    public void into(ApkAppListFragment target) {
      if (hasIsFromLorbedor()) {
        // The current field is passed only as a fallback; since the key is present, the stored
        // value wins.
        target.isFromLorbedor = isFromLorbedor(target.isFromLorbedor);
      }
      if (hasMApkInfo()) {
        target.mApkInfo = mApkInfo();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * Fragment arguments survive recreation, so renaming a key loses values saved under the old
   * name.
   */
  public interface Keys {
    String IS_FROM_LORBEDOR = "is_from_lorbedor";

    String M_APK_INFO = "m_apk_info";
  }
}
