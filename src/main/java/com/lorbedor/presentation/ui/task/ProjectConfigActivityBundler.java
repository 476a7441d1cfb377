/*
 * Carries ProjectConfigActivity's launch arguments, a folder id string and an int stage config,
 * through intent extras. Builder collects the values plus intent flags, transition animations and
 * start options. It writes only the values that were set into a Bundle and starts the activity.
 * Parser reads a Bundle or an intent's extras back and copies the values present into the
 * activity's fields. saveState and restoreState add nothing to instance state.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectConfigActivityBundler {
  public static final String TAG = "ProjectConfigActivityBundler";

  public static Bundle saveState(ProjectConfigActivity obj, Bundle savedState) {
    Bundle state = savedState;
    if (state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(ProjectConfigActivity obj, Bundle state) {
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose has-checks are false and whose getters return null or the
    // caller's default.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Builder build() {
    return new Builder();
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
      if (isNull()) return null;
      return bundle.getString(Keys.M_FOLDER_ID);
    }

    public boolean hasMStageConfig() {
      return !isNull() && bundle.containsKey(Keys.M_STAGE_CONFIG);
    }

    public int mStageConfig(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_STAGE_CONFIG, defaultValue);
    }

    /**
     * Only keys present in the bundle overwrite fields, and mStageConfig passes its current value
     * as default, so a missing or null bundle leaves both fields unchanged.
     */
    public void into(ProjectConfigActivity obj) {
      if (hasMFolderId()) {
        obj.mFolderId = mFolderId();
      }
      if (hasMStageConfig()) {
        obj.mStageConfig = mStageConfig(obj.mStageConfig);
      }
    }
  }

  public static class Builder {
    private String mFolderId;

    /**
     * Boxed so that an unset value (null) stays out of the bundle, while an explicit 0 is still
     * written.
     */
    private Integer mStageConfig;

    private int flags;

    /**
     * -1 marks an animation as unset.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mFolderId(String mFolderId) {
      this.mFolderId = mFolderId;
      return this;
    }

    public Builder mStageConfig(int mStageConfig) {
      this.mStageConfig = mStageConfig;
      return this;
    }

    /**
     * Flags are ORed together, so repeated calls accumulate; intent then applies them with
     * setFlags, replacing whatever flags the Intent had.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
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

    /**
     * For example, calling only mFolderId("f") yields a bundle holding just m_folder_id, so the
     * parser's hasMStageConfig is false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFolderId != null) {
        bundle.putString(Keys.M_FOLDER_ID, mFolderId);
      }
      if (mStageConfig != null) {
        bundle.putInt(Keys.M_STAGE_CONFIG, mStageConfig);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectConfigActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      // Options, when given, go to startActivity. The transition override runs right after the
      // start call, and only for an Activity context with at least one animation set.
      if (options == null)  context.startActivity(intent(context)); else context.startActivity(intent(context), options);
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
    String M_FOLDER_ID = "m_folder_id";
    String M_STAGE_CONFIG = "m_stage_config";
  }
}
