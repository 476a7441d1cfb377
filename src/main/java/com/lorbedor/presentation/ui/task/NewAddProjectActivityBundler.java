/*
 * Carries NewAddProjectActivity's launch arguments (mNotContainsCommonTemplate, mProjectId,
 * mAppId) in a Bundle, starts the activity, and reads them back onto its fields. A caller chains
 * Builder setters after build() and then calls bundle(), intent() or start(). The activity side
 * calls parse() with its Intent or a Bundle, then Parser.into(). Both sides use the string
 * constants in Keys. saveState and restoreState move no fields, and saveState only replaces a null
 * Bundle with an empty one.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewAddProjectActivityBundler {
  public static Bundle saveState(NewAddProjectActivity target, Bundle previousState) {
    if (previousState == null) {
      previousState = new Bundle();
    }
    return previousState;
  }

  @SuppressWarnings("UnusedParameters")
  public static void restoreState(NewAddProjectActivity target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  /**
   * A null intent, or one without extras, yields a Parser over null. Its getters then return null
   * or the given default, and into() changes nothing.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static final String TAG = "NewAddProjectActivityBundler";
  /**
   * Keys of the activity arguments in the bundle
   */
  public interface Keys {
    String M_NOT_CONTAINS_COMMON_TEMPLATE = "m_not_contains_common_template";
    String M_PROJECT_ID = "m_project_id";
    String M_APP_ID = "m_app_id";
  }

  public static class Builder {
    /**
     * Boxed so that null can mean "never set"; bundle() then omits the key and the receiving
     * activity keeps its own field value.
     */
    private Boolean mNotContainsCommonTemplate;

    private String mProjectId;

    private String mAppId;

    private int flags;

    private Bundle options;

    /**
     * -1 means "not set"; start() overrides the transition once either value was changed, and then
     * passes both, including a -1 for the unset one.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mNotContainsCommonTemplate != null) {
        bundle.putBoolean(Keys.M_NOT_CONTAINS_COMMON_TEMPLATE, mNotContainsCommonTemplate);
      }

      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewAddProjectActivity.class);
      intent.putExtras(bundle());
      // Replaces the intent's flags with the OR of all addFlag calls, which is 0 when addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Only an Activity can override the pending transition, so with another Context the
      // animation values are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Each call ORs in another bit, so addFlag(2) then addFlag(8) gives 10.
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
    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * Taking a primitive and storing it boxed means the key is written even for false, so the
     * receiver tells an explicit false apart from an absent value.
     */
    public Builder mNotContainsCommonTemplate(boolean mNotContainsCommonTemplate) {
      this.mNotContainsCommonTemplate = mNotContainsCommonTemplate;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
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

    public boolean hasMNotContainsCommonTemplate() {
      return !isNull() && bundle.containsKey(Keys.M_NOT_CONTAINS_COMMON_TEMPLATE);
    }

    /**
     * Returns defaultValue both when there is no bundle and when the key is missing, because
     * getBoolean falls back to the default it is given.
     */
    public boolean mNotContainsCommonTemplate(boolean defaultValue) {
      if(isNull()) {
        return defaultValue;
      } else {
        return bundle.getBoolean(Keys.M_NOT_CONTAINS_COMMON_TEMPLATE, defaultValue);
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

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if(isNull()) {
        return null;
      } else {
        return bundle.getString(Keys.M_APP_ID);
      }
    }

    public void into(NewAddProjectActivity target) {
      if (hasMNotContainsCommonTemplate()) {
        // The target's current value is passed as the default. The has-check already proved the
        // key is present, so the stored boolean is what gets assigned.
        target.mNotContainsCommonTemplate = mNotContainsCommonTemplate(target.mNotContainsCommonTemplate);
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
