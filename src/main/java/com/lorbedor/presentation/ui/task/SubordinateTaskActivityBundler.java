/*
 * Builds Intents that start SubordinateTaskActivity with a project id and a list of
 * SubordniteTaskSetting, and reads those extras back. Builder holds the extras together with
 * launch settings (intent flags, an options Bundle, enter and exit animation resources); intent()
 * applies the extras and flags, and start() launches the activity and may override the transition.
 * Parser reads from a Bundle or from an Intent's extras, treats a missing Bundle as empty, and
 * into() copies any keys that are present into the activity's fields. saveState and restoreState
 * store and restore nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.SubordniteTaskSetting;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
public class SubordinateTaskActivityBundler {
  public static final String TAG = "SubordinateTaskActivityBundler";

  // Key strings used by both bundle() and Parser; they must match for a round trip.
  public interface Keys {
    String M_PROJECT_ID = "m_project_id";

    String M_SUBORDNITE_TASK_SETTINGS = "m_subordnite_task_settings";
  }

  // Writes nothing into the Bundle, but always returns a non-null Bundle, creating one when state
  // is null.
  @SuppressWarnings("UnusedParameters")
  public static Bundle saveState(SubordinateTaskActivity injectionTarget, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  // Reads nothing; it returns early on null and does nothing otherwise.
  @SuppressWarnings("UnusedParameters")
  public static void restoreState(SubordinateTaskActivity injectionTarget, Bundle state) {
    if(state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  // A null Intent gives a Parser whose isNull() is true. An Intent without extras gives the same
  // result, because getExtras() then returns null.
  public static Parser parse(android.content.Intent intent) {
    if(intent == null) {
      return new Parser((Bundle)null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * Flags accumulate by bitwise OR in addFlag; for example, adding 0x1 and then 0x4 gives 0x5,
     * and they can never be removed.
     */
    private int flags;

    private Bundle options;

    /**
     * -1 marks an animation as not set; start() overrides the transition only when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private String mProjectId;

    private ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings;

    private Builder() {
    }

    public android.content.Intent intent(Context packageContext) {
      android.content.Intent intent = new android.content.Intent(packageContext, SubordinateTaskActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the Intent's flags entirely, so the flags value is the only one applied;
      // 0 means no flags.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the two-argument startActivity only when options were supplied.
     */
    public void start(Context packageContext) {
      if(options == null) {
        packageContext.startActivity(intent(packageContext));
      } else {
        packageContext.startActivity(intent(packageContext), options);
      }
      // The transition override needs an Activity; any other Context skips it. When only one
      // animation is set, the other is passed as -1.
      if(packageContext instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) packageContext).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      exitAnimRes = exitAnim;
      return this;
    }

    /**
     * The annotation marks the options Bundle as a Jelly Bean feature, the API level at which
     * startActivity gained an options parameter.
     */
    @android.annotation.TargetApi(value=android.os.Build.VERSION_CODES.JELLY_BEAN)
    public Builder options(android.os.Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Only non-null values are written, so a key missing in Parser means the value was null or
     * never set.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if(mSubordniteTaskSettings != null) {
        bundle.putParcelableArrayList(Keys.M_SUBORDNITE_TASK_SETTINGS, (ArrayList<? extends android.os.Parcelable>) mSubordniteTaskSettings);
      }
      return bundle;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }
    public Builder mSubordniteTaskSettings(ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings) {
      this.mSubordniteTaskSettings = mSubordniteTaskSettings;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMSubordniteTaskSettings() {
      return !isNull() && bundle.containsKey(Keys.M_SUBORDNITE_TASK_SETTINGS);
    }

    public ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings() {
      if(isNull()) {
        return null;
      }
      return bundle.<SubordniteTaskSetting>getParcelableArrayList(Keys.M_SUBORDNITE_TASK_SETTINGS);
    }

    /**
     * Keys that are absent leave the matching fields unchanged, and a null Bundle changes nothing.
     */
    public void into(SubordinateTaskActivity injectionTarget) {
      if(bundle == null) {
        return;
      }
      if(hasMProjectId()) {
        injectionTarget.mProjectId = mProjectId();
      }
      if(hasMSubordniteTaskSettings()) {
        injectionTarget.mSubordniteTaskSettings = mSubordniteTaskSettings();
      }
    }
  }
}
