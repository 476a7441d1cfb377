/*
 * Packs and unpacks ProjectFileFragment's single optional argument, the folder id. Builder puts it
 * into a new fragment's arguments under Keys.M_FOLDER_ID, and Parser copies it back into the
 * fragment's mFolderId. The state helpers keep nothing: restoreState does nothing, and saveState
 * only returns the given Bundle or a new one.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFileFragmentBundler {
  public static final String TAG = "ProjectFileFragmentBundler";

  public interface Keys {
    String M_FOLDER_ID = "m_folder_id";
  }

  public static class Builder {
    private String mFolderId;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null folder id is left out, so Parser.hasMFolderId is false for such a fragment.
      if (mFolderId != null) bundle.putString(Keys.M_FOLDER_ID, mFolderId);
      return bundle;
    }

    public ProjectFileFragment create() {
      ProjectFileFragment fragment = new ProjectFileFragment();
      // The arguments are set before the fragment is returned so that injection can read the id
      // from them later.
      fragment.setArguments(bundle());
      return fragment;
    }

        public Builder mFolderId(String mFolderId) {
            this.mFolderId = mFolderId;
            return this;
        }

  }

  public static ProjectFileFragmentBundler.Builder build() {
    return new ProjectFileFragmentBundler.Builder();
  }

  public static ProjectFileFragmentBundler.Parser parse(Bundle bundle) {
    return new ProjectFileFragmentBundler.Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFolderId() {
      return !isNull() && bundle.containsKey(Keys.M_FOLDER_ID);
    }

    public String mFolderId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_FOLDER_ID);
    }



        public void into(ProjectFileFragment target) {
            // Overwrites mFolderId only when the key exists, keeping the current value otherwise.
            if (hasMFolderId()) target.mFolderId = mFolderId();
        }
  }

  public static void restoreState(ProjectFileFragment target, Bundle state) {
  }

  public static Bundle saveState(ProjectFileFragment target, Bundle state) {
    // Always returns a non-null Bundle, but adds nothing to it.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }
}
