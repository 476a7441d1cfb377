/*
 * Moves four argument values of the process-selection fragment through a Bundle: project id, app
 * id, selected HomeApp and WorkFlowToDoFilterAppProcess. Builder collects them, and bundle()
 * stores each one only when it is non-null. create() sets that bundle as a new fragment's
 * arguments. Parser reads each key back with a matching has-check, and into() assigns only the
 * fields whose keys are present. saveState and restoreState write and read no fields.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;

@SuppressWarnings("ALL")
public class SelectWorkFlowAppProcessFragmentBundler {
  public static final String TAG = "SelectWorkFlowAppProcessFragmentBundler";

  /**
   * Returns the given state, or a new empty Bundle when it is null, without copying anything from
   * target.
   */
  public static Bundle saveState(SelectWorkFlowAppProcessFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SelectWorkFlowAppProcessFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  /**
   * <p>Interface containing keys used in the extras bundles for the annotated class.</p>
   */
  public interface Keys {
    /**
     * Builder and Parser both address values through these constants, so each key string must stay
     * the same on both sides for into() to find its field.
     */
    String M_PROJECT_ID = "m_project_id";

    String M_APP_ID = "m_app_id";

    String M_SELECTED_APP = "m_selected_app";

    String M_WORK_FLOW_TO_DO_FILTER_APP_PROCESS = "m_work_flow_to_do_filter_app_process";
  }

  /**
   * <p>Builder class for the annotated class.</p>
   */
  public static class Builder {
    private String mProjectId;

    private String mAppId;

    private HomeApp mSelectedApp;

    private WorkFlowToDoFilterAppProcess mWorkFlowToDoFilterAppProcess;

    private Builder() {
      // Private constructor to prevent instantiation
    }

    /**
     * Strings go in with putString and the two model objects with putParcelable, which requires
     * HomeApp and WorkFlowToDoFilterAppProcess to be Parcelable; a null value leaves its key out
     * entirely.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mProjectId != null) bundle.putString(SelectWorkFlowAppProcessFragmentBundler.Keys.M_PROJECT_ID, mProjectId);
      if (mAppId != null) bundle.putString(SelectWorkFlowAppProcessFragmentBundler.Keys.M_APP_ID, mAppId);
      if (mSelectedApp != null) bundle.putParcelable(SelectWorkFlowAppProcessFragmentBundler.Keys.M_SELECTED_APP, mSelectedApp);
      if (mWorkFlowToDoFilterAppProcess != null) bundle.putParcelable(SelectWorkFlowAppProcessFragmentBundler.Keys.M_WORK_FLOW_TO_DO_FILTER_APP_PROCESS, mWorkFlowToDoFilterAppProcess);
      return bundle;
    }

    public SelectWorkFlowAppProcessFragment create() {
      SelectWorkFlowAppProcessFragment fragment = new SelectWorkFlowAppProcessFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mSelectedApp(HomeApp mSelectedApp) {
      this.mSelectedApp = mSelectedApp;
      return this;
    }

    public Builder mWorkFlowToDoFilterAppProcess(WorkFlowToDoFilterAppProcess mWorkFlowToDoFilterAppProcess) {
      this.mWorkFlowToDoFilterAppProcess = mWorkFlowToDoFilterAppProcess;
      return this;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * <p>Parser class for the annotated class.</p>
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    /**
     * Distinguishes a missing key from a stored value; into() uses it so an absent id never
     * overwrites the field.
     */
    public boolean hasMProjectId() {
      return !isNull() && this.bundle.containsKey(SelectWorkFlowAppProcessFragmentBundler.Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return this.bundle.getString(SelectWorkFlowAppProcessFragmentBundler.Keys.M_PROJECT_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && this.bundle.containsKey(SelectWorkFlowAppProcessFragmentBundler.Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return this.bundle.getString(SelectWorkFlowAppProcessFragmentBundler.Keys.M_APP_ID);
    }

    public boolean hasMSelectedApp() {
      return !isNull() && this.bundle.containsKey(SelectWorkFlowAppProcessFragmentBundler.Keys.M_SELECTED_APP);
    }

    public HomeApp mSelectedApp() {
      if (isNull()) return null;
      // Casts the untyped getParcelable result, so a value of another type stored under this key
      // throws ClassCastException here.
      return (HomeApp)this.bundle.getParcelable(SelectWorkFlowAppProcessFragmentBundler.Keys.M_SELECTED_APP);
    }

    public boolean hasMWorkFlowToDoFilterAppProcess() {
      return !isNull() && this.bundle.containsKey(SelectWorkFlowAppProcessFragmentBundler.Keys.M_WORK_FLOW_TO_DO_FILTER_APP_PROCESS);
    }

    public WorkFlowToDoFilterAppProcess mWorkFlowToDoFilterAppProcess() {
      if (isNull()) return null;
      return (WorkFlowToDoFilterAppProcess)this.bundle.getParcelable(SelectWorkFlowAppProcessFragmentBundler.Keys.M_WORK_FLOW_TO_DO_FILTER_APP_PROCESS);
    }

    /**
     * Each field is assigned only when its key exists, so absent arguments keep the fragment's
     * current values; e.g. a bundle holding only m_app_id sets mAppId and leaves the other three
     * unchanged.
     */
    public void into(SelectWorkFlowAppProcessFragment fragment) {
      if (hasMProjectId()) fragment.mProjectId = mProjectId();
      if (hasMAppId()) fragment.mAppId = mAppId();
      if (hasMSelectedApp()) fragment.mSelectedApp = mSelectedApp();
      if (hasMWorkFlowToDoFilterAppProcess()) fragment.mWorkFlowToDoFilterAppProcess = mWorkFlowToDoFilterAppProcess();
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
}
