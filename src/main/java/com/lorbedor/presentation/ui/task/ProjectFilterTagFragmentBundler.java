/*
 * Carries the fragment's five arguments through a Bundle: Builder collects values and writes only
 * the ones that were set, and Parser reads them back and copies into a fragment only the keys that
 * are present. Keys holds the bundle names shared by both sides, so a key renamed on one side
 * alone would silently drop that argument. saveState and restoreState add nothing to the saved
 * state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

public class ProjectFilterTagFragmentBundler {
  public static final String TAG = "ProjectFilterTagFragmentBundler";

  public static class Builder {
    /**
     * Boxed so that an unset flag stays null and is left out of the bundle rather than written as
     * false.
     */
    private Boolean isSelectColor;

    private String mProjectId;

    private String mCompanyId;

    private ArrayList<TaskTagVM> mSelectedTagList;

    private ArrayList<TaskProjectOption> mSelectedCustomOptionList;

    private Builder() {
    }

    public Builder isSelectColor(boolean isSelectColor) {
      this.isSelectColor = isSelectColor;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public Builder mSelectedTagList(ArrayList<TaskTagVM> mSelectedTagList) {
      this.mSelectedTagList = mSelectedTagList;
      return this;
    }

    public Builder mSelectedCustomOptionList(ArrayList<TaskProjectOption> mSelectedCustomOptionList) {
      this.mSelectedCustomOptionList = mSelectedCustomOptionList;
      return this;
    }

    /**
     * Null values are skipped, so a builder given only mProjectId yields a bundle with one key.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (isSelectColor != null)     bundle.putBoolean(Keys.IS_SELECT_COLOR, isSelectColor);
      if (mProjectId != null)     bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      if (mCompanyId != null)     bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      // Lists go in as parcelable lists, so TaskTagVM and TaskProjectOption have to be Parcelable.
      if (mSelectedTagList != null)     bundle.putParcelableArrayList(Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
      if (mSelectedCustomOptionList != null)     bundle.putParcelableArrayList(Keys.M_SELECTED_CUSTOM_OPTION_LIST, mSelectedCustomOptionList);
      return bundle;
    }

    public ProjectFilterTagFragment create() {
      ProjectFilterTagFragment fragment = new ProjectFilterTagFragment();
      // The arguments bundle travels with the fragment and is what a Parser later reads.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static void restoreState(ProjectFilterTagFragment target, Bundle state) {
  }

  /**
   * A null state is replaced by a fresh empty bundle, and a given one is returned as it was.
   */
  public static Bundle saveState(ProjectFilterTagFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasIsSelectColor() {
      // Each has-method is false both for a null bundle and for an absent key, which lets into
      // tell an argument that was not passed apart from one that was.
      return !isNull() && bundle.containsKey(Keys.IS_SELECT_COLOR);
    }

    public boolean isSelectColor(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // Returns defaultValue when there is no bundle or the key is missing.
      return bundle.getBoolean(Keys.IS_SELECT_COLOR, defaultValue);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasMSelectedTagList() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_TAG_LIST);
    }

    public ArrayList<TaskTagVM> mSelectedTagList() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_SELECTED_TAG_LIST);
    }

    public boolean hasMSelectedCustomOptionList() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_CUSTOM_OPTION_LIST);
    }

    public ArrayList<TaskProjectOption> mSelectedCustomOptionList() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_SELECTED_CUSTOM_OPTION_LIST);
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(ProjectFilterTagFragment target) {
      // Only present keys overwrite fields, so absent ones keep the fragment's defaults, such as
      // the two empty lists; a present list replaces the default list object entirely.
      if (hasIsSelectColor())     target.isSelectColor = isSelectColor(target.isSelectColor);
      if (hasMProjectId())     target.mProjectId = mProjectId();
      if (hasMCompanyId())     target.mCompanyId = mCompanyId();
      if (hasMSelectedTagList())     target.mSelectedTagList = mSelectedTagList();
      if (hasMSelectedCustomOptionList())     target.mSelectedCustomOptionList = mSelectedCustomOptionList();
    }
  }

  public interface Keys {
    String IS_SELECT_COLOR = "is_select_color";

    String M_PROJECT_ID = "m_project_id";

    String M_COMPANY_ID = "m_company_id";

    String M_SELECTED_TAG_LIST = "m_selected_tag_list";

    String M_SELECTED_CUSTOM_OPTION_LIST = "m_selected_custom_option_list";
  }
}
