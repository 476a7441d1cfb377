/*
 * Writes WorkflowProgressFragmentContainer's arguments to a Bundle and reads them back. Builder
 * collects a Class, an id, a title, a list of WorkflowBean and an app, then puts them in a Bundle
 * or creates the container with that Bundle as its arguments. Parser wraps a possibly null Bundle
 * and offers has/get per key. Its into method copies each key that is present onto the container's
 * fields. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkflowProgressFragmentContainerBundler {
  public static final String TAG = "WorkflowProgressFragmentContainerBundler";

  /**
   * Returns inState as given, or a new empty Bundle when inState is null. It adds nothing to it.
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer object, Bundle inState) {
    Bundle state;
    if (inState == null) {
      state = new Bundle();
    } else {
      state = inState;
    }
    return state;
  }

  /**
   * Does nothing, because no field of the container is restored from state.
   */
  public static void restoreState(com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer object, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private HomeApp mApp;

    private Class mClass;

    private String mId;

    private String mTitle;

    private ArrayList<WorkflowBean> mWorkflowBeans;

    private Builder() {
    }

    public Builder mApp(HomeApp mApp) {
      this.mApp = mApp;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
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
     * Each value that is not null goes in under its own key. mClass is stored as a Serializable
     * and the rest as a String or as Parcelables. A null value leaves its key absent.
     */
    public Bundle bundle() {
      Bundle mBundle_ = new Bundle();
      if (this.mClass != null) {
        mBundle_.putSerializable("m_class", mClass);
      }
      if (this.mId != null) {
        mBundle_.putString("m_id", mId);
      }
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
     * The container gets its values only through setArguments. Its fields are filled when it
     * injects itself in initInjector.
     */
    public com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer create() {
      com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer f = new com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer();
      f.setArguments(bundle());
      return f;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      // Unlike the other getters, this one checks that the key is present first, so a missing key
      // returns null before any cast. The stored Serializable goes through Utils.silentCast with
      // the field name, the expected type name and TAG rather than a direct cast.
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
      } else {
        return null;
      }
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    /**
     * Returns null for a null bundle and, through getString, for a missing "m_id".
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_id");
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey("m_title");
    }

    public String mTitle() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_title");
    }

    public boolean hasMWorkflowBeans() {
      return !isNull() && bundle.containsKey("m_workflow_beans");
    }

    /**
     * Returns null when the bundle is null or has no "m_workflow_beans". It reads the list back as
     * Parcelables.
     */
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
     * Assigns a field only when its key is present, so a field whose key is missing keeps its
     * current value.
     */
    public void into(com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer f) {
      if (this.hasMClass()) {
        f.mClass = mClass();
      }
      if (this.hasMId()) {
        f.mId = mId();
      }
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
   * Holds the same key strings that Builder and Parser use inline. The two must be kept identical
   * by hand.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TITLE = "m_title";

    String M_WORKFLOW_BEANS = "m_workflow_beans";

    String M_APP = "m_app";
  }
}
