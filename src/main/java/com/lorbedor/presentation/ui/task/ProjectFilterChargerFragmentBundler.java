/*
 * Moves the two fragment arguments, a folder id and comma-separated charge ids, between a Bundle
 * and ProjectFilterChargerFragment. Builder collects the values and writes them under fixed keys,
 * and create attaches that bundle as the new fragment's arguments. Parser reads a bundle back, and
 * its into method copies each present value onto the fragment's fields. saveState and restoreState
 * keep no extra state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFilterChargerFragmentBundler {
  public static final String TAG = "ProjectFilterChargerFragmentBundler";

  public static void restoreState(ProjectFilterChargerFragment target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(ProjectFilterChargerFragment target, Bundle state) {
    Bundle bundle = state;
    // A null state is replaced by an empty bundle so callers always get a non-null result.
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mChargeIds;

    private String mFolderId;

    private Builder() {
    }

    public Builder mChargeIds(String mChargeIds) {
      this.mChargeIds = mChargeIds;
      return this;
    }

    public Builder mFolderId(String mFolderId) {
      this.mFolderId = mFolderId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out rather than stored, so a parser sees the key as absent.
      if (mFolderId != null) { bundle.putString("m_folder_id", mFolderId); }
      if (mChargeIds != null) { bundle.putString("m_charge_ids", mChargeIds); }
      return bundle;
    }

    public ProjectFilterChargerFragment create() {
      ProjectFilterChargerFragment fragment = new ProjectFilterChargerFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMChargeIds() {
      return !isNull() && bundle.containsKey("m_charge_ids");
    }

    public String mChargeIds() {
      if (isNull()) return null;
      return bundle.getString("m_charge_ids");
    }

    public boolean hasMFolderId() {
      return !isNull() && bundle.containsKey("m_folder_id");
    }

    public String mFolderId() {
      if (isNull()) return null;
      return bundle.getString("m_folder_id");
    }

    public void into(ProjectFilterChargerFragment target) {
      // Only keys present in the bundle overwrite fields, so absent ones leave the fragment's
      // current values, and a null bundle changes nothing.
      if (hasMChargeIds()) {
        target.mChargeIds = mChargeIds();
      }
      if (hasMFolderId()) {
        target.mFolderId = mFolderId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String M_CHARGE_IDS = "m_charge_ids";

    String M_FOLDER_ID = "m_folder_id";
  }
}
