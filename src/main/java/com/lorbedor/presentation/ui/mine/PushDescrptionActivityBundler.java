/*
 * Builds launch intents for PushDescrptionActivity and provides state hooks that carry no data.
 * Builder collects intent flags, an optional start-options Bundle and transition animations, and
 * start launches through the given Context. parse, Parser.into, saveState and restoreState move no
 * values because Keys declares none.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushDescrptionActivityBundler {
  public static final String TAG = "PushDescrptionActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent still yields a Parser, whose isNull then returns true.
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent
        .getExtras());
  }

  public static void restoreState(PushDescrptionActivity instance, Bundle savedInstanceState) {
  }

  public static Bundle saveState(PushDescrptionActivity instance, Bundle bundle) {
    if(bundle == null) {
      // A null bundle is replaced by a new empty one, so the result is never null.
      bundle = new Bundle();
    }
    return bundle;
  }

  public interface Keys {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public void into(PushDescrptionActivity instance) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 marks an animation as unset. start overrides the transition only when at least one of the
     * two was set and the context is an Activity.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, PushDescrptionActivity.class);
      Bundle bundle = bundle();
      intent.putExtras(bundle);
      // setFlags replaces the intent's flags with the accumulated value, which is 0 when addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context packageContext) {
      if (options == null) {
        packageContext.startActivity(intent(packageContext));
      } else {
        packageContext.startActivity(intent(packageContext), options);
      }
      if(packageContext instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)packageContext).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Builder addFlag(int flag) {
      // Flags combine by bitwise OR: addFlag(1) then addFlag(4) gives 5, and adding 4 again leaves
      // 5.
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
