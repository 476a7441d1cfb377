/*
 * Builds launch intents for the settings activity and provides matching state and parse helpers.
 * The activity takes no extras, so the bundle is always empty, restoreState and Parser.into do
 * nothing, and saveState only makes sure a Bundle exists.
 */
package com.lorbedor.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewMessageNotificationSettingActivityBundler {
  public static final String TAG = "NewMessageNotificationSettingActivityBundler";

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null.
   */
  public static Bundle saveState(NewMessageNotificationSettingActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(NewMessageNotificationSettingActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent and an intent without extras both give a parser whose isNull returns true.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
       return new Parser(null);
    }
    return (intent.getExtras() == null) ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
  }

  public static class Builder {
    private Bundle options;

    /**
     * -1 means "not set"; start overrides the transition only when at least one animation is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewMessageNotificationSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The transition override applies only when the context is an Activity, because only an
     * Activity has overridePendingTransition.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
        }
      }
    }

    /**
     * Flags combine by bitwise OR, so repeated calls add flags instead of replacing them.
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

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(NewMessageNotificationSettingActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
