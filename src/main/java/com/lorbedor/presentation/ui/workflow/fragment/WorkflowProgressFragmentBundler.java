/*
 * Writes WorkflowProgressFragment's arguments to a Bundle and reads them back. Builder collects a
 * title, a list of WorkflowBean and an app, then either puts them in a Bundle or creates the
 * fragment with that Bundle set as its arguments. Parser wraps a possibly null Bundle, answers
 * has/get for each key and copies the keys that are present into a fragment. Keys lists the same
 * string keys that the code writes inline.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import java.util.ArrayList;

public class WorkflowProgressFragmentBundler {
  public static final String TAG = "WorkflowProgressFragmentBundler";

  /**
   * Saves nothing. It returns inState unchanged, or a new empty Bundle when inState is null.
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment object, Bundle inState) {
    Bundle state;
    if (inState == null) {
      state = new Bundle();
    } else {
      state = inState;
    }
    return state;
  }

  /**
   * Restores nothing, because this fragment has no saved-state fields.
   */
  public static void restoreState(com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment object, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private HomeApp mApp;

    private String mTitle;

    private ArrayList<WorkflowBean> mWorkflowBeans;

    private Builder() {
    }

    public Builder mApp(HomeApp mApp) {
      this.mApp = mApp;
      return this;
    }

    public Builder mTitle(String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mWorkflowBeans(ArrayList<WorkflowBean> mWorkflowBeans) {
      this.mWorkflowBeans = mWorkflowBeans;
      return this;
    }

    /**
     * Values that are null are left out, so their keys are absent and Parser.into leaves the
     * matching fragment fields untouched.
     */
    public Bundle bundle() {
      Bundle mBundle_ = new Bundle();
      if (this.mTitle != null) {
        mBundle_.putString("m_title", mTitle);
      }
      if (this.mWorkflowBeans != null) {
        mBundle_.putParcelableArrayList("m_workflow_beans", mWorkflowBeans);
      }
      if (this.mApp != null) {
        mBundle_.putParcelable("m_app", mApp);
      }
      return mBundle_;
    }

    /**
     * The returned fragment carries its values only as arguments. Its fields are set later, when
     * it injects itself.
     */
    public com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment create() {
      com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment f = new com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment();
      f.setArguments(bundle());
      return f;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey("m_title");
    }

    /**
     * Returns null both when the wrapped bundle is null and when "m_title" is missing. Use
     * hasMTitle to tell the two cases apart.
     */
    public String mTitle() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_title");
    }

    public boolean hasMWorkflowBeans() {
      return !isNull() && bundle.containsKey("m_workflow_beans");
    }

    public ArrayList<WorkflowBean> mWorkflowBeans() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList("m_workflow_beans");
    }

    public boolean hasMApp() {
      return !isNull() && bundle.containsKey("m_app");
    }

    public HomeApp mApp() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable("m_app");
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Copies only the keys that are present. A key that is missing does not overwrite the field
     * with null.
     */
    public void into(com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment f) {
      if (this.hasMTitle()) {
        f.mTitle = mTitle();
      }
      if (this.hasMWorkflowBeans()) {
        f.mWorkflowBeans = mWorkflowBeans();
      }
      if (this.hasMApp()) {
        f.mApp = mApp();
      }
    }
  }

  /**
   * Holds the same keys that Builder and Parser write as literal strings. Changing a key here
   * alone does not change the stored key.
   */
  public interface Keys {
    String M_TITLE = "m_title";

    String M_WORKFLOW_BEANS = "m_workflow_beans";

    String M_APP = "m_app";
  }
}
