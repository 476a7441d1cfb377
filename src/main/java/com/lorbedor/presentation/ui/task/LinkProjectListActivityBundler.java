/*
 * Carries the four launch arguments of LinkProjectListActivity (mFromClass, mTaskId, mProjectId,
 * mCurrentFolderId) in a Bundle, starts that activity, and reads the arguments back onto its
 * fields. A caller chains Builder setters after build() and then calls bundle(), intent() or
 * start(). The receiving side calls parse() with its Intent or a Bundle, then Parser.into() to
 * copy each present key onto the activity. Builder and Parser share only the string constants in
 * Keys, so both sides must use the same key for each argument. saveState and restoreState move no
 * fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings("WeakerAccess")
public class LinkProjectListActivityBundler {

  /**
   * Writes nothing into the state and only swaps a null Bundle for a new empty one, so the caller
   * always gets a non-null Bundle back.
   */
  public static Bundle saveState(LinkProjectListActivity target, Bundle previousState) {
    if (previousState == null) {
      previousState = new Bundle();
    }
    return previousState;
  }

  @SuppressWarnings("UnusedParameters")
  public static void restoreState(LinkProjectListActivity target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  /**
   * A null intent gives a Parser over null instead of throwing, and an intent with no extras ends
   * the same way because getExtras() then returns null; every getter then returns null and into()
   * leaves the target untouched.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static final String TAG = "LinkProjectListActivityBundler";
  /**
   * Keys of the activity arguments in the bundle
   */
  public interface Keys {
    String M_FROM_CLASS = "m_from_class";
    String M_TASK_ID = "m_task_id";
    String M_PROJECT_ID = "m_project_id";
    String M_CURRENT_FOLDER_ID = "m_current_folder_id";
  }

  public static class Builder {
    private Class mFromClass;

    private String mTaskId;

    private String mProjectId;

    private String mCurrentFolderId;

    private int flags;

    private Bundle options;

    /**
     * -1 means "not set"; start() overrides the transition only when at least one of the two was
     * changed, and then passes both, so an unset one goes through as -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    /**
     * Null values are left out rather than stored as null, so on the receiving side the Parser's
     * has... checks report false for any argument the caller never set.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFromClass != null) {
        bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
      }

      if (mTaskId != null) {
        bundle.putString(Keys.M_TASK_ID, mTaskId);
      }

      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }

      if (mCurrentFolderId != null) {
        bundle.putString(Keys.M_CURRENT_FOLDER_ID, mCurrentFolderId);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, LinkProjectListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces whatever flags the intent had with the OR of every addFlag call, which
      // is 0 when addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // overridePendingTransition exists only on Activity, so starting from any other Context,
      // such as the application, keeps the default transition even when animation resources were
      // given.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate rather than replace: addFlag(1) followed by addFlag(4) leaves flags at 5.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }
    public Builder mCurrentFolderId(String mCurrentFolderId) {
      this.mCurrentFolderId = mCurrentFolderId;
      return this;
    }

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mTaskId(String mTaskId) {
      this.mTaskId = mTaskId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

  }

  public static class Parser {
    @SuppressWarnings("FieldCanBeLocal")
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
    }

    /**
     * The value comes back as a Serializable and goes through Utils.silentCast with the expected
     * type name "java.lang.Class", a null fallback and TAG. The has-check in front returns null
     * without that call when the key or the bundle is missing.
     */
    public Class mFromClass() {
      if(hasMFromClass())
        return Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS),
            "java.lang.Class", null, TAG);
      else return null;
    }

    public boolean hasMTaskId() {
      return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
    }

    /**
     * No has-check is needed here, because Bundle.getString already returns null for a missing
     * key, so a missing key and a null bundle give the same result.
     */
    public String mTaskId() {
      if(isNull()) {
        return null;
      } else {
        return bundle.getString(Keys.M_TASK_ID);
      }
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if(isNull()) {
        return null;
      } else {
        return bundle.getString(Keys.M_PROJECT_ID);
      }
    }

    public boolean hasMCurrentFolderId() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_FOLDER_ID);
    }

    public String mCurrentFolderId() {
      if(isNull()) {
        return null;
      } else {
        return bundle.getString(Keys.M_CURRENT_FOLDER_ID);
      }
    }

    /**
     * Each field is assigned only when its key is present, so an argument the launcher did not
     * supply leaves the activity's current field value as it was.
     */
    public void into(LinkProjectListActivity target) {
      if (hasMFromClass()) {
        target.mFromClass = mFromClass();
      }
      if (hasMTaskId()) {
        target.mTaskId = mTaskId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMCurrentFolderId()) {
        target.mCurrentFolderId = mCurrentFolderId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
