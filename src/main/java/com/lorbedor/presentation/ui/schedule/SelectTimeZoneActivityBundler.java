/*
 * Carries the optional preselected time zone into SelectTimeZoneActivity. Builder puts it into an
 * Intent under the M_SELECTED_TIME_ZONE key and starts the activity, with optional flags, options
 * and transition animations. Parser reads the same key back out of an intent or bundle and copies
 * it into the activity's field. Saving and restoring state keep nothing, so the value comes only
 * from the launch extras.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.LocalTimeZone;

@SuppressWarnings("unchecked")
public class SelectTimeZoneActivityBundler {
  public static final String TAG = "SelectTimeZoneActivityBundler";

  public static void restoreState(SelectTimeZoneActivity target, Bundle state) {
  }

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null.
   */
  public static Bundle saveState(SelectTimeZoneActivity target, Bundle existingState) {
    if (existingState == null) {
      existingState = new Bundle();
    }
    return existingState;
  }

  public interface Keys {
    String M_SELECTED_TIME_ZONE = "m_selected_time_zone";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectedTimeZone() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_TIME_ZONE);
    }

    /**
     * Returns null for a null bundle or when the key is absent.
     */
    public LocalTimeZone mSelectedTimeZone() {
      if (isNull()) return null;
      return (LocalTimeZone) bundle.getParcelable(Keys.M_SELECTED_TIME_ZONE);
    }

    /**
     * Assigns the field only when the key exists, so a launch without a zone leaves the activity's
     * value untouched.
     */
    public void into(SelectTimeZoneActivity activity) {
      if (hasMSelectedTimeZone()) {
        activity.mSelectedTimeZone = mSelectedTimeZone();
      }
    }
  }

  public static class Builder {
    private LocalTimeZone mSelectedTimeZone;
    private int flags;

    private Bundle options;

    /**
     * -1 means no override; start calls overridePendingTransition only when at least one is set
     * and the context is an Activity.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null zone is left out, so the parser later reports the key as absent.
      if (mSelectedTimeZone != null) {
        bundle.putParcelable(Keys.M_SELECTED_TIME_ZONE, mSelectedTimeZone);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectTimeZoneActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the ones gathered by addFlag.
      intent.setFlags(flags);

      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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

    public Builder mSelectedTimeZone(LocalTimeZone mSelectedTimeZone) {
      this.mSelectedTimeZone = mSelectedTimeZone;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser over a null bundle, whose getters return null or false.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }
}
