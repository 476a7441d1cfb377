/*
 * Carries ProjectCustomConfigActivity's launch arguments, a folder id string and a boolean
 * template scope, through intent extras. Builder gathers the values with intent flags, transition
 * animations and start options. It puts only the values that were set into a Bundle and starts the
 * activity. Parser reads them back from a Bundle or an intent's extras and copies the ones present
 * onto the activity. saveState and restoreState save and restore no instance state.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectCustomConfigActivityBundler {
  public static final String TAG = "ProjectCustomConfigActivityBundler";

  public static Bundle saveState(ProjectCustomConfigActivity obj, Bundle savedState) {
    Bundle state = savedState;
    if (state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(ProjectCustomConfigActivity obj, Bundle state) {
  }

  public static Parser parse(Intent intent) {
    // With a null intent the Parser reports no keys and returns null or the given default.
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

    public boolean hasMTemplateScope() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_SCOPE);
    }

    public boolean mTemplateScope(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_TEMPLATE_SCOPE, defaultValue);
    }

    /**
     * Fields change only for keys present in the bundle; for example, extras with only m_folder_id
     * set mFolderId and leave mTemplateScope at its current value.
     */
    public void into(ProjectCustomConfigActivity obj) {
      if (hasMFolderId()) {
        obj.mFolderId = mFolderId();
      }
      if (hasMTemplateScope()) {
        obj.mTemplateScope = mTemplateScope(obj.mTemplateScope);
      }
    }
  }

  public static class Builder {
    private String mFolderId;

    /**
     * Boxed so that an unset value stays null and is left out of the bundle, while an explicit
     * false is still written.
     */
    private Boolean mTemplateScope;

    private int flags;

    /**
     * -1 means no animation was chosen.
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

    public Builder mTemplateScope(boolean mTemplateScope) {
      this.mTemplateScope = mTemplateScope;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR; intent then sets them, replacing the Intent's own flags.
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFolderId != null) {
        bundle.putString(Keys.M_FOLDER_ID, mFolderId);
      }
      if (mTemplateScope != null) {
        bundle.putBoolean(Keys.M_TEMPLATE_SCOPE, mTemplateScope);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectCustomConfigActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      // Options go to startActivity only when set. The pending transition is overridden only for
      // an Activity context with at least one animation other than -1.
      if (options == null)  context.startActivity(intent(context)); else context.startActivity(intent(context), options);
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
    String M_FOLDER_ID = "m_folder_id";
    String M_TEMPLATE_SCOPE = "m_template_scope";
  }
}
