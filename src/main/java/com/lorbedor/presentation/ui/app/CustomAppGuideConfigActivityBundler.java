/*
 * Builds the launch intent for CustomAppGuideConfigActivity and reads its extras back. Builder
 * puts the app id and mode under the keys in Keys and can start the screen with options, flags and
 * transition animations. Parser reads the same keys from an intent or bundle, and into copies only
 * the values present onto the activity's fields. Nothing is saved or restored across state
 * changes, because restoreState is empty and saveState returns the bundle untouched.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CustomAppGuideConfigActivityBundler {
  public static final String TAG = "CustomAppGuideConfigActivityBundler";

  public static void restoreState(CustomAppGuideConfigActivity target,
      Bundle savedInstanceState) {}

  /**
   * A null outState gets an empty Bundle, so callers always receive a non-null result.
   */
  public static Bundle saveState(CustomAppGuideConfigActivity target, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  /**
   * Builder.bundle and Parser read and write these same keys, so renaming one breaks the round
   * trip.
   */
  public static interface Keys {
    public static final String M_APP_ID = "m_app_id";

    public static final String M_CURRENT_MODE = "m_current_mode";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle. Every has* method then returns false, and
    // the getters return null or the default.
    if (null == intent) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(CustomAppGuideConfigActivityBundler.Keys.M_APP_ID);
    }

    public String mAppId() {
      if (null == this.bundle) {
        return null;
      }

      return bundle.getString(CustomAppGuideConfigActivityBundler.Keys.M_APP_ID);
    }

    public boolean hasMCurrentMode() {
      return !isNull() && bundle.containsKey(CustomAppGuideConfigActivityBundler.Keys.M_CURRENT_MODE);
    }

    /**
     * Returns defaultValue when there is no bundle or the key is absent.
     */
    public int mCurrentMode(int defaultValue) {
      if (null == this.bundle) {
        return defaultValue;
      }

      return bundle.getInt(CustomAppGuideConfigActivityBundler.Keys.M_CURRENT_MODE, defaultValue);
    }

    /**
     * Copies the arguments present in the bundle into the target's fields
     *
     * @param target Target object on which arguments are injected
     */
    public void into(CustomAppGuideConfigActivity target) {
      // Fields whose key is absent keep their current values. The mode passes the field's own
      // value as the default, so it changes only when the key is present.
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMCurrentMode()) {
        target.mCurrentMode = mCurrentMode(target.mCurrentMode);
      }
    }

    public boolean isNull() {
      return (null == this.bundle);
    }
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 marks an animation as unset; start compares against it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private String mAppId;

    /**
     * Boxed so an unset mode can be told apart from 0. bundle() then omits the key, and the
     * activity keeps its default of 0.
     */
    private Integer mCurrentMode;

    private Builder() {
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so repeated calls combine rather than replace.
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

    /**
     * Inject value for field "mAppId"
     * @param mAppId Value to be passed for field
     */
    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * Inject value for field "mCurrentMode"
     * @param mCurrentMode Value to be passed for field
     */
    public Builder mCurrentMode(int mCurrentMode) {
      this.mCurrentMode = mCurrentMode;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (null != this.mAppId) {
        bundle.putString(CustomAppGuideConfigActivityBundler.Keys.M_APP_ID, this.mAppId);
      }
      if (null != this.mCurrentMode) {
        bundle.putInt(CustomAppGuideConfigActivityBundler.Keys.M_CURRENT_MODE, this.mCurrentMode);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CustomAppGuideConfigActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags on the new intent with the accumulated set; with no addFlag calls this
      // is 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) context.startActivity(intent(context));
      else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
        // The transition is overridden only for an Activity context when at least one animation
        // was set; the unset one is passed as -1.
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          Activity activity = (Activity)context;
          activity.overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
