/*
 * Packs the single project-id argument of ProjectFilterFragment into a Bundle and reads it back.
 * Builder.create() makes the fragment with a bundle that holds m_project_id when an id was given.
 * Parser.into() copies that id onto the fragment only when the key is present. saveState and
 * restoreState store nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFilterFragmentBundler {
  public static final String TAG = "ProjectFilterFragmentBundler";

  public interface Keys {
    String M_PROJECT_ID = "m_project_id";
  }

  /**
   * Returns state, or a new empty Bundle when state is null; nothing from the fragment is written
   * into it.
   */
  public static Bundle saveState(ProjectFilterFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ProjectFilterFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mProjectId;

    private Builder() {
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null id leaves the key out, so hasMProjectId then reports false for this bundle.
      if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      return bundle;
    }

    public ProjectFilterFragment create() {
      ProjectFilterFragment fragment = new ProjectFilterFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * With a null bundle or no key present, target.mProjectId keeps its current value.
     */
    public void into(ProjectFilterFragment target) {
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
