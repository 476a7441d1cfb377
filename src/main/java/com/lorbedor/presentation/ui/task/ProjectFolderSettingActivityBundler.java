/*
 * Carries the activity's four arguments: type, companyId, projectId and originalFolder. Builder
 * puts the values that were set into a Bundle or Intent under the Keys names. Parser reads such a
 * bundle, and its into copies only the keys that are present onto the activity. saveState and
 * restoreState keep the same four fields in a state Bundle under their field names. At every step
 * an absent value leaves the target's current value alone.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectFolderSettingActivityBundler {
  public static final String TAG = "ProjectFolderSettingActivityBundler";

  // Saved state uses its own keys, separate from the intent extras in Keys
  public static Bundle saveState(ProjectFolderSettingActivity target, Bundle state) {
    // A null state gets a fresh Bundle. type is always written, but null strings are skipped, so
    // restoreState's containsKey checks leave those fields unchanged.
    if (state == null) {
      state = new Bundle();
    }
    state.putInt("type", target.type);
    if (target.companyId != null) {
      state.putString("companyId", target.companyId);
    }
    if (target.projectId != null) {
      state.putString("projectId", target.projectId);
    }
    if (target.originalFolder != null) {
      state.putString("originalFolder", target.originalFolder);
    }
    return state;
  }

  public static void restoreState(ProjectFolderSettingActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // Falls back to the activity's current type when the key is absent.
    target.type = state.getInt("type", target.type);
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
    if (state.containsKey("projectId")) {
      target.projectId = state.getString("projectId");
    }
    if (state.containsKey("originalFolder")) {
      target.originalFolder = state.getString("originalFolder");
    }
  }

  /**
   * Builder.bundle writes and Parser reads these names, so the two sides must agree.
   */
  public interface Keys {
    String TYPE = "type";

    String COMPANY_ID = "company_id";

    String PROJECT_ID = "project_id";

    String ORIGINAL_FOLDER = "original_folder";
  }

  /**
   * Wraps a bundle that may be null; every accessor checks isNull, so a null bundle reads as empty
   * instead of throwing.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasType() {
      return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    public int type(int defaultValue) {
      if(isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.TYPE, defaultValue);
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasProjectId() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasOriginalFolder() {
      return !isNull() && bundle.containsKey(Keys.ORIGINAL_FOLDER);
    }

    public String originalFolder() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.ORIGINAL_FOLDER);
    }

    /**
     * Overwrites only fields whose key is present; a bundle holding just company_id changes
     * companyId and keeps type, projectId and originalFolder as they were.
     */
    public void into(ProjectFolderSettingActivity target) {
      if(hasType()) {
        target.type = type(target.type);
      }
      if(hasCompanyId()) {
        target.companyId = companyId();
      }
      if(hasProjectId()) {
        target.projectId = projectId();
      }
      if(hasOriginalFolder()) {
        target.originalFolder = originalFolder();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    /**
     * An Integer, so an unset type is left out of the bundle rather than written as 0, which is
     * CREATE.
     */
    private Integer type;

    private String companyId;

    private String projectId;

    private String originalFolder;

    private int flags;

    /**
     * -1 means no animation was set; start checks both against it before overriding the
     * transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder type(int type) {
      this.type = type;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder originalFolder(String originalFolder) {
      this.originalFolder = originalFolder;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (type != null) {
        bundle.putInt(Keys.TYPE, type);
      }
      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }
      if (projectId != null) {
        bundle.putString(Keys.PROJECT_ID, projectId);
      }
      if (originalFolder != null) {
        bundle.putString(Keys.ORIGINAL_FOLDER, originalFolder);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectFolderSettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces whatever flags the intent had with the ones gathered by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only if at least one animation was set and the context is an
      // Activity; any other context skips it.
      if ((enterAnimRes != -1 || exitAnimRes != -1) && context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * Flags are ORed together, so repeated calls add to one another.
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
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every has method returns false and into
    // changes nothing.
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }
}
