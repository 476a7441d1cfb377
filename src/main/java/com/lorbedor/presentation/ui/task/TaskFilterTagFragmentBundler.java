/*
 * Packs the fragment's selected-tag list into its arguments and reads it back. Builder.create
 * makes a new fragment whose arguments are bundle(), and that bundle gets the list key only when a
 * list was given. Parser wraps a bundle that may be null. into copies the list onto the fragment
 * only when the key is present, otherwise leaving the fragment's own initial list. saveState and
 * restoreState keep no fields: saveState only returns the given bundle, or a new one when it was
 * null.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

public class TaskFilterTagFragmentBundler {
  public static final String TAG = TaskFilterTagFragmentBundler.class.getSimpleName();

  public static void restoreState(TaskFilterTagFragment target, Bundle bundle) {
  }

  public static Bundle saveState(TaskFilterTagFragment target, Bundle bundle) {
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

  public interface Keys {
    String M_SELECTED_TAG_LIST = "m_selected_tag_list";
  }

  public static class Builder {
    private ArrayList<TaskTagVM> mSelectedTagList;

    private Builder() {
    }

    public Builder mSelectedTagList(ArrayList<TaskTagVM> mSelectedTagList) {
      this.mSelectedTagList = mSelectedTagList;
      return this;
    }

    public TaskFilterTagFragment create() {
      TaskFilterTagFragment fragment = new TaskFilterTagFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectedTagList != null) {
        bundle.putParcelableArrayList(Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
      }
      return bundle;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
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

    public void into(TaskFilterTagFragment target) {
      // A null bundle or a missing key leaves target.mSelectedTagList unchanged, so an absent
      // argument never replaces the fragment's list with null.
      if (hasMSelectedTagList()) {
        target.mSelectedTagList = mSelectedTagList();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
