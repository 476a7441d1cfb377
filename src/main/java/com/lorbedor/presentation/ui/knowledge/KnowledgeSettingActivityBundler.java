/*
 * Builds and starts intents for KnowledgeSettingActivity and wraps incoming extras for reading,
 * with state save and restore hooks. The activity takes no extras here: Keys is empty, bundle()
 * always returns a new empty Bundle, and restoreState and Parser.into do nothing. A caller chains
 * Builder setters for flags, launch options and transition animations, then calls intent() or
 * start(). start() launches first and only afterwards applies the animation override, which needs
 * an Activity context.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class KnowledgeSettingActivityBundler {
  public static final String TAG = "KnowledgeSettingActivityBundler";

  public static void restoreState(KnowledgeSettingActivity target, Bundle savedState) {
  }

  /**
   * Never returns null: a null state becomes a fresh Bundle, which is returned unchanged since
   * there is no field to write.
   */
  public static Bundle saveState(KnowledgeSettingActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull() is true, the same result as an intent without
    // extras, because getExtras() then returns null.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
  }

  public static class Builder {
    /**
     * -1 marks an animation as not set; start() skips the override only when both stay -1, so if
     * just one is set the other is passed on as -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Flags gathered by addFlag, zero meaning none; intent() replaces any flags on the new intent
     * with this value.
     */
    private int flags;

    private Bundle options;

    private Builder() {}

    public Bundle bundle() {
      return new Bundle();
    }

    @SuppressWarnings("ResourceType")
    public Intent intent(Context context) {
      Intent intent = new Intent(context, KnowledgeSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    @SuppressWarnings("ResourceType")
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so with any other context the animation
      // settings are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Bitwise OR, so repeated calls add flags and adding the same flag twice has no further
      // effect.
      flags = flags | flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      exitAnimRes = resId;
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

    public void into(KnowledgeSettingActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
