/*
 * Packs the arguments of ProjectFilterContainerFragment into a Bundle and reads them back. Builder
 * collects a project id, a company id and three flags; bundle() writes only the values that were
 * set, and create() attaches that bundle to a new fragment as its arguments. Parser wraps a bundle
 * that may be null, answers has/get questions per key, and into() copies only the keys that are
 * present onto the fragment's fields. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFilterContainerFragmentBundler {
  public static final String TAG = "ProjectFilterContainerFragmentBundler";

  public interface Keys {
    String M_PROJECT_ID = "m_project_id";

    String M_COMPANY_ID = "m_company_id";

    String PROJECT_OR_STAGE = "project_or_stage";

    String IS_FROM_PROJECT_LIST = "is_from_project_list";

    String IS_SEARCH = "is_search";
  }

  /**
   * Writes nothing: it returns the given state, or a new empty Bundle when state is null, so
   * callers always get a non-null Bundle.
   */
  public static Bundle saveState(ProjectFilterContainerFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Does nothing; no fragment field is restored from state.
   */
  public static void restoreState(ProjectFilterContainerFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mProjectId;

    private String mCompanyId;

    /**
     * Boolean wrappers rather than primitives let bundle() tell an unset flag (null) from false,
     * so an unset flag leaves no key at all.
     */
    private Boolean projectOrStage;

    private Boolean isFromProjectList;

    private Boolean isSearch;

    private Builder() {
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public Builder projectOrStage(boolean projectOrStage) {
      this.projectOrStage = projectOrStage;
      return this;
    }

    public Builder isFromProjectList(boolean isFromProjectList) {
      this.isFromProjectList = isFromProjectList;
      return this;
    }

    public Builder isSearch(boolean isSearch) {
      this.isSearch = isSearch;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Each value is written only when it was set, so a reader can use the has methods to tell an
      // absent argument from an explicit false.
      if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      if (mCompanyId != null) bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      if (projectOrStage != null) bundle.putBoolean(Keys.PROJECT_OR_STAGE, projectOrStage);
      if (isFromProjectList != null) bundle.putBoolean(Keys.IS_FROM_PROJECT_LIST, isFromProjectList);
      if (isSearch != null) bundle.putBoolean(Keys.IS_SEARCH, isSearch);
      return bundle;
    }

    public ProjectFilterContainerFragment create() {
      ProjectFilterContainerFragment fragment = new ProjectFilterContainerFragment();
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

    /**
     * Returns null both when the bundle is null and when the key is missing.
     */
    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasProjectOrStage() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_OR_STAGE);
    }

    /**
     * The default comes back when the bundle is null or the key is absent; for example,
     * projectOrStage(true) on an empty bundle gives true.
     */
    public boolean projectOrStage(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.PROJECT_OR_STAGE, defaultValue);
    }

    public boolean hasIsFromProjectList() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_PROJECT_LIST);
    }

    public boolean isFromProjectList(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.IS_FROM_PROJECT_LIST, defaultValue);
    }

    public boolean hasIsSearch() {
      return !isNull() && bundle.containsKey(Keys.IS_SEARCH);
    }

    public boolean isSearch(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.IS_SEARCH, defaultValue);
    }

    /**
     * Only keys present in the bundle overwrite target fields. For flags, the field's current
     * value is passed as the default. For example, a bundle holding only is_search=true changes
     * target.isSearch and leaves the other four fields as they were.
     */
    public void into(ProjectFilterContainerFragment target) {
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMCompanyId()) {
        target.mCompanyId = mCompanyId();
      }
      if (hasProjectOrStage()) {
        target.projectOrStage = projectOrStage(target.projectOrStage);
      }
      if (hasIsFromProjectList()) {
        target.isFromProjectList = isFromProjectList(target.isFromProjectList);
      }
      if (hasIsSearch()) {
        target.isSearch = isSearch(target.isSearch);
      }
    }

    /**
     * A null bundle is allowed and every reader checks it first, so a Parser over null reports no
     * keys and returns null or the given default.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }
}
