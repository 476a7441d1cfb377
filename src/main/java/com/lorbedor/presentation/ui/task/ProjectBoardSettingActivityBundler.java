/*
 * Carries the activity's launch arguments through Intent extras and saved state. Builder collects
 * the project detail, project id and stage config, plus launch flags, options and transition
 * animations, then builds the Intent or starts the activity. Parser reads the same Keys back from
 * an Intent or Bundle and copies the values that are present into the activity's fields. saveState
 * and restoreState move only projectId and mProjectDetail, under key names that differ from Keys,
 * so a saved-state Bundle and an extras Bundle are not read by each other's methods.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class ProjectBoardSettingActivityBundler {
  public static final String TAG = "ProjectBoardSettingActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null Intent gives a Parser over a null Bundle, whose has-methods return false and whose
    // getters return null or the default.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Bundle saveState(com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity activity, Bundle state) {
    Bundle bundle;
    // Writes into the caller's Bundle when one is given, so the entries already there are kept.
    if (state == null) {
      bundle = new Bundle();
    } else {
      bundle = state;
    }
    if(activity.projectId != null) {
      bundle.putString("projectId", activity.projectId);
    }
    if(activity.mProjectDetail != null) {
      bundle.putParcelable("mProjectDetail", activity.mProjectDetail);
    }
    return bundle;
  }

  public static void restoreState(com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity activity, Bundle state) {
    if (state == null) {
      return;
    }
    // Only keys that are present are restored, so the other fields keep their current values.
    if(state.containsKey("projectId")) {
      activity.projectId = (java.lang.String) (state.getString("projectId"));
    }
    if(state.containsKey("mProjectDetail")) {
      activity.mProjectDetail = (com.lorbedor.data.model.net.task.ProjectDetail) (state.getParcelable("mProjectDetail"));
    }
  }

  public static class Builder {
    private ProjectDetail mProjectDetail;

    /**
     * Boxed so that an unset value, which is null, can be told apart from 0 and left out of the
     * bundle.
     */
    private Integer mStageConfig;

    private String projectId;

    private int flags;

    private Bundle options;

    /**
     * -1 marks an animation as not set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mProjectDetail(ProjectDetail mProjectDetail) {
      this.mProjectDetail = mProjectDetail;
      return this;
    }

    public Builder mStageConfig(int mStageConfig) {
      this.mStageConfig = mStageConfig;
      return this;
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so repeated calls add flags rather than replace them.
      this.flags = flags | flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      // Only values that were set become extras.
      if(projectId != null)
        bundler.putString(Keys.PROJECT_ID, projectId);

      if(mProjectDetail != null)
        bundler.putParcelable(Keys.M_PROJECT_DETAIL, mProjectDetail);

      if(mStageConfig != null)
        bundler.putInt(Keys.M_STAGE_CONFIG, mStageConfig);

      return bundler;
    }

    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the Intent's flags with the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context packageContext) {
      if(options != null) {
        packageContext.startActivity(intent(packageContext), options);
      }  else {
        packageContext.startActivity(intent(packageContext));
      }
      // Transitions apply only when the context is an Activity and at least one animation was set.
      // For example, an enter animation with exit left at -1 still calls
      // overridePendingTransition, passing -1 for exit.
      if(packageContext instanceof Activity) {
        if(!(enterAnimRes == -1 && exitAnimRes == -1)) {
          ((Activity) packageContext).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasProjectId() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      if(isNull()) return null;
      return bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasMProjectDetail() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_DETAIL);
    }

    public ProjectDetail mProjectDetail() {
      if(isNull()) return null;
      return bundle.getParcelable(Keys.M_PROJECT_DETAIL);
    }

    public boolean hasMStageConfig() {
      return !isNull() && bundle.containsKey(Keys.M_STAGE_CONFIG);
    }

    public int mStageConfig(int defaultValue) {
      if(isNull()) return defaultValue;
      // A bundle without the key returns defaultValue.
      return bundle.getInt(Keys.M_STAGE_CONFIG, defaultValue);
    }

    /**
     * Copies only the keys that are present, so the other fields keep their values. mStageConfig
     * passes its current value as the fallback.
     */
    public void into(com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity activity) {
      if(hasProjectId()) {
        activity.projectId = projectId();
      }
      if(hasMProjectDetail()) {
        activity.mProjectDetail = mProjectDetail();
      }
      if(hasMStageConfig()) {
        activity.mStageConfig = mStageConfig(activity.mStageConfig);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String PROJECT_ID = "project_id";

    String M_PROJECT_DETAIL = "m_project_detail";

    String M_STAGE_CONFIG = "m_stage_config";
  }
}
