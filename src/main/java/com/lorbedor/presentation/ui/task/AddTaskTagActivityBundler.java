/*
 * Carries AddTaskTagActivity's launch arguments, a task id and a list of chosen tags, through
 * Intent extras. Builder writes the extras and starts the activity, and Parser reads them back
 * into the activity's fields. No instance state is saved or restored: saveState only returns the
 * given bundle, or a new empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

public class AddTaskTagActivityBundler {
  public static final String TAG = "AddTaskTagActivityBundler";

  public static Bundle saveState(AddTaskTagActivity activity, Bundle bundle) {
    Bundle outState = bundle != null ? bundle : new Bundle();
    return outState;
  }

  public static void restoreState(AddTaskTagActivity activity, Bundle savedInstanceState) {
  }

  public static AddTaskTagActivityBundler.Builder build() {
    return new AddTaskTagActivityBundler.Builder();
  }

  public static AddTaskTagActivityBundler.Parser parse(Bundle bundle) {
    return new AddTaskTagActivityBundler.Parser(bundle);
  }

  /**
   * A null intent gives a parser whose reads all return null.
   */
  public static AddTaskTagActivityBundler.Parser parse(Intent intent) {
    if(intent == null)
          return new AddTaskTagActivityBundler.Parser(null);
        return parse(intent.getExtras());
  }

  public interface Keys {
    String M_TASK_ID = "m_task_id";

    String M_SELECTED_TAG_LIST = "m_selected_tag_list";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMTaskId() {
      return !isNull() && bundle.containsKey(AddTaskTagActivityBundler.Keys.M_TASK_ID);
    }

    public String mTaskId() {
      if(isNull())
        return null;
        return bundle.getString(AddTaskTagActivityBundler.Keys.M_TASK_ID);
    }

    public boolean hasMSelectedTagList() {
      return !isNull() && bundle.containsKey(AddTaskTagActivityBundler.Keys.M_SELECTED_TAG_LIST);
    }

    public ArrayList<TaskTagVM> mSelectedTagList() {
      if(isNull())
        return null;
        return bundle.getParcelableArrayList(AddTaskTagActivityBundler.Keys.M_SELECTED_TAG_LIST);
    }

    /**
     * Assigns a field only when its key is present, so with no list extra mSelectedTagList keeps
     * its empty initial list.
     */
    public void into(AddTaskTagActivity activity) {
      if (hasMTaskId()) activity.mTaskId = mTaskId();
      if (hasMSelectedTagList()) activity.mSelectedTagList = mSelectedTagList();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private String mTaskId;

    private ArrayList<TaskTagVM> mSelectedTagList;

    private int flags;

    /**
     * -1 means no animation was set; start then leaves the default transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public AddTaskTagActivityBundler.Builder mTaskId(String mTaskId) {
      this.mTaskId = mTaskId;
      return this;
    }

    public AddTaskTagActivityBundler.Builder mSelectedTagList(ArrayList<TaskTagVM> mSelectedTagList) {
      this.mSelectedTagList = mSelectedTagList;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out of the bundle, so Parser.has... returns false for them.
      if (mTaskId != null) {
        bundle.putString(AddTaskTagActivityBundler.Keys.M_TASK_ID, mTaskId);
      }
      if (mSelectedTagList != null) {
        bundle.putParcelableArrayList(AddTaskTagActivityBundler.Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
      }
      return bundle;
    }

    public AddTaskTagActivityBundler.Builder addFlag(int flag) {
      // Flags are combined with OR, and intent then sets the total, replacing any earlier flags on
      // that Intent.
      flags |= flag;
      return this;
    }

    public AddTaskTagActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public AddTaskTagActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public AddTaskTagActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public void start(Context context) {
      if (options == null)
        context.startActivity(intent(context));
      else
        context.startActivity(intent(context), options);

      // A transition can only be overridden on an Activity; with other contexts the animation
      // values are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }

    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AddTaskTagActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }
  }
}
