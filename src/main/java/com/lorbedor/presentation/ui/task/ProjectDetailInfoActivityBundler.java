/*
 * Does the same job for ProjectDetailInfoActivity, whose one optional argument is the project id.
 * Builder puts it into the intent under Keys.PROJECT_ID and starts the activity with optional
 * options, flags and transition animations. Parser reads it back into the activity's projectId.
 * saveState and restoreState keep the same field under "projectId", a different key from the
 * extra.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectDetailInfoActivityBundler {

  public static final String TAG = "ProjectDetailInfoActivityBundler";

  public interface Keys {
    String PROJECT_ID = "project_id";
  }

  public static class Builder {
    private String projectId;

    /**
     * @see Builder#options(Bundle)
     */
    private Bundle options;

    /**
     * @see Activity#overridePendingTransition(int, int)
     */
    private int enterAnimRes = -1;

    /**
     * @see Activity#overridePendingTransition(int, int)
     */
    private int exitAnimRes = -1;

    private int flags;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // A null projectId is omitted, so Parser.hasProjectId is false and into leaves the
      // activity's field alone.
      if (projectId != null) bundle.putString(Keys.PROJECT_ID, projectId);

      return bundle;
    }

    /**
     * @see Builder#start(Context)
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectDetailInfoActivity.class);

      intent.putExtras(bundle());
        // Flags gathered by addFlag replace those of the new intent.
        intent.setFlags(flags);

      return intent;
    }


    /**
     * Start activity with options.
     *
     * @param context source context. Can be an Activity.
     * @see Context#startActivity(Intent)
     */
    public void start(Context context) {
      // The options bundle is passed to startActivity only when one was set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // An override happens only for an Activity context when either animation was set away from
      // -1.
      if (context instanceof Activity
          && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes,
            exitAnimRes);
      }
    }

    /**
     * @see Context#startActivity(Intent, Bundle)
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * @see Activity#overridePendingTransition(int, int)
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * @see Activity#overridePendingTransition(int, int)
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }
        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }


        /**
     * Add flags to {@link Intent}
     */
    public Builder addFlag(int flag) {
      // Repeated calls OR together, so flags accumulate instead of replacing each other.
      flags |= flag;
      return this;
    }
  }

  public static ProjectDetailInfoActivityBundler.Builder build() {
    return new ProjectDetailInfoActivityBundler.Builder();
  }

  public static ProjectDetailInfoActivityBundler.Parser parse(Bundle bundle) {
    return new ProjectDetailInfoActivityBundler.Parser(bundle);
  }

  public static ProjectDetailInfoActivityBundler.Parser parse(Intent intent) {
    // A null intent yields a Parser with no bundle, whose projectId() returns null.
    if (intent == null) {
      return new ProjectDetailInfoActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }


  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasProjectId() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.PROJECT_ID);
    }


        public void into(ProjectDetailInfoActivity target) {
            // The field is overwritten only when the key exists, so a missing extra keeps the
            // current value.
            if (hasProjectId()) target.projectId = projectId();
        }
  }

  public static void restoreState(ProjectDetailInfoActivity target, Bundle state) {
    if (state == null) {
      return;
    }

    // Reads the "projectId" key that saveState writes, not the "project_id" extra key.
    if (state.containsKey("projectId")) target.projectId = state.getString("projectId");
  }

  public static Bundle saveState(ProjectDetailInfoActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    // A null projectId is not stored, so restoreState later leaves the field as it is.
    if (target.projectId != null) state.putString("projectId", target.projectId);

    return state;
  }
}
